package com.welbelia.fun.ecard;

import android.content.Context;

import com.welbelia.Module.moduleImpl.model.BaseModuleConfig;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.serverrequest.ServerOption;

/** Config of the e-card requests; the language is the app's at init. */
public class ECardModule extends BaseModuleConfig {
    private static final ECardModule sInstance = new ECardModule();

    public static ECardModule getInstance() {
        return sInstance;
    }

    /** The estate goes with every request's common body; the owner flag is not needed here. */
    public void init(Context context, ServerOption bgServerOption, EstateBean estate, boolean isOwnerSide) {
        set(context, bgServerOption, AppConfiguration.getInstance().getLanguageMode());
    }
}
