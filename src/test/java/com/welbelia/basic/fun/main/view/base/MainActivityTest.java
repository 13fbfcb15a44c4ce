/*
 * Robolectric tests of MainActivity with the first-start prompts skipped in setUp. The tests set
 * up each case by editing the server's data JSON ("Settings") and by login state, notification
 * state or files on disk. They then check the screen, the activities it starts, or what the server
 * recorded in "AppOpens", "Visits" and "AccessLogs". Reports that are sent asynchronously are
 * awaited with waitFor before the tests read them.
 */
package com.welbelia.basic.fun.main.view.base;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.fun.PersonalCenterInfo.act.PersonalCenterInfoAct;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.wheelock.oasis.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Main screen: header, pull button, drawer, back key, the start-up reports and the e-card entry. */
public class MainActivityTest extends AppTestBase {

    @Before
    public void setUp() {
        skipFirstStartDialogs();
    }

    private JsonObject data() {
        return mServer.server().getData();
    }

    private static String headerName(MainActivity main) {
        return ((TextView) main.findViewById(R.id.userNameTv_main_fragment_left_menu)).getText().toString();
    }

    @Test
    public void loggedOutPullButtonOpensDrawerAndBackOrCloseShutsIt() {
        // With the personal centre disabled, the pull button opens the drawer instead of starting
        // a page.
        data().getAsJsonObject("Settings").addProperty("IsEnablePersonalCenter", false);
        MainActivity main = launch(MainActivity.class);
        assertEquals(string(com.welbelia.basic.R.string.hkUtils_home_no_login), headerName(main));

        DrawerLayout drawer = main.findViewById(R.id.drawerLayout_main_activity_main);
        main.findViewById(R.id.PullMenuBtn_main_layout_home).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // While the drawer is open, the home layout is pushed to the right, so its left edge is
        // above 0.
        assertTrue(main.getHomeRl().getLeft() > 0);
        // The drawer is locked closed against swipes even while open, so only the buttons and the
        // back key move it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));

        // The back key closes the open drawer first; it neither shows the exit toast nor finishes
        // the activity.
        main.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        main.findViewById(R.id.PullMenuBtn_main_layout_home).performClick();
        slide(drawer);
        main.findViewById(R.id.CloseBtn_main_fragment_left_menu).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the drawer's slide to its end (no frames are drawn here). */
    private static void slide(DrawerLayout drawer) {
        // Advancing a second lets the drawer's scroller reach its end. computeScroll applies the
        // final position, and the last idle runs the callbacks posted after it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loggedInHeaderAndPullButtonOpensPersonalCentre() {
        // When logged in, the header shows the user's name, and the pull button opens
        // PersonalCenterInfoAct instead of the drawer.
        logIn("10001");
        MainActivity main = launch(MainActivity.class);
        assertEquals("owner01", headerName(main));

        main.findViewById(R.id.PullMenuBtn_main_layout_home).performClick();
        settle();
        assertNotNull(startedActivity(PersonalCenterInfoAct.class));
    }

    @Test
    public void backTwiceWithin500msExits() {
        MainActivity main = launch(MainActivity.class);
        main.onBackPressed();
        assertEquals(string(com.welbelia.basic.fun.R.string.util_toast_TipsClickAgain), lastToast());
        // 600 ms is past the 500 ms window, so the next press counts as a new first press and the
        // activity stays. The third press comes right after it and finishes the activity.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void startReportsAppOpenAndNotificationVisit() {
        launch(MainActivity.class);
        // The app-open report goes out asynchronously, so waitFor polls until the server holds
        // one.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return data().getAsJsonArray("AppOpens").size() > 0;
            }
        });
        JsonObject open = data().getAsJsonArray("AppOpens").get(0).getAsJsonObject();
        assertEquals("oasis", open.get("AppCode4Old").getAsString());
        assertFalse(open.get("DeviceUniqueId").getAsString().isEmpty());
        // With notifications enabled, the launch records exactly one visit under "24003/0".
        assertEquals(1, data().getAsJsonObject("Visits").get("24003/0").getAsInt());
    }

    @Test
    public void notificationsOffReport24004() {
        Context app = RuntimeEnvironment.getApplication();
        // Turning notifications off before launch makes start-up record "24004/0" instead of
        // "24003/0".
        Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        launch(MainActivity.class);
        assertEquals(1, data().getAsJsonObject("Visits").get("24004/0").getAsInt());
        assertFalse(data().getAsJsonObject("Visits").has("24003/0"));
    }

    @Test
    public void permissionAnswerUploadsAccessLog() throws Exception {
        logIn("10001");
        Context app = RuntimeEnvironment.getApplication();
        // Writes access.log into the files directory before launch, so the upload has content to
        // send.
        FileOutputStream log = new FileOutputStream(new java.io.File(app.getFilesDir(), "access.log"));
        log.write("opened inbox".getBytes("UTF-8"));
        log.close();
        MainActivity main = launch(MainActivity.class);

        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)));
        // Every permission is answered as denied; the upload below still happens after the answer.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return data().getAsJsonArray("AccessLogs").size() > 0;
            }
        });
        JsonArray logs = data().getAsJsonArray("AccessLogs");
        // The uploaded entry carries the logged-in user's name and token and the file's text.
        assertEquals("owner01", logs.get(0).getAsJsonObject().get("Name").getAsString());
        assertEquals("tok-owner", logs.get(0).getAsJsonObject().get("UserToken").getAsString());
        assertEquals("opened inbox", logs.get(0).getAsJsonObject().get("LogContent").getAsString());
    }

    @Test
    public void eCardOpensMemberCardWhenLoggedIn() {
        logIn("10001");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.EcardRl_main_fragment_home).performClick();
        settle();
        Intent card = startedActivity(PersonalCenterActivity.class);
        // When logged in, the e-card entry opens PersonalCenterActivity with EXTRA_PAGE 3. The -1
        // default would show that the extra is missing.
        assertEquals(3, card.getIntExtra("EXTRA_PAGE", -1));
    }
}
