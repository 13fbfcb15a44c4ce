/*
 * Tests WebViewActivity's own handling of the links a page asks for, and of its title, back key,
 * file chooser and lifecycle. Pages are opened either from an explicit Intent or through
 * WebViewActivity.start, whose intent is then launched. click hands a URL to the WebView client
 * and requires shouldOverrideUrlLoading to return true, so every marker tested must be consumed by
 * the page. Results are read from the WebView shadow's last loaded URL or data, the toolbar, the
 * activity's result code, or the next started intent.
 */
package com.welbelia.basic.pub.view.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.welbelia.hongkong.wheelock.savannah.fun.contactUs.view.base.ContactUsActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.qrscanner.QrScannerActivity;
import com.welbelia.wheelock.oasis.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WebViewActivityTest extends AppTestBase {
    private static final String APP = "App://com.welbelia.local/";

    private WebViewActivity open(Intent intent) {
        return launch(WebViewActivity.class, intent);
    }

    private WebViewActivity openUrl(String url) {
        // start is given the application context and only starts an intent, which is then taken
        // and launched here.
        WebViewActivity.start(RuntimeEnvironment.getApplication(), url);
        return open(nextStartedActivity());
    }

    private static WebView web(Activity activity) {
        // The page's content is the inner WebView of its CaBaseWebview widget.
        return ((com.welbelia.utils.view.CaBaseWebview) activity.findViewById(R.id.webview_pub_activity_webview)).getWebView();
    }

    /** The page asks for a link, as a click in it would. */
    private static void click(Activity activity, String url) {
        WebView view = web(activity);
        // Asserting true means the page claimed the link instead of letting the WebView load it.
        assertTrue(Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
        settle();
    }

    private static Toolbar toolbar(Activity activity) {
        return (Toolbar) activity.findViewById(R.id.toolbar_pub_title_bar);
    }

    @Test
    public void loadsTheUrlWithTheAppUserAgentAndTakesTheTitleFromThePage() {
        PlainPageActivity host = launch(PlainPageActivity.class);
        host.openWeb("https://estate.test/notice");
        final WebViewActivity page = open(Shadows.shadowOf(host).getNextStartedActivity());

        assertEquals("https://estate.test/notice", Shadows.shadowOf(web(page)).getLastLoadedUrl());
        // The user agent is extended with tags ending in "Edition=3.0.0/PickImage=1.0.0/".
        assertTrue(web(page).getSettings().getUserAgentString().endsWith("Edition=3.0.0/PickImage=1.0.0/"));
        // A WebView subclass supplies a title of the form text|image URL. onPageFinished is fed
        // this view, and the toolbar keeps only the part before the bar, "Notice".
        WebView titled = new WebView(page) {
            @Override
            public String getTitle() {
                return "Notice|" + mServer.server().getBaseUrl() + "img/logo.png";
            }
        };
        Shadows.shadowOf(web(page)).getWebViewClient().onPageFinished(titled, "https://estate.test/notice");
        assertEquals("Notice", toolbar(page).getTitle().toString());
    }

    @Test
    public void htmlContentShowsUnderItsGivenTitle() {
        launch(PlainPageActivity.class).openHtmlContent("<p>Rules</p>", "Card rules");
        WebViewActivity page = open(nextStartedActivity());

        // Html content is loaded as data with a base URL, not as a URL, and the toolbar title
        // comes from the caller.
        assertEquals("<p>Rules</p>", Shadows.shadowOf(web(page)).getLastLoadDataWithBaseURL().data);
        assertEquals("Card rules", toolbar(page).getTitle().toString());
    }

    @Test
    public void paymentMarkersCloseThePageWithTheirResults() {
        WebViewActivity paid = openUrl("https://pay.test/");
        // The success marker finishes the page with RESULT_OK, and the failure marker sets result
        // code 101.
        click(paid, APP + "common/WebPaymentSuccResult");
        assertTrue(paid.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(paid).getResultCode());

        WebViewActivity failed = openUrl("https://pay.test/");
        click(failed, APP + "common/WebPaymentFailResult");
        assertEquals(101, Shadows.shadowOf(failed).getResultCode());
    }

    @Test
    public void bankAppLinkOpensABrowsableApp() {
        WebViewActivity page = openUrl("https://pay.test/");
        // A link with a non-http scheme is launched as an implicit BROWSABLE intent with no
        // component, so the system picks the app.
        click(page, "bocmmobilebankbocpay://pay?order=7");
        Intent bank = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Uri.parse("bocmmobilebankbocpay://pay?order=7"), bank.getData());
        assertTrue(bank.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(bank.getComponent());
    }

    @Test
    public void orderCentreLinkEndsAGoPayPageOnly() {
        // With INTENT_isGoPay true, the order centre link finishes the page with RESULT_OK; on a
        // page without it, the same link leaves the page open.
        Intent goPay = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.INTENT_GET_WEB_URL, "https://pay.test/").putExtra("INTENT_isGoPay", true);
        WebViewActivity page = open(goPay);
        click(page, APP + "goShopEcommerce/ecOrderCenterList");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());

        WebViewActivity plain = openUrl("https://shop.test/");
        click(plain, APP + "goShopEcommerce/ecOrderCenterList");
        assertFalse(plain.isFinishing());
    }

    @Test
    public void closeWebGoesBackInTheHistoryThenCloses() {
        WebViewActivity page = openUrl("https://estate.test/a");
        // With history, the closeWeb marker goes back one step and keeps the page; with no history
        // it finishes the page.
        Shadows.shadowOf(web(page)).setCanGoBack(true);
        click(page, APP + "common/closeWeb");
        assertFalse(page.isFinishing());
        assertEquals(1, Shadows.shadowOf(web(page)).getGoBackInvocations());

        Shadows.shadowOf(web(page)).setCanGoBack(false);
        click(page, APP + "common/closeWeb");
        assertTrue(page.isFinishing());
    }

    @Test
    public void keyMarkersShowAndHideTheToolbarParts() {
        WebViewActivity page = openUrl("https://estate.test/a");
        // The markers toggle the navigation icon and the toolbar's visibility in pairs, and each
        // state is checked right after its marker.
        click(page, APP + "common/withoutReturnKey");
        assertNull(toolbar(page).getNavigationIcon());
        click(page, APP + "common/needReturnKey");
        assertNotNull(toolbar(page).getNavigationIcon());
        click(page, APP + "common/withoutTitleBar");
        assertEquals(View.GONE, toolbar(page).getVisibility());
        click(page, APP + "common/needTitleBar");
        assertEquals(View.VISIBLE, toolbar(page).getVisibility());

        click(page, APP + "common/needCloseKey");
        // needCloseKey makes a clickable close image visible in the toolbar. The loop keeps the
        // last matching child; if none matches, close stays null and the click fails the test.
        ImageView close = null;
        for (int i = 0; i < toolbar(page).getChildCount(); i++) {
            View child = toolbar(page).getChildAt(i);
            if (child instanceof ImageView && child.getVisibility() == View.VISIBLE && child.hasOnClickListeners()) {
                close = (ImageView) child;
            }
        }
        close.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void rightKeyEventButtonOpensItsLink() {
        WebViewActivity page = openUrl("https://estate.test/a");
        // The data JSON sets isShow 1, the button text keyTitle and the link webUrl. Clicking the
        // button opens a new WebViewActivity for webUrl with a Language query appended.
        click(page, APP + "common/rightKeyEvent?data={\"isShow\":1,\"keyTitle\":\"Share\",\"webUrl\":\"https://estate.test/share\"}");
        View button = findText(toolbar(page), "Share");
        button.performClick();
        settle();

        Intent web = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(WebViewActivity.INTENT_GET_WEB_URL).startsWith("https://estate.test/share?Language="));
    }

    /**
     * Searches only the group's direct children for a visible TextView with exactly this text, and
     * throws AssertionError when none is found.
     */
    private static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.TextView && text.equals(((android.widget.TextView) child).getText().toString())
                    && child.getVisibility() == View.VISIBLE) {
                return child;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void qrScanWithCallbackGivesTheCodeToThePage() {
        WebViewActivity page = openUrl("https://estate.test/a");
        click(page, APP + "common/qrScannerNeedCallback");
        // The scanner is started for result. Returning EXTRA_RESULT "ROOM-12A" makes the page run
        // GetqrScannerCallback with the code as ScanResult, and a visit is reported under
        // "24500/35".
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(QrScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        Shadows.shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(QrScannerActivity.EXTRA_RESULT, "ROOM-12A"));
        settle();

        assertEquals("javascript:GetqrScannerCallback({\"ScanResult\":\"ROOM-12A\"})", Shadows.shadowOf(web(page)).getLastLoadedUrl());
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return mServer.server().getData().getAsJsonObject("Visits").has("24500/35");
            }
        });
        assertTrue(mServer.server().getData().getAsJsonObject("Visits").has("24500/35"));
    }

    @Test
    public void deviceLogInfoGoesToThePageAndItHearsPauseAndResume() {
        // An ActivityController is built here instead of using launch, so the test can pause and
        // resume the page itself.
        org.robolectric.android.controller.ActivityController<WebViewActivity> controller =
                org.robolectric.Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                        .putExtra(WebViewActivity.INTENT_GET_WEB_URL, "https://estate.test/log")).setup();
        WebViewActivity page = controller.get();
        click(page, APP + "common/GetDeviceLogInfo");
        String js = Shadows.shadowOf(web(page)).getLastLoadedUrl();
        // The device info goes to the page as the JSON argument of GetDeviceLogInfo, containing at
        // least DeviceModel and NetWorkType.
        assertTrue(js, js.startsWith("javascript:GetDeviceLogInfo({") && js.contains("\"DeviceModel\"") && js.contains("\"NetWorkType\""));

        // Pause and resume are forwarded to the page as javascript:onPause() and
        // javascript:onResume().
        controller.pause();
        assertEquals("javascript:onPause()", Shadows.shadowOf(web(page)).getLastLoadedUrl());
        controller.resume();
        assertEquals("javascript:onResume()", Shadows.shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void otherAppLinksGoToTheAppPageRouter() {
        WebViewActivity page = openUrl("https://estate.test/a");
        // Links that are not the page's own markers go on to the app-URI router, which here opens
        // ContactUsActivity.
        click(page, APP + "hongkongCommon/contactUsPage");
        assertEquals(ContactUsActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fileChosenForThePageReachesIt() {
        WebViewActivity page = openUrl("https://estate.test/upload");
        // A one-slot array lets the anonymous callback store the value it receives.
        final Uri[][] received = new Uri[1][];
        // FileChooserParams is abstract, so each method is given a fixed answer; createIntent asks
        // for a PDF.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"application/pdf"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"); }
        };
        Shadows.shadowOf(web(page)).getWebChromeClient().onShowFileChooser(web(page), new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                received[0] = value;
            }
        }, params);
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(page).getNextStartedActivityForResult();
        Uri file = Uri.parse("content://docs.test/lease.pdf");
        // Returning RESULT_OK with a data URI for the chooser request passes that URI to the
        // callback as the first array element.
        Shadows.shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));

        assertEquals(file, received[0][0]);
    }

    @Test
    public void backGoesBackInTheHistoryThenCloses() {
        WebViewActivity page = openUrl("https://estate.test/a");
        ShadowWebView web = Shadows.shadowOf(web(page));
        web.setCanGoBack(true);
        // Back goes back in the history while there is any, then finishes the page; with
        // EXTRA_isClickBack2Close, back finishes even when history exists.
        page.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        WebViewActivity closing = open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.INTENT_GET_WEB_URL, "https://estate.test/b").putExtra(WebViewActivity.EXTRA_isClickBack2Close, true));
        Shadows.shadowOf(web(closing)).setCanGoBack(true);
        closing.onBackPressed();
        assertTrue(closing.isFinishing());
    }
}
