package com.welbelia.hkUtils.pc_hk.model;

import com.google.gson.JsonObject;
import com.welbelia.basic.pc_hk.model.bean.ResultBean;
import com.welbelia.hkUtils.HkUtilsModule;

import rx.Observable;

/** The hkUtils account requests (V3 interface). */
public class PcHkDataModel {

    /** Emits the raw reply: the user JSON with a new token, plus the estate keys. */
    public static Observable<String> loginV3(final String userName, final String password, final String registrationId) {
        return new HkUserRequest(HkUtilsModule.getInstance(), "LoginV3") {
            @Override
            protected void putMore(JsonObject jsonData) {
                jsonData.addProperty("UserName", userName);
                jsonData.addProperty("Password", password);
                jsonData.addProperty("RegistrationID", registrationId);
            }
        }.source((String) null).Observable();
    }

    /** ResultType 1: the reset e-mail is sent; 2: the account has no e-mail. */
    public static Observable<ResultBean> findLostPassword8EmailV3(final String account) {
        return new HkUserRequest(HkUtilsModule.getInstance(), "FindLostPassword8EmailV3") {
            @Override
            protected void putMore(JsonObject jsonData) {
                jsonData.addProperty("Account", account);
            }
        }.source(ResultBean.class).Observable();
    }
}
