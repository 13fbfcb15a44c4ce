/*
 * Sends a single kind of analytics event and prefixes the category with the estate's code.
 */
package com.welbelia.userDataTracker.presenter;

import com.welbelia.userDataTracker.view.GoogleAnalyticsView;

/** "Estate info detail entered" events, tagged with the estate's old code. */
public class EstateInfoGAPresenter extends GoogleAnalyticsPresenter<GoogleAnalyticsView> {
    private final String mEstateCode4Old;

    public EstateInfoGAPresenter(String estateCode4Old) {
        mEstateCode4Old = estateCode4Old;
    }

    /**
     * With code "A1", source "Push", id "7" and title "Fair", this sends category "A1_EstateInfo",
     * action "Detail_Enter_Push", label "7 Fair" and value 0.
     */
    public void sendEstateInfoTracker_Detail_Enter(String actionSource, String noticeId, String title) {
        sendTracker(mEstateCode4Old + "_EstateInfo", "Detail_Enter_" + actionSource, noticeId + " " + title, 0);
    }
}
