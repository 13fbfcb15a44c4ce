package com.welbelia.Module.bean;

import android.content.Context;

/**
 * A user's id and token: the visitor handed to the merchant module (no id, no token), the stored
 * user JSON read by Gson (fields named as its keys), or the pc_hk modules' UserHK.
 */
public class UserInfo implements UserInterface {
    private String UserId;
    private String UserToken;

    private UserInfo() {
    }

    protected UserInfo(String userId, String userToken) {
        UserId = userId;
        UserToken = userToken;
    }

    public static UserInfo getVisitor(Context context) {
        return new UserInfo("", "");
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
