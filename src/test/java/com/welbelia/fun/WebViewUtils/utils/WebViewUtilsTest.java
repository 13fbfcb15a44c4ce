/*
 * Opens web pages through WebViewUtils from a PrivacyAct host, then launches WebViewActivity from
 * the intent that was recorded, since Robolectric only records starts. One test checks that a page
 * started to close on back finishes even when it has web history. The other drives a shop payment
 * page to an in-app order-list link, then hands the page's result back to the host by hand and
 * checks that the observable from startGo emits RESULT_OK.
 */
package com.welbelia.fun.WebViewUtils.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.fun.PersonalCenterInfo.act.PrivacyAct;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.utils.view.CaBaseWebview;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import rx.functions.Action1;
import rx_activity_result.Result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Web pages opened through WebViewUtils. */
public class WebViewUtilsTest extends AppTestBase {

    /** slips.md 6: the back-closes-page flag reaches the page. */
    @Test
    public void pageStartedToCloseOnBackClosesThoughItHasHistory() {
        WebViewUtils.startWebView(launch(PrivacyAct.class), mServer.server().getBaseUrl() + "web/a", "", "A", true, true, 0);
        WebViewActivity page = launch(WebViewActivity.class, nextStartedActivity());
        WebView web = webOf(page);
        // Two history entries make canGoBack true, so an ordinary back press would step back in
        // history instead of finishing the page.
        Shadows.shadowOf(web).pushEntryToHistory(mServer.server().getBaseUrl() + "web/a");
        Shadows.shadowOf(web).pushEntryToHistory(mServer.server().getBaseUrl() + "web/b");
        assertTrue(web.canGoBack());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void shopPaymentPageHandsItsResultBack() {
        PrivacyAct host = launch(PrivacyAct.class);
        // A one-slot array lets the anonymous subscriber store the result it receives.
        final Result<?>[] result = new Result<?>[1];
        WebViewUtils.startGo(host, mServer.server().getBaseUrl() + "web/pay", "Pay").subscribe(new Action1<Result<PrivacyAct>>() {
            @Override
            public void call(Result<PrivacyAct> r) {
                result[0] = r;
            }
        });
        // Settles first so the start request has been recorded on the host before the intent is
        // read.
        settle();
        Intent started = nextStartedActivity();
        WebViewActivity page = launch(WebViewActivity.class, started);
        WebView web = webOf(page);
        // Simulates the page navigating to the app's order-centre link, which must finish the
        // payment page and set its result.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "App://com.welbelia.local/goShopEcommerce/ecOrderCenterList");
        assertTrue(page.isFinishing());
        ShadowActivity shadowPage = Shadows.shadowOf(page);
        // Robolectric does not deliver results between activities on its own, so the page's result
        // code and intent are passed to the host explicitly.
        Shadows.shadowOf(host).receiveResult(started, shadowPage.getResultCode(), shadowPage.getResultIntent());
        settle();
        assertEquals(Activity.RESULT_OK, result[0].resultCode());
    }

    /**
     * The WebView sits inside a CaBaseWebview wrapper, which is found by the goShop module's id.
     */
    private static WebView webOf(WebViewActivity page) {
        return ((CaBaseWebview) page.findViewById(com.welbelia.fun.goShop.R.id.webview_pub_activity_webview)).getWebView();
    }
}
