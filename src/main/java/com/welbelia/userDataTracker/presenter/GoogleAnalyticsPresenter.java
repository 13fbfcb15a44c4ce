package com.welbelia.userDataTracker.presenter;

import com.welbelia.userDataTracker.view.GoogleAnalyticsView;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.resource.L;

/**
 * Sends analytics events: logs them and hands them to the view when it is a GoogleAnalyticsView.
 * The view type is BaseView because the Application is a GoogleAnalyticsView but no BaseView.
 */
public class GoogleAnalyticsPresenter<V extends GoogleAnalyticsView> extends BasePresenter<BaseView> {

    protected void sendTracker(String category, String action, String label, int value) {
        L.e("GoogleAnalytics", "%s / %s / %s / %d", category, action, label, value);
        if (getView() instanceof GoogleAnalyticsView) {
            ((GoogleAnalyticsView) getView()).sendTracker(category, action, label, value);
        }
    }
}
