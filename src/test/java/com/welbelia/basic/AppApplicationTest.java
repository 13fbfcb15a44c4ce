/*
 * Robolectric tests of AppApplication built on AppTestBase helpers: launch, startedActivity,
 * logIn, settle and the mServer rule's server data. The tests check that the application registers
 * itself with the pay and e-card modules, and that onCreate restores a user saved in MMKV. They
 * also cover the activity-stack helpers back2MainActivity and goBackPage, the map, push-page and
 * login entry points, and that each of these starts the expected activity with the expected
 * extras.
 */
package com.welbelia.basic;

import android.app.Activity;
import android.content.Intent;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.basic.fun.LimitBuyAdList.other.ECardLimitModule;
import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.basic.pub.view.page.activity.MapActivity;
import com.welbelia.fun.PayView.other.PayViewModule;
import com.welbelia.fun.pushMsg.view.page.AppPushMsgActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.contactUs.view.base.ContactUsActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.settings.view.base.SettingsActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.mmkv.MMKVHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The application: start, the activity stack and the callbacks it serves to the modules. */
public class AppApplicationTest extends AppTestBase {

    private static AppApplication app() {
        return (AppApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void startRegistersHostsAndRestoresTheStoredUser() throws Exception {
        // The application registered itself as host of both modules during start-up, before any
        // test code ran.
        assertSame(app(), PayViewModule.getInstance().getPayViewApp());
        assertSame(app(), ECardLimitModule.getInstance().getECardViewApp());

        // A login reply for user "10002" is saved through MMKVHelper before onCreate runs again.
        // The assertion therefore shows that onCreate reads the user from storage and needs no
        // login.
        MMKVHelper.initObjs4UserBean(mServer.server().userReply(mServer.server().user("10002"), "tok-tenant").toString());
        app().onCreate();
        assertEquals("10002", AppConfiguration.getInstance().getUserLoginBean().getUserId());
    }

    @Test
    public void back2MainActivityFinishesThePagesAboveMain() {
        skipFirstStartDialogs();
        MainActivity main = launch(MainActivity.class);
        Activity contactUs = launch(ContactUsActivity.class);
        // This activity is built through a controller so the test can destroy it. The count
        // dropping by one shows that destroyed activities leave the application's count.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        int count = AppApplication.getActivityCount();
        settings.pause().stop().destroy();
        assertEquals(count - 1, AppApplication.getActivityCount());

        // Only pages above MainActivity finish, and MainActivity itself stays open.
        AppApplication.back2MainActivity();
        assertTrue(contactUs.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void goBackPageClosesOneFewerPagesThanAsked() {
        Activity first = launch(ContactUsActivity.class);
        Activity second = launch(SettingsActivity.class);
        Activity third = launch(ContactUsActivity.class);
        // With three pages open and 3 asked for, only the top two finish and the first page stays.
        AppApplication.goBackPage(3);
        assertTrue(third.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
    }

    @Test
    public void openMapShowsTheGivenPlace() {
        Activity host = launch(ContactUsActivity.class);
        app().openMap(host, "Oasis Mall", 22.3, 114.1, "1 Oasis Road");
        // Relaunches the intent that openMap started, so the test can read the texts of the real
        // MapActivity.
        MapActivity map = launch(MapActivity.class, startedActivity(MapActivity.class));
        String texts = textsOf(map.getWindow().getDecorView());
        // The coordinates 22.3 and 114.1 appear on the map page as "22.3, 114.1".
        assertTrue(texts, texts.contains("Oasis Mall") && texts.contains("22.3, 114.1"));
    }

    @Test
    public void startAppPageOpensThePushPageWithItsOpenMode() {
        app().startAppPage("App://com.welbelia.local/common/closeWeb");
        // Without an open mode the intent carries Type -1. The two-argument form passes the given
        // value through unchanged.
        assertEquals(-1, startedActivity(AppPushMsgActivity.class).getIntExtra("Type", 0));
        app().startAppPage("App://com.welbelia.local/common/closeWeb", 24900);
        assertEquals(24900, startedActivity(AppPushMsgActivity.class).getIntExtra("Type", 0));
    }

    @Test
    public void loginActionEmitsTheUserOrOpensLogin() throws Throwable {
        // While logged out, the action completes with null and starts LoginActivity.
        assertNull(StandInServerRule.await(app().showUserLoginUiAction(null)));
        Intent login = startedActivity(LoginActivity.class);
        assertNotNull(login);

        logIn("10001");
        // After logIn, the same action emits the stored user and starts no login page.
        UserInterface user = StandInServerRule.await(app().showUserLoginUiAction(null));
        assertEquals("10001", user.getUserId());
        assertNull(startedActivity(LoginActivity.class));
    }
}
