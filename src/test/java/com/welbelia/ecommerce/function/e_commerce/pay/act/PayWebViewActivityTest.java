/*
 * Drives the pay web page in Robolectric. Each test launches it with a title and a LeaseTime, then
 * hands app-scheme links to its WebViewClient as if the page had followed them. It then reads back
 * the toolbar state, the activities started and the result code the page finishes with. LeaseTime
 * -1 is passed where no countdown should run, and 1 where the overdue dialog is wanted.
 */
package com.welbelia.ecommerce.function.e_commerce.pay.act;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.welbelia.ecommerce.R;
import com.welbelia.fun.appPage.view.widget.AppPageWebview;
import com.welbelia.fun.pushMsg.model.bean.PushMsgBean;
import com.welbelia.fun.pushMsg.view.page.AppPushMsgActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PayWebViewActivityTest extends AppTestBase {
    private PayWebViewActivity mPage;

    /**
     * Launches the page directly; the title extra is what the toolbar later shows.
     */
    private void open(long leaseTime) {
        mPage = launch(PayWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayWebViewActivity.class)
                .putExtra(PayWebViewActivity.INTENT_GET_TITLE, "Deposit").putExtra("LeaseTime", leaseTime));
    }

    /**
     * Skips real page loading. It takes the WebView inside AppPageWebview and the WebViewClient
     * Robolectric recorded for it, then asks that client to handle the link under the app's local
     * scheme.
     */
    private void click(String link) {
        WebView web = ((AppPageWebview) mPage.findViewById(R.id.payWebView)).getWebView();
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "App://com.welbelia.local/" + link);
    }

    @Test
    public void startOpensThePayPageWithItsTitleBarAndLeaseTime() {
        open(-1);
        // start returns an Observable that must be subscribed before anything starts, and settle
        // lets it run. The page is then expected to start another copy of itself for a result,
        // carrying the URL, the title and a countdown of 60.
        PayWebViewActivity.start(mPage, "Deposit", "https://pay.example/lease/7", false, 60).subscribe();
        settle();
        Intent web = Shadows.shadowOf(mPage).getNextStartedActivityForResult().intent;
        assertEquals(PayWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pay.example/lease/7", web.getStringExtra(PayWebViewActivity.INTENT_GET_WEB_URL));
        assertEquals("Deposit", web.getStringExtra(PayWebViewActivity.INTENT_GET_TITLE));
        assertEquals(60, web.getLongExtra("LeaseTime", 0));
        // Launching the intent that start built shows that passing false for the flag hides the
        // title bar.
        PayWebViewActivity page = launch(PayWebViewActivity.class, web);
        assertEquals(View.GONE, page.findViewById(R.id.toolbar_pub_title_bar).getVisibility());
    }

    @Test
    public void paymentCompleteLinkEndsWithOk() {
        open(-1);
        click("common/WebPaymentSuccResult");
        assertTrue(mPage.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(mPage).getResultCode());
        assertNull(nextStartedActivity());
    }

    @Test
    public void leaseTimeOverAsksAndEndsWith100() {
        open(1);
        Toolbar toolbar = mPage.findViewById(R.id.toolbar_pub_title_bar);
        assertEquals("Deposit", toolbar.getTitle());
        // Waits for the one-second lease to run out and the overdue dialog to appear. Its positive
        // button must then end the page with result code 100 rather than a standard code.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return lastDialog() != null;
            }
        });
        assertTrue(textsOf(lastDialog()).contains(string(R.string.Payment_Overdue)));
        lastDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertTrue(mPage.isFinishing());
        assertEquals(100, Shadows.shadowOf(mPage).getResultCode());
    }

    @Test
    public void linksSetTheToolbarOrOpenAppPages() {
        open(-1);
        Toolbar toolbar = mPage.findViewById(R.id.toolbar_pub_title_bar);
        click("common/withoutTitleBar");
        assertEquals(View.GONE, toolbar.getVisibility());
        click("common/needTitleBar");
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        // Links other than the common toolbar ones are handed on to AppPushMsgActivity, with the
        // whole link as the message id.
        click("goShopEcommerce/ecOrderCenterList");
        Intent page = nextStartedActivity();
        assertEquals(AppPushMsgActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("App://com.welbelia.local/goShopEcommerce/ecOrderCenterList",
                ((PushMsgBean) page.getSerializableExtra(AppPushMsgActivity.ARG_PushMsgBean)).getMsgId());
        click("common/needCloseKey");
        // The close key is found as a visible ImageView that is not an ImageButton, which leaves
        // out the Toolbar's own navigation button. Tapping it must end the page as cancelled.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageView && !(child instanceof ImageButton) && child.getVisibility() == View.VISIBLE) {
                child.performClick();
            }
        }
        assertTrue(mPage.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(mPage).getResultCode());
    }
}
