package com.welbelia.pay.other;

import com.welbelia.hongkong.wheelock.utils.ModuleConfig;

/** The pay module's settings: its server (the go-shop background) and context. */
public class OtherModule extends ModuleConfig {
    private static OtherModule sOtherModule;

    public static synchronized OtherModule getInstance() {
        if (sOtherModule == null) {
            sOtherModule = new OtherModule();
        }
        return sOtherModule;
    }
}
