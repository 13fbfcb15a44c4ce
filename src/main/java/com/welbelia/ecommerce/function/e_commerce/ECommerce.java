/*
 * A lazily created, process-wide singleton holding the shop module's application context, its
 * EcConfiguration, the personal centre and the container host. It also provides entry points that
 * open each shop page in EcPageActivity with an app URI. init must run before the static
 * getConfiguration and getContext return anything but null; the host is set separately through
 * setEcommerceContainerApp. EcConfiguration carries the estate, the background server option and
 * the language, and derives the merchant and estate ids from the estate and the language id from
 * the locale.
 */
package com.welbelia.ecommerce.function.e_commerce;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.ecommerce.pub.view.inter.EcommerceContainerApp;
import com.welbelia.fun.appPage.model.AppPageUrls;
import com.welbelia.fun.goShop.ecPersonalCenter.EcPersonalCenter;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** The e-commerce (GO shop) module: its settings, host and personal centre, and the shop pages. */
public class ECommerce {
    /**
     * Created by the first getInstance call.
     */
    private static ECommerce sECommerce;
    /**
     * Stores the application context, so the static singleton doesn't keep the calling activity
     * alive.
     */
    private Context mContext;
    private EcConfiguration mConfiguration;
    private EcPersonalCenter mPersonalCenter;
    private EcommerceContainerApp mEcommerceContainerApp;

    /**
     * Built only through newInstance. The estate can be replaced later with setEstate, while the
     * server option and the language stay fixed.
     */
    public static class EcConfiguration {
        private EstateBean mEstate;
        private final ServerOption mBgServerOption;
        private final Locale mLanguageMode;
        private boolean mAlipayGlobalEnable;
        private boolean mSicPayEnable;
        private boolean mWXHKPayEnable;

        private EcConfiguration(EstateBean estate, ServerOption bgServerOption, Locale languageMode) {
            mEstate = estate;
            mBgServerOption = bgServerOption;
            mLanguageMode = languageMode;
        }

        /** The merchant service URL and name are not used: every server is reached through ServerOption. */
        public static EcConfiguration newInstance(EstateBean estate, String accessKey, String merchantServiceUrl, String serviceName,
                                                  ServerOption bgServerOption, Locale languageMode, boolean isRelease,
                                                  String payPalClientId, boolean payPalEnable) {
            return new EcConfiguration(estate, bgServerOption, languageMode);
        }

        public void setAlipayGlobalEnable(boolean enable) {
            mAlipayGlobalEnable = enable;
        }

        public void setSicPayEnable(boolean enable) {
            mSicPayEnable = enable;
        }

        public void setWXHKPayEnable(boolean enable) {
            mWXHKPayEnable = enable;
        }

        public EstateBean getEstate() {
            return mEstate;
        }

        public void setEstate(EstateBean estate) {
            mEstate = estate;
        }

        public ServerOption getBgServerOption() {
            return mBgServerOption;
        }

        public ServerOption getMerchantServerOption() {
            // Not stored in the configuration: it is read from ServerUtil on every call.
            return ServerUtil.getMerchantServerOption();
        }

        public Locale getLanguageMode() {
            return mLanguageMode;
        }

        public String getAppMerchantId() {
            // Needs a non-null estate; after setEstate(null) this and getAppEstateId throw
            // NullPointerException.
            return mEstate.getAppMerchantId();
        }

        public String getAppEstateId() {
            return mEstate.getAppEstateId();
        }

        /** 3 English, 2 Traditional Chinese, 1 Simplified Chinese. */
        public int getLanguageId() {
            return SysRes.chooseContentAccordingToLanguageMode(mLanguageMode, 3, 2, 1);
        }
    }

    /**
     * synchronized so that two threads calling it first at the same moment still share one
     * instance.
     */
    public static synchronized ECommerce getInstance() {
        if (sECommerce == null) {
            sECommerce = new ECommerce();
        }
        return sECommerce;
    }

    /**
     * Returns this so calls can be chained; calling it again replaces the context, the
     * configuration and the personal centre.
     */
    public ECommerce init(Context context, EcConfiguration configuration, EcPersonalCenter personalCenter) {
        mContext = context.getApplicationContext();
        mConfiguration = configuration;
        mPersonalCenter = personalCenter;
        return this;
    }

    /**
     * Static shortcut; returns null until init has run.
     */
    public static EcConfiguration getConfiguration() {
        return getInstance().mConfiguration;
    }

    public static Context getContext() {
        return getInstance().mContext;
    }

    public EcPersonalCenter getPersonalCenterModule() {
        return mPersonalCenter;
    }

    public EcommerceContainerApp getEcommerceContainerApp() {
        return mEcommerceContainerApp;
    }

    public void setEcommerceContainerApp(EcommerceContainerApp ecommerceContainerApp) {
        mEcommerceContainerApp = ecommerceContainerApp;
    }

    /** True when the shop handles a push class itself; it handles none in this app. */
    public static boolean dealPushMessage(Context context, int classId, String msgId) {
        return false;
    }

    public void displayECHomeInActivity(Activity activity) {
        // Each display method builds its page's app-local URL and starts EcPageActivity with it.
        EcPageActivity.start(activity, Uri.parse(AppPageUrls.GoShopEcommerce.EcHome.newAppLocalInstance()));
    }

    public void displayFlashSaleInActivityV2(Activity activity) {
        EcPageActivity.start(activity, Uri.parse(AppPageUrls.GoShopEcommerce.EcFlashSale.newAppLocalInstance()));
    }

    public void dispalyMyVoucherInActivity(Activity activity, String voucherType) {
        EcPageActivity.start(activity, Uri.parse(AppPageUrls.GoShopEcommerce.EcMyVoucherList.newAppLocalInstance()));
    }

    public void displayOrderCenterInActivity(Activity activity, String orderStatus) {
        EcPageActivity.start(activity, Uri.parse(AppPageUrls.GoShopEcommerce.EcOrderCenterList.newAppLocalInstance()));
    }

    /** The shop page of an App URI path (merchant, product, ...). */
    public void openGoShopModule(Activity activity, Uri uri) {
        // The URI is passed through unchanged; EcPageActivity shows its last path segment and its
        // query.
        EcPageActivity.start(activity, uri);
    }
}
