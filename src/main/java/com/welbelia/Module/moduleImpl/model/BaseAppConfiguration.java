package com.welbelia.Module.moduleImpl.model;

import android.content.Context;

/** Base of the app's configuration: keeps the application context it is created with. */
public class BaseAppConfiguration {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    protected static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }
}
