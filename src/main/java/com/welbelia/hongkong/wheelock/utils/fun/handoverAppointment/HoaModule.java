/*
 * Holds the one eagerly created handover-appointment config that every caller reaches through
 * getInstance.
 */
package com.welbelia.hongkong.wheelock.utils.fun.handoverAppointment;

import com.welbelia.hongkong.wheelock.utils.ModuleConfig;

/** Handover-appointment module config. */
public class HoaModule extends ModuleConfig {
    private static final HoaModule sInstance = new HoaModule();

    public static HoaModule getInstance() {
        return sInstance;
    }
}
