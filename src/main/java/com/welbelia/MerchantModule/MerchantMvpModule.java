/*
 * Holds the merchant module's config as one shared instance. init reduces its long argument list
 * to the inherited four-argument init. The container view, used for maps and login, is kept on the
 * instance. The analytics view is static and set independently of getInstance.
 */
package com.welbelia.MerchantModule;

import android.content.Context;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.hongkong.wheelock.utils.ModuleConfig;
import com.welbelia.userDataTracker.view.GoogleAnalyticsView;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** Merchant module config, with the host for analytics, maps and login. */
public class MerchantMvpModule extends ModuleConfig {
    private static final MerchantMvpModule sInstance = new MerchantMvpModule();
    /**
     * It is static, so it can be set before or without the instance being used, and it is shared
     * process-wide.
     */
    private static GoogleAnalyticsView sGoogleAnalyticsView;
    private MerchantContainerAppView mContainerAppView;

    public static MerchantMvpModule getInstance() {
        return sInstance;
    }

    public static void setGoogleAnalyticsView(GoogleAnalyticsView googleAnalyticsView) {
        sGoogleAnalyticsView = googleAnalyticsView;
    }

    /** merchantSetting, user and deviceInfo may be null (read later from the app). */
    public void init(Context context, ServerOption merchantOption, ServerOption merchantSetting, EstateBean estate, UserInterface user,
                     Locale languageMode, String deviceInfo, boolean isOwnerSide, int clientType, String accessKey) {
        // Only context, merchantOption, estate and isOwnerSide are passed on. The other arguments
        // are not stored by this method.
        init(context, merchantOption, estate, isOwnerSide);
    }

    /**
     * This stays null until set, and a later call replaces the earlier view.
     */
    public void setContainerAppView(MerchantContainerAppView containerAppView) {
        mContainerAppView = containerAppView;
    }
}
