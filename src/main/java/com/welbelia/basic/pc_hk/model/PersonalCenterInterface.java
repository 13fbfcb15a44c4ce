package com.welbelia.basic.pc_hk.model;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.basic.HkBasicModule;
import com.welbelia.utils.serverrequest.UserJsonRequest;

/** Requests of the basic.pc_hk presenters. */
public class PersonalCenterInterface {

    /** Ends the user's session on the server: the token stops working. */
    public static class UserLogoutArg extends UserJsonRequest {
        public UserLogoutArg(UserInterface user) {
            super(HkBasicModule.getInstance(), "UserLogout");
            setUser(user);
        }
    }

    /** The current user's JSON, as login returns it. */
    public static class GetCurrentUserInfoArg extends UserJsonRequest {
        public GetCurrentUserInfoArg(UserInterface user) {
            super(HkBasicModule.getInstance(), "GetCurrentUserInfo");
            setUser(user);
        }
    }
}
