package com.welbelia.Module.bean;

import android.content.Context;

/**
 * A user handed to the merchant module (the visitor has no id and no token), or the stored user
 * JSON read by Gson (fields named as its keys).
 */
public class UserInfo implements UserInterface {
    private String UserId;
    private String UserToken;

    private UserInfo() {
    }

    private UserInfo(String userId, String userToken) {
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
