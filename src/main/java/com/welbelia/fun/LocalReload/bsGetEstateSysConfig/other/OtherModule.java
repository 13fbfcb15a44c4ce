/*
 * Gives the bsGetEstateSysConfig code one shared place to read the app context, a server option,
 * the current language, the merchant estate and the owner-side flag. It matches the GetSettingInfo
 * module except for the server option. That comes from the hardware-background constants through a
 * new HTTPS instance on each call, not from the option stored in MMKVHelper. The other getters
 * read storage each time.
 */
package com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other;

import android.content.Context;

import com.welbelia.Module.HkProject.serverRequestUtils.ServerOptionConstants;
import com.welbelia.Module.bean.AppMerchantEstateInterface;
import com.welbelia.Module.moduleImpl.model.BaseAppConfiguration;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

public class OtherModule {
    private static OtherModule sOtherModule;

    /**
     * Lazily creates the single instance; the lock and the second null check stop two racing first
     * calls from each building one.
     */
    public static OtherModule getInstance(){
        if (sOtherModule == null){
            synchronized (OtherModule.class){
                if (sOtherModule == null){
                    sOtherModule = new OtherModule();
                }
            }
        }
        return sOtherModule;
    }

    public void destroyAllCache(){

    }

    public Context getContext() {
        return BaseAppConfiguration.getContext();
    }

    public ServerOption getBgServerOption() {
        // Takes no account of the background option stored in MMKVHelper, so changing that stored
        // option does not affect requests that use this module.
        return ServerOptionConstants.HardwareBackground.newServerOptionHttpsInstance();
    }

    public Locale getLanguageMode() {
        return MMKVHelper.getCurrentLanguage();
    }

    public AppMerchantEstateInterface getEstate() {
        return MMKVHelper.getAppMerchantEstate();
    }

    public boolean isOwnerSide() {
        return MMKVHelper.getIsOwnerSide();
    }

}
