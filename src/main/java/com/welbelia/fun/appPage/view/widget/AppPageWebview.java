package com.welbelia.fun.appPage.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welbelia.fun.appPage.model.AppPageUrls;
import com.welbelia.utils.view.CaBaseWebview;

/**
 * A web view that hands App:// links to its listener instead of loading them.
 */
public class AppPageWebview extends CaBaseWebview {
    private AppPageWebviewListener mAppPageWebviewListener;

    public AppPageWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppPageWebviewListener(AppPageWebviewListener listener) {
        mAppPageWebviewListener = listener;
    }

    @Override
    protected boolean overrideUrlLoading(String url) {
        return handOver(url, mAppPageWebviewListener) || super.overrideUrlLoading(url);
    }

    /** Gives an App:// link (any case of the scheme) to the listener; true when it was one. */
    static boolean handOver(String url, AppPageWebviewListener listener) {
        String prefix = AppPageUrls.SCHEME + "://";
        if (url == null || !url.regionMatches(true, 0, prefix, 0, prefix.length())) {
            return false;
        }
        if (listener != null) {
            listener.startAppPage(url);
        }
        return true;
    }

    public interface AppPageWebviewListener {
        void startAppPage(String uri);
    }
}
