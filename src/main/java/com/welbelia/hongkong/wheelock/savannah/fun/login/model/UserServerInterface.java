package com.welbelia.hongkong.wheelock.savannah.fun.login.model;

import com.welbelia.hongkong.wheelock.savannah.fun.login.UserModule;
import com.welbelia.utils.serverrequest.UserJsonRequest;

/** Requests of the user module. */
public class UserServerInterface {

    /** The user's detail, with the member QR code and how many seconds it stays valid. */
    public static class GetUserDetailArg extends UserJsonRequest {
        public GetUserDetailArg() {
            super(UserModule.getInstance(), "GetUserDetail");
        }
    }
}
