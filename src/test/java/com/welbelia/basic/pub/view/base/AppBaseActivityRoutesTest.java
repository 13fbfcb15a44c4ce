/*
 * Covers the /common and /hongkongCommon routes of the app-URI router, started from a
 * PlainPageActivity host through its AppPageStarterPresenter. open passes each link with the
 * "html" argument, settles, and returns the next activity the host started. That is null for
 * routes that first show a dialog or start nothing. Tests then read the started Intent's component
 * and extras, click the dialog's positive button, or read toasts, and expect query values to reach
 * the pages URL-decoded.
 */
package com.welbelia.basic.pub.view.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;

import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.basic.pub.view.page.activity.MapActivity;
import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.basic.pub.view.page.activity.VideoActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.contactUs.view.base.ContactUsActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.main.view.base.GuidancePageActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.settings.view.base.SettingsActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.pdfViewer.view.base.PdfViewerActivity;
import com.welbelia.utils.qrscanner.QrScannerActivity;
import com.welbelia.wheelock.oasis.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The /common and /hongkongCommon app pages, opened as a link in any screen opens them. */
public class AppBaseActivityRoutesTest extends AppTestBase {
    private static final String APP = "App://com.welbelia.local/";
    /**
     * Launched fresh before each test; every route starts from it, and its shadow records the
     * started intents.
     */
    private PlainPageActivity mHost;

    @Before
    public void setUp() {
        mHost = launch(PlainPageActivity.class);
    }

    private Intent open(String url) {
        mHost.getAppPageStarterPresenter().startAppPage(url, "html");
        settle();
        // Gives null when the route started nothing, which the app store and second map cases
        // assert.
        return Shadows.shadowOf(mHost).getNextStartedActivity();
    }

    private static String pageOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void commonRoutesOpenTheirPagesWithTheLinkValues() {
        Intent pdf = open(APP + "common/pdf?pdfUrl=https%3A%2F%2Festate.test%2Frules.pdf&pdfTitle=Rules");
        assertEquals(PdfViewerActivity.class.getName(), pageOf(pdf));
        assertEquals("https://estate.test/rules.pdf", pdf.getStringExtra("EXTRA_PDF_URL"));
        assertEquals("Rules", pdf.getStringExtra("EXTRA_TITLE"));

        Intent map = open(APP + "common/map?longitude=114.17&latitude=22.28&addressName=Club&addressDetail=1%20Road");
        assertEquals(MapActivity.class.getName(), pageOf(map));
        // Latitude and longitude are parsed into double extras; the zero delta makes the match
        // exact.
        assertEquals(22.28, map.getDoubleExtra("EXTRA_LATITUDE", 0), 0);
        assertEquals(114.17, map.getDoubleExtra("EXTRA_LONGITUDE", 0), 0);

        // The image list is passed on as the same comma-separated string, not split.
        assertEquals("a.png,b.png", open(APP + "common/imageViewer?imageListStr=a.png,b.png").getStringExtra("EXTRA_IMAGES"));
        Intent video = open(APP + "common/video?videoUrl=https%3A%2F%2Festate.test%2Ftour.mp4&videoTitle=Tour");
        assertEquals(VideoActivity.class.getName(), pageOf(video));
        assertEquals("https://estate.test/tour.mp4", video.getStringExtra("EXTRA_URL"));
    }

