package com.welbelia.basic.pc_hk.model.bean;

import com.welbelia.Module.bean.UserInterface;

/**
 * The current user as the basic.pc_hk presenters see it: the id and token their requests send.
 */
public class UserHK implements UserInterface {
    private final String UserId;
    private final String UserToken;

    public UserHK(String userId, String userToken) {
        UserId = userId;
        UserToken = userToken;
    }

    @Override
    public String getUserId() {
        return UserId;
    }

    @Override
    public String getUserToken() {
        return UserToken;
    }
}
