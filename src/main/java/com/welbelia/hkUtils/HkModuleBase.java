package com.welbelia.hkUtils;

import android.content.Context;

import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/**
 * The config the user-side modules (HkUtils, HkBasic, User, ECard) hand to their requests: the
 * app context, the background server and the language.
 */
public abstract class HkModuleBase {
    private Context mContext;
    private ServerOption mBgServerOption;
    private Locale mLanguageMode;

    protected void set(Context context, ServerOption bgServerOption, Locale languageMode) {
        mContext = context.getApplicationContext();
        mBgServerOption = bgServerOption;
        mLanguageMode = languageMode;
    }

    public Context getContext() {
        return mContext;
    }

    public ServerOption getBgServerOption() {
        return mBgServerOption;
    }

    public Locale getLanguageMode() {
        return mLanguageMode;
    }
}
