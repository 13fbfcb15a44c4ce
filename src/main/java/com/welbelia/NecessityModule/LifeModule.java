/*
 * Holds one process-wide analytics view in a static field; each setGoogleAnalyticsView call
 * replaces the one before.
 */
package com.welbelia.NecessityModule;

import com.welbelia.userDataTracker.view.GoogleAnalyticsView;

/** Necessity (life) module: holds its analytics sink. */
public class LifeModule {
    private static GoogleAnalyticsView sGoogleAnalyticsView;

    public static void setGoogleAnalyticsView(GoogleAnalyticsView googleAnalyticsView) {
        sGoogleAnalyticsView = googleAnalyticsView;
    }
}
