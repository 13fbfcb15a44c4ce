package com.welbelia.basic;

import android.app.Application;
import android.content.Context;

import com.welbelia.Module.bean.AppMerchantEstateInterface;
import com.welbelia.basic.fun.skin.loader.CaSkinPrefixBuildInLoader;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

import skin.support.SkinCompatManager;

/**
 * Start of the app: keeps the application context, opens MMKV and stores the values that MMKV
 * readers need and nothing else writes (server option, estate, language, build type).
 */
public abstract class AppBaseApplication extends Application {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        MMKVHelper.init(this);
        MMKVHelper.initObjs4BgServerOption(getBgServerOption());
        MMKVHelper.initObjs4AppMerchantEstate(getAppMerchantEstate());
        MMKVHelper.initObjs4CurrentLanguage(Locale.getDefault());
        MMKVHelper.initObjs4IsRelease(isRelease());
        // Before the subclass loads its built-in skin with this strategy's type.
        if (isAddCaSkinPrefixBuildInLoader2SkinCompatManager()) {
            SkinCompatManager.withoutActivity(this).addStrategy(new CaSkinPrefixBuildInLoader());
        }
    }

    /** 0 release, 1 debug, other test (ServerOptionConstants.getObj8BuildType). */
    protected abstract int getGlobalBuildType();

    protected abstract boolean isAddCaSkinPrefixBuildInLoader2SkinCompatManager();

    public abstract ServerOption getBgServerOption();

    public abstract AppMerchantEstateInterface getAppMerchantEstate();

    public abstract boolean isRelease();
}
