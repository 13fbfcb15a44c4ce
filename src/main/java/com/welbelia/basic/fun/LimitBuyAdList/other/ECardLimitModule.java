/*
 * Lazily creates one shared module that gives the ad-list model layer its Android context,
 * background server option, language, merchant estate and owner-side flag. Each getter reads
 * app-wide configuration or MMKV storage at call time, so nothing is cached here. The module also
 * keeps a weak reference to the host view app. That reference must be registered through
 * setECardViewApp before getECardViewApp is called.
 */
package com.welbelia.basic.fun.LimitBuyAdList.other;

import android.content.Context;

import com.welbelia.Module.HkProject.serverRequestUtils.ServerOptionConstants;
import com.welbelia.Module.bean.AppMerchantEstateInterface;
import com.welbelia.Module.moduleImpl.model.BaseAppConfiguration;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.serverrequest.ServerOption;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ECardLimitModule {

    private static ECardLimitModule sECardLimitModule;

    ////////////
    //外部调用与设置接口
    ////////////static method
    public static ECardLimitModule getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops a thread that waited on the lock from building another one.
        if (sECardLimitModule == null) {
            synchronized (ECardLimitModule.class) {
                if (sECardLimitModule == null) {
                    sECardLimitModule = new ECardLimitModule();
                }
            }
        }
        return sECardLimitModule;
    }
    ////////////
    //外部调用与设置接口
    ////////////

    ///////////
    //对外提供接口
    ///////////
    public Context getContext() {
        return BaseAppConfiguration.getContext();
    }

    public ServerOption getBgServerOption(){
        // Uses the build type stored in MMKV to get an HTTPS server option for the
        // GoShopBackground server; OtherServerInterface takes its master secret from here too.
        return ServerOptionConstants.GoShopBackground.newServerOptionHttpsInstance(MMKVHelper.getBuildType());
    }

    public Locale getLanguageMode(){
        return MMKVHelper.getCurrentLanguage();
    }

    public AppMerchantEstateInterface getEstate(){
        return MMKVHelper.getAppMerchantEstate();
    }

    public boolean isOwnerSide(){
        return MMKVHelper.getIsOwnerSide();
    }
    ///////////
    //对外提供接口
    ///////////

    //////////
    //弱引用，持有ECardViewApp
    //////////
    private WeakReference<ECardViewApp> mPayViewApp;
    public ECardViewApp getECardViewApp(){
        // The field is null only until setECardViewApp runs; after that, get() can still return
        // null once the host app object has been garbage collected.
        if (mPayViewApp == null) {
            throw new RuntimeException("請先在AppApplication中調用ECommerce.getInstance()\n" +
                    "                .setEcommerceContainerApp(this)進行初始化");
        }
        return mPayViewApp.get();
    }
    public void setECardViewApp(ECardViewApp ecContainerApp){
        // A weak reference lets the host app be collected even though this long-lived singleton
        // still points to it.
        mPayViewApp = new WeakReference<>(ecContainerApp);
    }
    //////

    //清除
    public void destroyAllCache(){}
}
