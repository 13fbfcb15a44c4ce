package com.welbelia.fun.UpdateApp.GetAppVersionInfo;

/** Context, server, language, estate and owner flag of the app-version request (read from MMKV per call). */
public class OtherModule extends com.welbelia.fun.LocalReload.GetSettingInfo.other.OtherModule {
    private static OtherModule sOtherModule;

    public static synchronized OtherModule getInstance() {
        if (sOtherModule == null) {
            sOtherModule = new OtherModule();
        }
        return sOtherModule;
    }
}
