/*
 * Walks the announcement flow. startClassList records an AnnounceActivity intent, which is
 * launched to show the list of types. Clicking a type, and then a notice, each records the next
 * start. listOf launches from an intent and waits until the list has an adapter, because the
 * server data loads asynchronously.
 */
package com.welbelia.fun.oldAnnounce;

import android.content.Intent;
import android.widget.ListView;

import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.wheelock.oasis.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Announcements: the type list, a type's notices, a notice's detail page (three stages, as configured). */
public class AnnounceActivityTest extends AppTestBase {

    private static ListView listOf(Intent intent) {
        final ListView list = (ListView) launch(AnnounceActivity.class, intent).findViewById(R.id.listLv_inbox_activity_list);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null;
            }
        });
        return list;
    }

    @Test
    public void typesLeadToTheirNoticesAndANoticeToItsDetail() {
        AnnounceActivity.startClassList(RuntimeEnvironment.getApplication());
        ListView types = listOf(nextStartedActivity());
        // The server supplies two types, and item 0 is the plain type name.
        assertEquals(2, types.getAdapter().getCount());
        assertEquals("Estate Notices", types.getAdapter().getItem(0));

        // Position 1 picks the second type, whose notices the next launched page must list.
        types.performItemClick(null, 1, 0);
        ListView notices = listOf(nextStartedActivity());
        assertEquals(2, notices.getAdapter().getCount());
        assertTrue(notices.getAdapter().getItem(0).toString().startsWith("Residents' satisfaction survey"));

        notices.performItemClick(null, 1, 0);
        Intent detail = nextStartedActivity();
        assertEquals(AnnounceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second notice in the list is notice 5 in the server data; 0 is only the default
        // returned when the extra is missing.
        assertEquals(5L, detail.getLongExtra(AnnounceDetailActivity.EXTRA_NOTICE_ID, 0));
    }
}
