package com.welbelia.Module.bean;

import android.content.Context;

/** A user handed to the merchant module; the visitor has no id and no token. */
public class UserInfo implements UserInterface {
    private final String mUserId;
    private final String mUserToken;

    private UserInfo(String userId, String userToken) {
        mUserId = userId;
        mUserToken = userToken;
    }

    public static UserInfo getVisitor(Context context) {
        return new UserInfo("", "");
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getUserToken() {
        return mUserToken;
    }
}
