package com.welbelia.basic.fun.LimitBuyAdList.other.model.bean;

/** The stored login JSON, seen with the two fields a request needs. */
public class UserBean {
    private String UserId;
    private String UserToken;

    public String getUserId() {
        return UserId;
    }

    public String getUserToken() {
        return UserToken;
    }
}
