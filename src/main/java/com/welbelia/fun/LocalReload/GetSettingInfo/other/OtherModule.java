/*
 * Gives the GetSettingInfo request code one shared place to read the app context, the background
 * server option, the current language, the merchant estate and the owner-side flag. Each getter
 * fetches its value from BaseAppConfiguration or MMKVHelper on every call and keeps no copy, so
 * callers always see what is stored at that moment.
 */
package com.welbelia.fun.LocalReload.GetSettingInfo.other;

import android.content.Context;

import com.welbelia.Module.bean.AppMerchantEstateInterface;
import com.welbelia.Module.moduleImpl.model.BaseAppConfiguration;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

public class OtherModule {
    private static OtherModule sOtherModule;

    /**
     * Creates the single instance on first use; the lock and the second null check stop two
     * threads that both saw null from each building one.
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
        return MMKVHelper.getBgServerOption();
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
