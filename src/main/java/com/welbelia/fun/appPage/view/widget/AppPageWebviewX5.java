package com.welbelia.fun.appPage.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welbelia.utils.view.CaBaseWebviewX5;

/**
 * The X5-role web view of the app's web page: App:// links go to its listener, other non-http
 * links to the base class's listener.
 */
public class AppPageWebviewX5 extends CaBaseWebviewX5 {
    private AppPageWebviewListener mAppPageWebviewListener;

    public AppPageWebviewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppPageWebviewListener(AppPageWebviewListener listener) {
        mAppPageWebviewListener = listener;
    }

    @Override
    public AppPageWebviewX5 setOpenFileActivityResultListener(OpenFileListener listener) {
        super.setOpenFileActivityResultListener(listener);
        return this;
    }

    @Override
    protected boolean overrideUrlLoading(String url) {
        return AppPageWebview.handOver(url, mAppPageWebviewListener) || super.overrideUrlLoading(url);
    }

    public interface AppPageWebviewListener extends AppPageWebview.AppPageWebviewListener {
    }
}
