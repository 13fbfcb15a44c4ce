/*
 * Eagerly created singleton that holds one AppPageContainerAppView, which setAppPageContainerApp
 * replaces on each call.
 */
package com.welbelia.fun.loyaltyProgram.loyaltyProgramCicCoin;

import com.welbelia.fun.appPage.view.inter.AppPageContainerAppView;

/** Keeps the host that opens the CIC coin pages' app-page links. */
public class LoyaltyProgramCicCoinModule {
    private static final LoyaltyProgramCicCoinModule sInstance = new LoyaltyProgramCicCoinModule();
    /**
     * Null until setAppPageContainerApp is called.
     */
    private AppPageContainerAppView mAppPageContainerApp;

    public static LoyaltyProgramCicCoinModule getInstance() {
        return sInstance;
    }

    public void setAppPageContainerApp(AppPageContainerAppView appPageContainerApp) {
        mAppPageContainerApp = appPageContainerApp;
    }
}
