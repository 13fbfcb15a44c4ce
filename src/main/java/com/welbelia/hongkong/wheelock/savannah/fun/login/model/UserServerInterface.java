package com.welbelia.hongkong.wheelock.savannah.fun.login.model;

import com.welbelia.hkUtils.pc_hk.model.HkUserRequest;
import com.welbelia.hongkong.wheelock.savannah.fun.login.UserModule;

/** Requests of the user module. */
public class UserServerInterface {

    /** The user's detail, with the member QR code and how many seconds it stays valid. */
    public static class GetUserDetailArg extends HkUserRequest {
        public GetUserDetailArg() {
            super(UserModule.getInstance(), "GetUserDetail");
        }
    }
}
