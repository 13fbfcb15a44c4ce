/*
 * Opens the inbox list as a logged-in user, opens messages from it and checks the detail text, the
 * server-side read mark and where Check detail leads. Message indexes are shared between the list
 * and the server's InboxMsgs array, so both must keep the same order.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.inboxMsg.view.page;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welbelia.fun.inboxMsg.model.InboxMsgDataManager;
import com.welbelia.fun.oldAnnounce.AnnounceDetailActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.inboxMsg.view.base.InboxMsgActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.wheelock.oasis.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Open inbox (its list) and Inbox message detail, opened from the inbox list as the app does. */
public class InboxMsgDetailFragmentTest extends AppTestBase {
    /**
     * Inbox activity under test; the list and the detail fragment both live inside it.
     */
    private InboxMsgActivity mActivity;

    @Before
    public void openInbox() {
        logIn("10001");
        mActivity = launch(InboxMsgActivity.class);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                // The adapter is set only once the list reply has arrived.
                return list().getAdapter() != null;
            }
        });
    }

    private ListView list() {
        return (ListView) mActivity.findViewById(R.id.listLv_inbox_activity_list);
    }

    /** The server's message m1xx, at its place in the list (newest first). */
    private JsonObject open(int index) {
        // Item click with no view; the activity handles it through the list's listener.
        list().performItemClick(null, index, 0);
        settle();
        // Reads the server message at the same index, relying on the list showing messages in
        // server order.
        return mServer.server().getData().getAsJsonArray("InboxMsgs").get(index).getAsJsonObject();
    }

    @Test
    public void openingAMessageShowsItAndMarksItReadOnTheServer() {
        // Four messages, the first still marked unread in its list text.
        assertEquals(4, list().getAdapter().getCount());
        assertTrue(list().getAdapter().getItem(0).toString().contains(string(R.string.inbox_unread)));
        JsonObject msg = open(0);
        String page = textsOf(mActivity.findViewById(R.id.containerFl_inbox_activity_list));
        assertTrue(page.contains("Water supply will be suspended on 10 June, 10:00-14:00."));
        assertTrue(page.contains("2024/06/05"));
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                // The app-wide inbox model updates after the server reply, so the unread count is
                // polled until it is 2.
                return InboxMsgDataManager.sInboxMsgDataModel.getUnReadMsgCount() == 2;
            }
        });
        assertTrue(msg.get("IsRead").getAsBoolean());
    }

    @Test
    public void checkDetailOfALocalDialogMessageShowsItInADialog() {
        // Message 3 holds a local-dialog link, so Check detail shows a dialog and starts no page.
        open(3);
        mActivity.findViewById(R.id.checkDetailBtn_inbox_msg_fragment_detail).performClick();
        settle();
        assertTrue(textsOf(lastDialog()).contains("The clubhouse closes at 22:00 tonight."));
        assertNull(nextStartedActivity());
    }

    @Test
    public void checkDetailOfAnAnnouncementMessageOpensTheNotice() {
        // Message 1 points at notice 2.
        open(1);
        mActivity.findViewById(R.id.checkDetailBtn_inbox_msg_fragment_detail).performClick();
        settle();
        Intent notice = nextStartedActivity();
        assertEquals(AnnounceDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(2L, notice.getLongExtra(AnnounceDetailActivity.EXTRA_NOTICE_ID, 0));
        // After opening the notice the detail fragment is gone from the back stack.
        assertEquals(0, mActivity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
