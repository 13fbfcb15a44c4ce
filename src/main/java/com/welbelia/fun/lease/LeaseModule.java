/*
 * Holds the single, eagerly created ModuleConfig instance for the lease module, reached through
 * getInstance.
 */
package com.welbelia.fun.lease;

import com.welbelia.hongkong.wheelock.utils.ModuleConfig;

/** Lease (borrow/return) module config. */
public class LeaseModule extends ModuleConfig {
    private static final LeaseModule sInstance = new LeaseModule();

    public static LeaseModule getInstance() {
        return sInstance;
    }
}
