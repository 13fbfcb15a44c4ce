package com.welbelia.fun.LocalReload.other;

/**
 * Context, bg server option, language, estate and owner flag of the LocalReload requests, read
 * fresh on every call (the same sources as the GetSettingInfo module).
 */
public class OtherModule extends com.welbelia.fun.LocalReload.GetSettingInfo.other.OtherModule {
    private static OtherModule sOtherModule;

    public static OtherModule getInstance() {
        if (sOtherModule == null) {
            synchronized (OtherModule.class) {
                if (sOtherModule == null) {
                    sOtherModule = new OtherModule();
                }
            }
        }
        return sOtherModule;
    }
}
