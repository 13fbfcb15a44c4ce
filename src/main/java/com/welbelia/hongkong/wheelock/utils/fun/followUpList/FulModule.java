package com.welbelia.hongkong.wheelock.utils.fun.followUpList;

import com.welbelia.hongkong.wheelock.utils.ModuleConfig;

/** Follow-up (defect) module config; also the base fields of GetCurrentUserInfo. */
public class FulModule extends ModuleConfig {
    private static final FulModule sInstance = new FulModule();

    public static FulModule getInstance() {
        return sInstance;
    }
}
