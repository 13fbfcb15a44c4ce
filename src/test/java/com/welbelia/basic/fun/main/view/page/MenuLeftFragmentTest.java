/*
 * Tests the left-menu fragment in MainActivity: its web link, the throttled QR-scan row, the
 * avatar, contact and settings entries, and the logout row when cancelled, confirmed and logged
 * out. menu reaches into the fragment hosted at menuLeft_main_activity_main, so every test
 * launches MainActivity first. serverHasToken reads user 10001's record on the test server to tell
 * whether logout removed the token there. The first-start dialogs are skipped so that lastDialog
 * returns the logout confirmation.
 */
package com.welbelia.basic.fun.main.view.page;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.contactUs.view.base.ContactUsActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.settings.view.base.SettingsActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.qrscanner.QrScannerActivity;
import com.welbelia.wheelock.oasis.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The left menu: its links, QR scan, the personal-centre entries and logout. */
public class MenuLeftFragmentTest extends AppTestBase {
    private MainActivity mMain;

    @Before
    public void setUp() {
        skipFirstStartDialogs();
    }

    private View menu(int id) {
        // Goes through the fragment manager on every call; the fragment's view exists only after
        // launch.
        return mMain.getSupportFragmentManager().findFragmentById(R.id.menuLeft_main_activity_main).getView().findViewById(id);
    }

    private boolean serverHasToken(String token) {
        // Matches the token wrapped in JSON string quotes within the serialized record.
        // "tok-owner" therefore matches only that exact value and not, for example,
        // "tok-owner-old".
        return mServer.server().user("10001").toString().contains("\"" + token + "\"");
    }

    @Test
    public void linkOpensWebPageAndQrScanIsThrottled() {
        mMain = launch(MainActivity.class);
        // The uri row is hidden in this state.
        assertEquals(View.GONE, menu(R.id.uriRl_main_fragment_left_menu).getVisibility());
        menu(R.id.PropertyManagementTv).performClick();
        Intent web = startedActivity(WebViewActivity.class);
        assertEquals("https://www.estate-services.example/", web.getStringExtra(WebViewActivity.INTENT_GET_WEB_URL));

        // Two clicks straight after each other: the assertNotNull and assertNull pair below shows
        // that only the first started the scanner.
        menu(R.id.qrScanRl_main_fragment_left_menu).performClick();
        menu(R.id.qrScanRl_main_fragment_left_menu).performClick();
        settle();
        assertNotNull(startedActivity(QrScannerActivity.class));
        assertNull(startedActivity(QrScannerActivity.class));
    }

    @Test
    public void personalCentreEntriesOpenTheirPages() {
        logIn("10001");
        mMain = launch(MainActivity.class);
        menu(R.id.userAvatarIv_main_fragment_left_menu).performClick();
        settle();
        // The avatar opens PersonalCenterActivity on page 0; the -1 default would expose a missing
        // extra.
        assertEquals(0, startedActivity(PersonalCenterActivity.class).getIntExtra("EXTRA_PAGE", -1));
        menu(R.id.contact_us_main_fragment_left_menu).performClick();
        assertNotNull(startedActivity(ContactUsActivity.class));
        menu(R.id.settingsLl_main_fragment_left_menu).performClick();
        assertNotNull(startedActivity(SettingsActivity.class));
    }

    @Test
    public void cancelledLogoutKeepsUserLoggedIn() {
        logIn("10001");
        mMain = launch(MainActivity.class);
        menu(R.id.logoutLl_main_fragment_left_menu).performClick();
        // The logout row asks for confirmation before doing anything.
        AlertDialog confirm = (AlertDialog) lastDialog();
        assertTrue(confirm.isShowing());
        // Cancelling leaves both the local login and the server-side token in place.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(AppConfiguration.getInstance().ifIsLogin());
        assertTrue(serverHasToken("tok-owner"));
    }

    @Test
    public void confirmedLogoutLogsOutAndRestartsMain() {
        logIn("10001");
        mMain = launch(MainActivity.class);
        menu(R.id.logoutLl_main_fragment_left_menu).performClick();
        ((AlertDialog) lastDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server-side logout is asynchronous; waiting for the token to disappear ensures the
        // request has completed before the local state is checked.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return !serverHasToken("tok-owner");
            }
        });
        assertFalse(AppConfiguration.getInstance().ifIsLogin());
        assertFalse(serverHasToken("tok-owner"));
        // After logout a new MainActivity is started and the old one is finishing.
        assertNotNull(startedActivity(MainActivity.class));
        assertTrue(mMain.isFinishing());
    }

    @Test
    public void logoutRowWhenLoggedOutOpensLogin() {
        mMain = launch(MainActivity.class);
        // When nobody is logged in, the same row leads to LoginActivity instead.
        menu(R.id.logoutLl_main_fragment_left_menu).performClick();
        assertNotNull(startedActivity(LoginActivity.class));
    }
}
