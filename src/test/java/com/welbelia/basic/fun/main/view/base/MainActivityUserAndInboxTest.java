/*
 * Drives the main screen against the test server from AppTestBase. It checks that resume stores
 * the server's refreshed profile, that the inbox badge shows the unread count (capped as "99+") or
 * hides when there is none, that a server-side password change logs out and starts the login page,
 * and that the inbox icon opens the inbox. Each test logs in or stores a token, launches
 * MainActivity, then uses waitFor on a condition, because the server replies arrive
 * asynchronously.
 */
package com.welbelia.basic.fun.main.view.base;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.fun.inboxMsg.model.InboxMsgDataManager;
import com.welbelia.hongkong.wheelock.savannah.fun.inboxMsg.view.base.InboxMsgActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.wheelock.oasis.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Refresh user, Password changed, Open inbox and the Unread badge on the main screen. */
public class MainActivityUserAndInboxTest extends AppTestBase {

    /**
     * Looks the view up on every call, so callers always read the badge the activity holds at that
     * moment.
     */
    private static TextView badge(MainActivity activity) {
        return (TextView) activity.findViewById(R.id.InboxMsgTv_main_fragment_home);
    }

    /**
     * Visibility is the sign that the unread-count reply has been applied, so reading the badge
     * text before this wait would race the request.
     */
    private static void waitForBadge(final MainActivity activity) {
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return badge(activity).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void resumeSavesTheRefreshedUserThenShowsTheUnreadCount() throws Exception {
        // The name is changed on the object logIn returns, after the login itself. The renamed
        // value can then reach the stored user only through the refresh that runs when the main
        // screen resumes.
        logIn("10001").getAsJsonObject("Profile").addProperty("UserDisplayName", "Chan Tai Man (renamed)");
        MainActivity activity = launch(MainActivity.class);
        waitForBadge(activity);
        assertEquals("Chan Tai Man (renamed)", AppConfiguration.getInstance().getUserLoginBean().getUserDisplayName());
        // "3" is the unread count the server data gives user 10001 once the badge is shown.
        assertEquals("3", badge(activity).getText().toString());
    }

    @Test
    public void moreThan99UnreadShows99Plus() {
        // Adds 97 copies of the first message, each with its own InboxMsgId, to user 10001's
        // inbox. With the three unread messages the first test expects, that makes 3 + 97 = 100,
        // past the 99 where the badge switches to its capped label.
        JsonArray inbox = mServer.server().getData().getAsJsonArray("InboxMsgs");
        for (int i = 0; i < 97; i++) {
            JsonObject msg = inbox.get(0).getAsJsonObject().deepCopy();
            msg.addProperty("InboxMsgId", "x" + i);
            inbox.add(msg);
        }
        logIn("10001");
        MainActivity activity = launch(MainActivity.class);
        waitForBadge(activity);
        assertEquals("99+", badge(activity).getText().toString());
    }

    @Test
    public void noUnreadMessageShowsNoBadge() {
        logIn("10003");
        // The nonzero count is seeded first, so the wait below ends only when the refresh for user
        // 10003 has overwritten it with zero. Without the seed, the condition could hold before
        // any reply arrives.
        InboxMsgDataManager.sInboxMsgDataModel.setUnReadMsgCount(5);
        MainActivity activity = launch(MainActivity.class);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return InboxMsgDataManager.sInboxMsgDataModel.getUnReadMsgCount() == 0;
            }
        });
        // With no unread messages the badge must be GONE rather than showing "0".
        assertEquals(View.GONE, badge(activity).getVisibility());
    }

    @Test
    public void passwordChangedElsewhereLogsOutAndLeadsToLogin() {
        // no first-start disclaimer or update dialog racing the one under test
        skipFirstStartDialogs();
        // Stores user 10001 with the token "tok-owner-old". The dialog assertion shows the server
        // answers that token with the password-changed case on the first request after launch.
        JsonObject user = mServer.server().user("10001");
        AppConfiguration.getInstance().setUserLoginBeanStr(mServer.server().userReply(user, "tok-owner-old").toString()).commitSave();
        launch(MainActivity.class);
        Dialog dialog = lastDialog();
        assertTrue(textsOf(dialog).contains(string(com.welbelia.basic.fun.R.string.password_changed)));
        // The logout has already happened while the dialog is still open, before any button is
        // pressed.
        assertFalse(AppConfiguration.getInstance().ifIsLogin());
        // button1 is the dialog's positive button.
        dialog.findViewById(android.R.id.button1).performClick();
        settle();
        // the latest start first: the login page ends up above the new main screen
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inboxIconOpensTheInbox() {
        logIn("10001");
        MainActivity activity = launch(MainActivity.class);
        // Empties the queue of activities started during launch, so the read after the tap sees
        // only what the inbox icon starts. The loop body is empty because each nextStartedActivity
        // call takes one entry off the queue, which is what lets the loop end.
        while (nextStartedActivity() != null) {
        }
        activity.findViewById(R.id.InboxMsgRl_main_fragment_home).performClick();
        settle();
        assertEquals(InboxMsgActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
