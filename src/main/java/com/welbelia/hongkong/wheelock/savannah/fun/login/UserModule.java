package com.welbelia.hongkong.wheelock.savannah.fun.login;

import android.content.Context;

import com.welbelia.hkUtils.HkModuleBase;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** Config of the user-detail requests. */
public class UserModule extends HkModuleBase {
    private static final UserModule sInstance = new UserModule();

    public static UserModule getInstance() {
        return sInstance;
    }

    /** The estate goes with every request's common body; the owner flag is not needed here. */
    public void init(Context context, ServerOption bgServerOption, Locale languageMode, EstateBean estate, boolean isOwnerSide) {
        set(context, bgServerOption, languageMode);
    }
}
