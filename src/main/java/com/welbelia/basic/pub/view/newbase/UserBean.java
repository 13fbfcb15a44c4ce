package com.welbelia.basic.pub.view.newbase;

/** The logged-in user's JSON kept in MMKV, seen through the three fields requests read. */
public class UserBean {
    private String UserId;
    private String UserToken;
    private String UserName;

    public String getUserId() {
        return UserId;
    }

    public String getUserToken() {
        return UserToken;
    }

    public String getUserName() {
        return UserName;
    }
}
