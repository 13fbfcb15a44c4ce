/*
 * Host view contract that adds opening a named page, with an int fromShop value, to the page
 * container view.
 */
package com.welbelia.basic.fun.LimitBuyAdList.other;

import com.welbelia.fun.appPage.view.inter.AppPageContainerAppView;

public interface ECardViewApp extends AppPageContainerAppView {
    void startAppPage(String page, int fromShop);
}
