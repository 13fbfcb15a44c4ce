/*
 * Routes a link string or Uri to one of the attached view's start methods. Strings are trimmed and
 * parsed first, and empty ones are dropped. L.e is called with each URI; then http or https goes
 * to the web page, and an App-scheme URI is dispatched on its first path segment to a fixed module
 * target. Any other module name is offered to the project's custom handler, with an L.e call when
 * it declines. Other schemes, a missing scheme or a missing view end the call with nothing opened.
 */
package com.welbelia.fun.appPage.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.welbelia.fun.appPage.model.AppPageUrls;
import com.welbelia.fun.appPage.view.inter.AppPageStarterView;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.resource.L;

import java.util.List;

/**
 * The app-URI router: an App:// URI goes to the view's target for its module (the first path
 * segment), an http(s) URI to the web page. Without an attached view nothing opens.
 */
public class AppPageStarterPresenter extends BasePresenter<AppPageStarterView> {
    private static final String TAG = AppPageStarterPresenter.class.getSimpleName();

    /** App://com.welbelia.local, to which the caller appends module, page and query. */
    public Uri.Builder getAppUriBuilder() {
        return AppPageUrls.newAppUriBuilder();
    }

    public void startAppPage(String url) {
        startAppPage(url, null);
    }

    public void startAppPage(String url, String actionSource) {
        // Null or empty strings are ignored; trim removes surrounding spaces that would otherwise
        // become part of the scheme or the path.
        if (!TextUtils.isEmpty(url)) {
            startAppPage(Uri.parse(url.trim()), actionSource);
        }
    }

    /** @param actionSource where the link came from ("html", "appLocal"), for the log only */
    public void startAppPage(Uri uri, String actionSource) {
        AppPageStarterView view = getView();
        String scheme = uri == null ? null : uri.getScheme();
        // L.e runs before the checks, so it also receives ignored links, null included.
        L.e(TAG, "startAppPage " + uri + " from " + actionSource);
        if (view == null || scheme == null) {
            return;
        }
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            view.startWebPage(uri);
            return;
        }
        // An opaque URI such as App:x has no path and stops here.
        if (!AppPageUrls.SCHEME.equalsIgnoreCase(scheme) || uri.getPath() == null) {
            return;
        }
        List<String> segments = uri.getPathSegments();
        switch (segments.isEmpty() ? "" : segments.get(0)) {
            case "common":
                view.startAppModule1_0Common(uri);
                break;
            case "hongkongCommon":
                view.startAppModule1_1HongkongCommon(uri);
                break;
            case "goShopEcommerce":
                view.startAppModule2_1GoShopEcommerce(uri);
                break;
            case "hkOldMerchant":
                view.startAppModule2_2hkOldMerchant(uri);
                break;
            case "clubBooking":
                view.startAppModule2_3ClubBooking(uri);
                break;
            case "announce":
                view.startAppModule2_4Announce(uri);
                break;
            case "universalAnnounce":
                view.startAppModule2_5UniversalAnnounce(uri);
                break;
            case "easyLife":
                view.startAppModule2_6EasyLife(uri);
                break;
            case "patrolTask":
                view.startAppModule2_7PatrolTask(uri);
                break;
            case "easyActivity":
                view.startAppModule2_8EasyActivity(uri);
                break;
            case "easyMeeting":
                view.startAppModule2_9EasyMeeting(uri);
                break;
            default:
                // When the custom handler returns false, no page opens and the only effect is this
                // L.e call.
                if (!view.startAppModule3_projectCustom(uri)) {
                    L.e(TAG, "no page for " + uri);
                }
                break;
        }
    }
}
