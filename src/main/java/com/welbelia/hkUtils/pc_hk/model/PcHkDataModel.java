package com.welbelia.hkUtils.pc_hk.model;

import com.welbelia.basic.pc_hk.model.bean.ResultBean;
import com.welbelia.hkUtils.HkUtilsModule;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import rx.Observable;

/** The hkUtils account requests (V3 interface). */
public class PcHkDataModel {

    /** Emits the raw reply: the user JSON with a new token, plus the estate keys. */
    public static Observable<String> loginV3(String userName, String password, String registrationId) {
        return new UserJsonRequest(HkUtilsModule.getInstance(), "LoginV3", "UserName", userName, "Password", password,
                "RegistrationID", registrationId).text(null).Observable();
    }

    /** ResultType 1: the reset e-mail is sent; 2: the account has no e-mail. */
    public static Observable<ResultBean> findLostPassword8EmailV3(String account) {
        return new UserJsonRequest(HkUtilsModule.getInstance(), "FindLostPassword8EmailV3", "Account", account)
                .source(ResultBean.class).Observable();
    }
}