    @Test
    public void callRouteShowsTheNumberThenDialsIt() {
        // The route only shows a dialog whose text begins with the title and the number on
        // separate lines; dialing waits for the positive button.
        open(APP + "common/call?number=23456789&title=Office");
        AlertDialog dialog = (AlertDialog) lastDialog();
        assertTrue(textsOf(dialog), textsOf(dialog).startsWith("Office\n23456789\n"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        Intent dial = Shadows.shadowOf(mHost).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, rather than
        // placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:23456789", dial.getDataString());
    }

    @Test
    public void appStoreRouteOpensTheAppOnlyOnYes() {
        // Nothing starts until the user confirms the prompt that names the app from appName.
        assertNull(open(APP + "common/appStore?packageName=com.shop.app&appName=Shop"));
        AlertDialog dialog = (AlertDialog) lastDialog();
        assertTrue(textsOf(dialog).contains("閣下是否確認打開APPShop?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming opens the market details URI built from packageName.
        assertEquals("market://details?id=com.shop.app", Shadows.shadowOf(mHost).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareAndEmailRoutesOfferAChooser() {
        // The data parameter is a JSON object; its title and url are joined with three newlines in
        // the shared text.
        Intent share = open(APP + "common/shareInfo?data={\"title\":\"Fair\",\"url\":\"https://estate.test/fair\"}");
        // The started intent is a chooser, so the actual send intent sits in its EXTRA_INTENT.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("Fair\n\n\nhttps://estate.test/fair", text.getStringExtra(Intent.EXTRA_TEXT));

        Intent email = open(APP + "common/email?address=office%40estate.test&title=Hello&bodyText=Hi");
        Intent mail = email.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:office@estate.test", mail.getDataString());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void mapAppRoutesOpenTheInstalledAppOrSayToInstallIt() {
        // Registering an activity with a VIEW filter for the baidumap scheme lets the package
        // manager resolve that map app; the gaodemap route gets no such registration.
        ComponentName baidu = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Map");
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(baidu);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("baidumap");
        packages.addIntentFilterForActivity(baidu, filter);

        Intent nav = open(APP + "common/baidumap?longitude=114.17&latitude=22.28&addressName=Club&addressDetail=");
        assertEquals("com.baidu.BaiduMap", nav.getPackage());
        // The destination puts latitude before longitude, 22.28,114.17, although the link gives
        // longitude first.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("baidumap://map/direction?destination=latlng:22.28,114.17|"));

        // With no app to handle the link, nothing starts and the install-first toast is shown.
        assertNull(open(APP + "common/gaodemap?longitude=114.17&latitude=22.28&addressName=Club&addressDetail="));
        assertEquals(string(R.string.map_please_install_first), lastToast());
    }

    @Test
    public void closeRouteClosesThePage() {
        open(APP + "common/closeCurrentPage");
        assertTrue(mHost.isFinishing());
    }

    @Test
    public void qrScannerRouteReportsTheVisitAndOpensTheScanner() {
        // The test sets ServerUtil.Type and then expects the scanner visit under that value, as
        // "24100/35".
        ServerUtil.Type = 24100;
        assertEquals(QrScannerActivity.class.getName(), pageOf(open(APP + "common/qrScanner")));
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return mServer.server().getData().getAsJsonObject("Visits").has("24100/35");
            }
        });
        assertTrue(mServer.server().getData().getAsJsonObject("Visits").has("24100/35"));
    }

    @Test
    public void hongkongCommonRoutesOpenTheAppPages() {
        assertEquals(MainActivity.class.getName(), pageOf(open(APP + "hongkongCommon/appHomePage")));
        assertEquals(GuidancePageActivity.class.getName(), pageOf(open(APP + "hongkongCommon/appGuidancePage")));
        assertEquals(SettingsActivity.class.getName(), pageOf(open(APP + "hongkongCommon/appSettingsPage")));
        assertEquals(ContactUsActivity.class.getName(), pageOf(open(APP + "hongkongCommon/contactUsPage")));
        String[] personal = {"myProfile", "personalInfo", "resetPassword", "eResidentCard"};
        // Each personal-centre path opens PersonalCenterActivity with its index in the array as
        // EXTRA_PAGE; resetPassword, for instance, gives 2.
        for (int page = 0; page < personal.length; page++) {
            Intent intent = open(APP + "hongkongCommon/" + personal[page]);
            assertEquals(PersonalCenterActivity.class.getName(), pageOf(intent));
            assertEquals(page, intent.getIntExtra("EXTRA_PAGE", -1));
        }
        assertEquals(LoginActivity.class.getName(), pageOf(open(APP + "hongkongCommon/appLoginPage")));
        assertEquals(QrScannerActivity.class.getName(), pageOf(open(APP + "hongkongCommon/qrScanner")));
    }

    @Test
    public void myPageRouteOpensItsPageAndCountsAsTaken() {
        logIn("10001");
        // startAppModule3_projectCustom is called with the parsed Uri directly; for this path
        // after logIn it returns true and opens the visitor records.
        assertTrue(mHost.startAppModule3_projectCustom(android.net.Uri.parse(APP + "VisitorRegister/RegisterRecordList")));
        settle();
        assertEquals(com.welbelia.fun.visitorregister.registerrecord.impl.RegisterRecordActivity.class.getName(),
                pageOf(Shadows.shadowOf(mHost).getNextStartedActivity()));
    }
}
