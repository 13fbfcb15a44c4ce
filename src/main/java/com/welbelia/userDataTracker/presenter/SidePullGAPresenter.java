/*
 * Sends left-menu analytics through GoogleAnalyticsPresenter, with one method for each menu entry.
 * All three use the category "{code}_SidePull", the label "Enter" and the value 0, and differ only
 * in the action: ContactUs, Setting or Logout.
 */
package com.welbelia.userDataTracker.presenter;

import com.welbelia.userDataTracker.view.GoogleAnalyticsView;

/** Left-menu events, tagged with the estate's old code. */
public class SidePullGAPresenter extends GoogleAnalyticsPresenter<GoogleAnalyticsView> {
    private final String mEstateCode4Old;

    public SidePullGAPresenter(String estateCode4Old) {
        mEstateCode4Old = estateCode4Old;
    }

    public void sendSidePullTracker_ContactusSidePullEnter() {
        sendTracker(mEstateCode4Old + "_SidePull", "ContactUs", "Enter", 0);
    }

    public void sendSidePullTracker_SettingSidePullEnter() {
        sendTracker(mEstateCode4Old + "_SidePull", "Setting", "Enter", 0);
    }

    public void sendSidePullTracker_LogoutSidePullEnter() {
        sendTracker(mEstateCode4Old + "_SidePull", "Logout", "Enter", 0);
    }
}
