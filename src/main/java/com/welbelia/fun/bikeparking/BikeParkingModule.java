/*
 * Holds the single, eagerly created instance of the bike-parking ModuleConfig, reached through
 * getInstance.
 */
package com.welbelia.fun.bikeparking;

import com.welbelia.hongkong.wheelock.utils.ModuleConfig;

/** Bike-parking module config. */
public class BikeParkingModule extends ModuleConfig {
    private static final BikeParkingModule sInstance = new BikeParkingModule();

    public static BikeParkingModule getInstance() {
        return sInstance;
    }
}
