package com.welbelia.fun.appPage.view.inter;

/**
 * A host (the application) that opens an app-page URL for a module that has no screen of its own.
 */
public interface AppPageContainerAppView {
    void startAppPage(String url);
}
