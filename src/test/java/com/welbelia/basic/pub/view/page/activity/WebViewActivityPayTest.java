/*
 * Exercises WebViewActivity's pay link and the disclaimer dialog shown for a RuleType extra. open
 * launches the page for a fixed URL and rule type and returns its inner WebView. disclaimer waits
 * until either a dialog is shown or the page is finishing, because a rule the server cannot supply
 * closes the page instead. html reads the markup last loaded into the dialog's own WebView. The
 * pay test runs the PayAct round trip by hand and checks the JavaScript callback the page
 * receives.
 */
package com.welbelia.basic.pub.view.page.activity;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.welbelia.fun.PayView.act.PayAct;
import com.welbelia.fun.appPage.view.widget.AppPageWebviewX5;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The web page's pay link and its e-commerce disclaimers. */
public class WebViewActivityPayTest extends AppTestBase {
    private WebViewActivity mPage;

    private WebView open(int ruleType) {
        mPage = launch(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.INTENT_GET_WEB_URL, "https://shop.example/order").putExtra("RuleType", ruleType));
        return ((AppPageWebviewX5) mPage.findViewById(com.welbelia.fun.goShop.R.id.webview_pub_activity_webview)).getWebView();
    }

    private Dialog disclaimer(int ruleType) {
        open(ruleType);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return lastDialog() != null || mPage.isFinishing();
            }
        });
        return lastDialog();
    }

    private static String html(Dialog dialog) {
        WebView content = dialog.findViewById(com.welbelia.ecommerce.R.id.contentWv_pay_ec_disclaimer_dialog);
        return Shadows.shadowOf(content).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void payLinkOpensThePayScreenAndHandsItsResultToThePage() throws Exception {
        logIn("10001");
        WebView web = open(0);
        // The payment details travel in the data parameter as Base64 of UTF-8 JSON.
        String data = Base64.getEncoder().encodeToString("{\"tradId\":\"T20240601001\",\"ActualPayment\":188.5,\"PayType\":1,\"CountdownTime\":600}".getBytes("UTF-8"));
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "App://com.welbelia.local/common/PaymentNeedCallback?data=" + data);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(mPage).getNextStartedActivityForResult();
        assertEquals(PayAct.class.getName(), started.intent.getComponent().getClassName());
        // The pay screen is started for result with request code 0x66, and its result is later
        // handed back with that same intent.
        assertEquals(0x66, started.requestCode);
        PayAct pay = launch(PayAct.class, started.intent);
        // Backing out of PayAct and confirming its dialog with button1 sets the result that is
        // then delivered to the page.
        pay.onBackPressed();
        settle();
        lastDialog().findViewById(android.R.id.button1).performClick();
        Shadows.shadowOf(mPage).receiveResult(started.intent, Shadows.shadowOf(pay).getResultCode(), Shadows.shadowOf(pay).getResultIntent());
        // The page answers through javascript:PaymentModuleCallback with the tradId from the
        // request and Results 3 for this result.
        assertEquals("javascript:PaymentModuleCallback({\"tradId\":\"T20240601001\",\"Results\":3})", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shopDisclaimerShowsTheRuleAndDisagreeClosesThePage() {
        // The rule HTML for type 28 comes from the server and is loaded into the dialog; the
        // dismiss view closes the whole page.
        Dialog dialog = disclaimer(28);
        assertEquals("<p>GO Shop terms of use</p>", html(dialog));
        dialog.findViewById(com.welbelia.ecommerce.R.id.dismissTv_pay_ec_disclaimer_dialog).performClick();
        assertTrue(mPage.isFinishing());
    }

    @Test
    public void acceptedDisclaimerIsNotShownAgain() {
        Dialog dialog = disclaimer(30);
        assertEquals("<p>Flash sale terms</p>", html(dialog));
        dialog.findViewById(com.welbelia.ecommerce.R.id.agreeTv_pay_ec_disclaimer_dialog).performClick();
        assertFalse(mPage.isFinishing());
        // Reopening with the same type after agreeing shows no new dialog, so the acceptance
        // outlives the first page.
        open(30);
        settle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void ruleThatCannotBeFetchedClosesThePage() {
        // Removing "29" from the server's RuleInfos makes the rule fetch fail; the page then
        // finishes and toasts the server's message.
        mServer.server().getData().getAsJsonObject("RuleInfos").remove("29");
        disclaimer(29);
        assertTrue(mPage.isFinishing());
        assertEquals("no rule of type 29", lastToast());
    }
}
