package com.welbelia.hongkong.wheelock.savannah.fun.login;

import android.content.Context;

import com.welbelia.Module.moduleImpl.model.BaseModuleConfig;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** Config of the user-detail requests. */
public class UserModule extends BaseModuleConfig {
    private static final UserModule sInstance = new UserModule();

    public static UserModule getInstance() {
        return sInstance;
    }

    /** The estate goes with every request's common body; the owner flag is not needed here. */
    public void init(Context context, ServerOption bgServerOption, Locale languageMode, EstateBean estate, boolean isOwnerSide) {
        set(context, bgServerOption, languageMode);
    }
}
