/*
 * Feeds links to the AppPageStarterPresenter of a PlainPageActivity and checks which activity it
 * starts. open() settles the looper before reading the next start, and page() reduces the intent
 * to a class name, or to null when nothing started. App links are matched whatever the case of the
 * scheme and are routed by their first path segment. Unknown segments and other schemes start
 * nothing, and web links open WebViewActivity with a Language parameter appended unless the URL
 * already carries one.
 */
package com.welbelia.fun.appPage.presenter;

import android.content.Intent;

import com.welbelia.MerchantModule.oldMerchant.MerchantActivityV2;
import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.fun.LocalReload.LocalReloadWebViewAct;
import com.welbelia.fun.PersonalCenterInfo.act.PrivacyAct;
import com.welbelia.fun.oldAnnounce.AnnounceActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.clubhouseBooking.ClubHouseBookingActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.settings.view.base.SettingsActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.utils.pdfViewer.view.base.PdfViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AppPageStarterPresenterTest extends AppTestBase {
    /**
     * Scheme and host shared by the in-app links in these tests.
     */
    private static final String APP = "App://com.welbelia.local/";
    private PlainPageActivity mHost;

    @Before
    public void setUp() {
        logIn("10001");
        mHost = launch(PlainPageActivity.class);
    }

    private Intent open(String url) {
        mHost.getAppPageStarterPresenter().startAppPage(url, "html");
        settle();
        // Takes the next recorded start off the queue, so each call sees only what its own link
        // started.
        return Shadows.shadowOf(mHost).getNextStartedActivity();
    }

    private String page(String url) {
        Intent intent = open(url);
        // A null result means the link started no activity.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void appLinksGoToTheModuleOfTheirFirstPathSegment() {
        assertEquals(PdfViewerActivity.class.getName(), page(APP + "common/pdf?pdfUrl=x.pdf"));
        // A lower-case app scheme still routes, by the hongkongCommon segment, to the settings
        // page.
        assertEquals(SettingsActivity.class.getName(), page("app://com.welbelia.local/hongkongCommon/appSettingsPage"));
        assertEquals(LocalReloadWebViewAct.class.getName(), page(APP + "goShopEcommerce/ecHome"));
        assertEquals(MerchantActivityV2.class.getName(), page(APP + "hkOldMerchant/merchantDetail?merchantId=7"));
        assertEquals(ClubHouseBookingActivity.class.getName(), page(APP + "clubBooking/cbHome"));
        assertEquals(AnnounceActivity.class.getName(), page(APP + "announce/announceList"));
        // Both announcement prefixes lead to the same AnnounceActivity.
        assertEquals(AnnounceActivity.class.getName(), page(APP + "universalAnnounce/announceTypeList"));
        assertEquals(PrivacyAct.class.getName(), page(APP + "PersonalCenter/Privacy"));
        // The easyLife segment and a mailto link are both expected to start nothing.
        assertNull(page(APP + "easyLife/home"));
        assertNull(page("mailto:office@estate.test"));
    }

    @Test
    public void webLinksOpenTheWebPageInTheAppLanguage() {
        Intent web = open("https://estate.test/notice?id=5");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The existing id query keeps its place and Language is appended with an ampersand; the
        // pattern accepts 1, 2 or 3, so the check does not depend on the current app language.
        assertTrue(web.getStringExtra(WebViewActivity.INTENT_GET_WEB_URL).matches("https://estate\\.test/notice\\?id=5&Language=[123]"));

        // A URL that already carries Language is passed through unchanged.
        assertEquals("https://estate.test/notice?Language=1",
                open("https://estate.test/notice?Language=1").getStringExtra(WebViewActivity.INTENT_GET_WEB_URL));
    }
}
