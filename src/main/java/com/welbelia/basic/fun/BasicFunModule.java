package com.welbelia.basic.fun;

import com.welbelia.hongkong.wheelock.utils.ModuleConfig;

/** Config of the app's own features (home page, settings, easy life, bike berth): their server. */
public class BasicFunModule extends ModuleConfig {
    private static BasicFunModule sInstance;

    public static synchronized BasicFunModule getInstance() {
        if (sInstance == null) {
            sInstance = new BasicFunModule();
        }
        return sInstance;
    }
}
