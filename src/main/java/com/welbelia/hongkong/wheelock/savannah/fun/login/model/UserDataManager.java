package com.welbelia.hongkong.wheelock.savannah.fun.login.model;

import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.utils.mvp.model.ModelSource;

import rx.functions.Func1;

/** The user data model. */
public class UserDataManager {
    public static final UserDataManager sUserDataModel = new UserDataManager();

    /** A user without a member QR code (a visitor) is no data. */
    public ModelSource<UserLoginBean> getBuzObjDetailObservable(UserServerInterface.GetUserDetailArg arg) {
        return arg.source(UserLoginBean.class).setIsDataValidFun(new Func1<UserLoginBean, Boolean>() {
            @Override
            public Boolean call(UserLoginBean user) {
                return user != null && user.getCICMemberQRCode() != null && !user.getCICMemberQRCode().isEmpty();
            }
        });
    }
}
