package com.welbelia.userDataTracker.view;

/** Sink of analytics events; every implementation in this app drops them. */
public interface GoogleAnalyticsView {
    void sendTracker(String category, String action, String label, int value);
}
