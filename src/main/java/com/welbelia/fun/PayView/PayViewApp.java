package com.welbelia.fun.PayView;

/**
 * Host of the pay screen: opens an app-page URL (the pay-screen ads). Register it with
 * PayViewModule.setPayViewApp.
 */
public interface PayViewApp {
    void startAppPage(String url);
}
