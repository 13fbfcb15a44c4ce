package com.welbelia.hongkong.wheelock.utils;

import android.content.Context;

import com.welbelia.Module.moduleImpl.model.BaseModuleConfig;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/**
 * What a feature module is given at app start (AppApplication.init): context, server option and
 * estate. The language is always the app's current one (MMKV), so a later switch reaches it.
 */
public class ModuleConfig extends BaseModuleConfig {
    private EstateBean mEstate;

    /** The flag is the module's owner-side switch; these modules have no tenant-side variant. */
    public ModuleConfig init(Context context, ServerOption serverOption, EstateBean estate, boolean isOwnerSide) {
        set(context, serverOption, null);
        mEstate = estate;
        return this;
    }

    public EstateBean getEstate() {
        return mEstate;
    }

    @Override
    public Locale getLanguageMode() {
        return MMKVHelper.getCurrentLanguage();
    }
}
