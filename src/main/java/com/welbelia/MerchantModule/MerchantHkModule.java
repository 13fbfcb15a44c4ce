/*
 * Builds the old merchant module's settings. The Builder collects the required context, estate,
 * user, UI factory and push id, plus the optional chained settings. create() wraps that builder in
 * a new module and stores it in the static sInstance, replacing any module created earlier. The
 * module keeps the builder itself as its config, next to a page index set later.
 */
package com.welbelia.MerchantModule;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welbelia.MerchantModule.oldMerchant.TpMerchantUiFactory;
import com.welbelia.Module.bean.Estate;
import com.welbelia.Module.bean.UserInfo;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** The old (HK) merchant module; create() makes the built module the live one. */
public class MerchantHkModule {
    /**
     * This holds the module from the latest create() and stays null before any call to it.
     */
    private static MerchantHkModule sInstance;
    /**
     * The builder is held by reference, not copied. Setter calls made on it after create()
     * therefore change this module's config too.
     */
    private final Builder mConfig;
    /**
     * The default is 0 until setShowIndex is called, and 2 means the detail page.
     */
    private int mShowIndex;

    private MerchantHkModule(Builder config) {
        mConfig = config;
    }

    /** The page index the merchant pages open on (2 = detail). */
    public void setShowIndex(int showIndex) {
        mShowIndex = showIndex;
    }

    public static class Builder {
        private final Context mContext;
        private final Estate mEstate;
        private final UserInfo mUser;
        private final TpMerchantUiFactory mUiFactory;
        private final String mJPushRegistrationId;
        private boolean mDebugMode;
        private boolean mLogEnabled;
        private float mTextSize;
        private Locale mLanguageMode;
        private ServerOption mServerOption;
        private DisplayImageOptions mDisplayImageOptions;

        /**
         * The constructor arguments go into final fields. Everything else keeps its default
         * (false, 0f or null) unless a setter is called.
         */
        public Builder(Context context, Estate estate, UserInfo user, TpMerchantUiFactory uiFactory, int startPage, String jPushRegistrationId) {
            mContext = context;
            mEstate = estate;
            mUser = user;
            mUiFactory = uiFactory;
            mJPushRegistrationId = jPushRegistrationId;
        }

        /**
         * This setter returns void, so it cannot sit inside a setter chain and must be called on
         * its own.
         */
        public void setDebugMode() {
            mDebugMode = true;
        }

        public Builder enableLog() {
            mLogEnabled = true;
            return this;
        }

        public Builder setTextSize(float textSize) {
            mTextSize = textSize;
            return this;
        }

        public Builder setCurrentLanguageMode(Locale languageMode) {
            mLanguageMode = languageMode;
            return this;
        }

        public Builder setServerOption(ServerOption serverOption) {
            mServerOption = serverOption;
            return this;
        }

        public Builder setDisplayImageOptions(DisplayImageOptions displayImageOptions) {
            mDisplayImageOptions = displayImageOptions;
            return this;
        }

        /**
         * Each call makes a new module from the same builder. Calling it twice leaves sInstance on
         * the second module while the first still shares the builder.
         */
        public MerchantHkModule create() {
            sInstance = new MerchantHkModule(this);
            return sInstance;
        }
    }
}
