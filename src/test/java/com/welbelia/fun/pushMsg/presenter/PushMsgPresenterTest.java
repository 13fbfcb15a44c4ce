/*
 * Opens the push screen with a push bean built from a class id, a message id and an alert text,
 * then checks how the screen routes it: showing a dialog, starting a detail page, or closing. Each
 * test logs in first, so replies carry a user. Some tests also read the server's live JSON data,
 * which the server changes as requests arrive (read marks, visit counts).
 */
package com.welbelia.fun.pushMsg.presenter;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.welbelia.MerchantModule.oldMerchant.MerchantActivityV2;
import com.welbelia.fun.PersonalCenterInfo.act.PrivacyAct;
import com.welbelia.fun.oldAnnounce.AnnounceDetailActivity;
import com.welbelia.fun.pushMsg.model.bean.PushMsgBean;
import com.welbelia.fun.pushMsg.view.page.AppPushMsgActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A push routed by its class id on the push screen. */
public class PushMsgPresenterTest extends AppTestBase {
    /**
     * App link that the app resolves to PrivacyAct, as the url and page tests show.
     */
    private static final String PRIVACY = "App://com.welbelia.local/PersonalCenter/Privacy";
    /**
     * Live data of the server, not a copy: the fields it changes on a request (IsRead, Visits) are
     * read straight from it.
     */
    private JsonObject mData;

    @Before
    public void setUp() {
        logIn("10001");
        mData = mServer.server().getData();
    }

    @Test
    public void messageShowsDialogMarksReadAndConfirmCloses() {
        // First inbox message, whose read flag is watched once the class-0 push is shown.
        final JsonObject m101 = mData.getAsJsonArray("InboxMsgs").get(0).getAsJsonObject();
        // Class 0 with an empty message id shows the alert text in a dialog.
        AppPushMsgActivity page = open(0, "", "Water supply will be suspended");
        Dialog dialog = lastDialog();
        assertTrue(textsOf(dialog).contains("Water supply will be suspended"));
        // The read mark reaches the server from a background thread, so the main looper is run
        // until the flag turns true.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return m101.get("IsRead").getAsBoolean();
            }
        });
        // waitFor gives up after ten seconds without failing, so the flag is asserted again here.
        assertTrue(m101.get("IsRead").getAsBoolean());
        // button2 is the dialog's negative button; confirming here records visit 24006/0 and
        // closes the page.
        dialog.findViewById(android.R.id.button2).performClick();
        awaitVisit("24006/0");
        assertTrue(page.isFinishing());
    }

    @Test
    public void announcePushOpensItsDetail() {
        // Class 1 turns the string message id "2" into the long notice id 2.
        AppPushMsgActivity page = open(1, "2", "Summer fair");
        Intent started = nextStartedActivity();
        assertEquals(AnnounceDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2L, started.getLongExtra(AnnounceDetailActivity.EXTRA_NOTICE_ID, 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void merchantPushOpensTheMerchant() {
        AppPushMsgActivity page = open(3, "42", "New shop");
        Intent started = nextStartedActivity();
        assertEquals(MerchantActivityV2.class.getName(), started.getComponent().getClassName());
        // String.valueOf lets the check pass whatever type the ShopId extra is stored as.
        assertEquals("42", String.valueOf(started.getExtras().get("ShopId")));
        assertTrue(page.isFinishing());
    }

    @Test
    public void pagePushAsksAndCheckOpensThePage() {
        // Class 10002 asks first, so the page stays open until the dialog is answered.
        AppPushMsgActivity page = open(10002, PRIVACY, "See privacy");
        assertFalse(page.isFinishing());
        // button1, the positive button, records visit 24007/0 and then opens the linked page.
        lastDialog().findViewById(android.R.id.button1).performClick();
        awaitVisit("24007/0");
        assertEquals(PrivacyAct.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void cancelOnThePushDialogClosesThePage() {
        AppPushMsgActivity page = open(10002, PRIVACY, "See privacy");
        // Shows a second dialog over the first; lastDialog returns this newer one.
        page.showPushMsgUi("Lift maintenance");
        lastDialog().findViewById(android.R.id.button2).performClick();
        // Closing may follow a posted step, so the main looper is run before checking.
        settle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void urlPushOpensThePageAtOnce() {
        // Class 100 opens the linked page at once, without asking.
        AppPushMsgActivity page = open(100, PRIVACY, "See privacy");
        assertEquals(PrivacyAct.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void urlPushOfALocalDialogShowsTheAlertInstead() {
        // A local-dialog link in a class-100 push shows the alert instead of starting a page, and
        // the page stays open.
        AppPushMsgActivity page = open(100, "App://com.welbelia.local/common/showLocalDialog?title=T&message=M", "Clubhouse closes");
        assertTrue(textsOf(lastDialog()).contains("Clubhouse closes"));
        assertNull(nextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void unknownClassClosesThePage() {
        // Class 7 is not routed: the page closes and starts nothing.
        assertTrue(open(7, PRIVACY, "x").isFinishing());
        assertNull(nextStartedActivity());
    }

    private AppPushMsgActivity open(int classId, String msgId, String alert) {
        return launch(AppPushMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppPushMsgActivity.class)
                .putExtra(AppPushMsgActivity.ARG_PushMsgBean, new PushMsgBean(classId, msgId, alert)));
    }

    /**
     * Waits until the server has logged the visit key, then requires exactly one visit, so a
     * repeated report also fails.
     */
    private void awaitVisit(final String key) {
        final JsonObject visits = mData.getAsJsonObject("Visits");
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return visits.has(key);
            }
        });
        assertEquals(1, visits.get(key).getAsInt());
    }
}
