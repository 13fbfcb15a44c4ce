package com.welbelia.Module.moduleImpl.model;

import android.content.Context;

import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/**
 * What a module is given at app start and hands to its requests: the application context, its
 * server option and its language.
 */
public class BaseModuleConfig {
    private Context mContext;
    private ServerOption mServerOption;
    private Locale mLanguageMode;

    protected void set(Context context, ServerOption serverOption, Locale languageMode) {
        mContext = context.getApplicationContext();
        mServerOption = serverOption;
        mLanguageMode = languageMode;
    }

    public Context getContext() {
        return mContext;
    }

    public ServerOption getServerOption() {
        return mServerOption;
    }

    public Locale getLanguageMode() {
        return mLanguageMode;
    }
}
