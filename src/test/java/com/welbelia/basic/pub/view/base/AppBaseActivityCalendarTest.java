package com.welbelia.basic.pub.view.base;

import android.Manifest;
import android.net.Uri;

import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.utils.helper.Helper_SpV2;
import com.welbelia.wheelock.oasis.R;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** /Calendar/SaveToCalendar and /Calendar/DeleteCalendar links: system-calendar events and their stored links. */
public class AppBaseActivityCalendarTest extends AppTestBase {
    private PlainPageActivity mHost;
    private ShadowContentResolver mCalendar;

    @Before
    public void setUp() {
        logIn("10001");
        // Granted before launch so the save path can write to the calendar without a permission
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        mHost = launch(PlainPageActivity.class);
        mCalendar = Shadows.shadowOf(mHost.getContentResolver());
    }

    private void open(String page, String data) {
        // The data is a JSON array with quotes, braces and spaces, so it is URI-encoded to survive
        // as one query value. settle runs the handling to completion before the caller inspects
        // anything.
        mHost.getAppPageStarterPresenter().startAppPage("App://com.welbelia.local/Calendar/" + page + "?data=" + Uri.encode(data), "html");
        settle();
    }

    /**
     * Builds one entry with a fixed title, close time and location, plus reminders of 900 and 3600
     * seconds, which the save test reads back as 15 and 60 minutes.
     */
    private static String entry(long id, int type, String start) {
        return "{\"id\":" + id + ",\"type\":" + type + ",\"title\":\"Pool\",\"startTime\":\"" + start
                + "\",\"closeTime\":\"2024-07-01 11:30:00\",\"location\":\"Club\",\"remindTime\":[900,3600]}";
    }

    /**
     * true returns the URIs of delete statements, false the URIs of insert statements, each in the
     * order issued.
     */
    private List<String> eventUris(boolean deleted) {
        List<String> uris = new ArrayList<>();
        if (deleted) {
            for (ShadowContentResolver.DeleteStatement d : mCalendar.getDeleteStatements()) {
                uris.add(d.getUri().toString());
            }
        } else {
            for (ShadowContentResolver.InsertStatement i : mCalendar.getInsertStatements()) {
                uris.add(i.getUri().toString());
            }
        }
        return uris;
    }

    private String link(String key) {
        // Each link map is stored as a JSON object string keyed by entry id; "" is the default
        // when nothing is stored.
        return (String) Helper_SpV2.get(mHost, key, "");
    }

    @Test
    public void saveWritesTheEventWithItsRemindersAndLinksIt() throws Exception {
        open("SaveToCalendar", "[" + entry(5, 0, "2024-07-01 10:30:45") + "]");

        // Statements are read by position: the event first, then one reminder per remindTime
        // value, in order.
        ShadowContentResolver.InsertStatement event = mCalendar.getInsertStatements().get(0);
        assertEquals("content://com.android.calendar/events", event.getUri().toString());
        assertEquals("Pool", event.getContentValues().getAsString("title"));
        // dtstart is compared with Joda's millis for the same local time, so the seconds in
        // startTime must be kept.
        assertEquals(new DateTime(2024, 7, 1, 10, 30, 45).getMillis(), (long) event.getContentValues().getAsLong("dtstart"));
        assertEquals(15, (int) mCalendar.getInsertStatements().get(1).getContentValues().getAsInteger("minutes"));
        assertEquals(60, (int) mCalendar.getInsertStatements().get(2).getContentValues().getAsInteger("minutes"));
        // A type-0 entry with id 5 becomes key "5" of the insert_calendar_event map.
        assertTrue(new JSONObject(link("insert_calendar_event")).has("5"));
        assertTrue(textsOf(lastDialog()).contains(string(R.string.the_record_is_saved_to_calendar)));
    }

    @Test
    public void deleteRemovesTheLinkedEventsAndTheirLinks() throws Exception {
        open("SaveToCalendar", "[" + entry(5, 0, "2024-07-01 10:30:00") + "," + entry(6, 2, "2024-07-02 10:30:00") + "]");
        // The type-2 entry is linked under lease_insert_calendar_event; its stored value is the
        // calendar event id that the delete must target.
        long lease = new JSONObject(link("lease_insert_calendar_event")).getLong("6");

        open("DeleteCalendar", "[{\"id\":5,\"type\":0},{\"id\":6,\"type\":2}]");
        assertEquals(string(R.string.str_success_delete_calendar), lastToast());
        // One delete per entry, two in total, and afterwards both maps remain as empty objects
        // "{}" rather than disappearing.
        assertEquals(2, eventUris(true).size());
        assertTrue(eventUris(true).contains("content://com.android.calendar/events/" + lease));
        assertEquals("{}", link("insert_calendar_event"));
        assertEquals("{}", link("lease_insert_calendar_event"));
    }

    @Test
    public void deletingAClubBookingDropsItsLink() {
        open("SaveToCalendar", "[" + entry(77, 1, "2024-07-01 10:30:00") + "]");
        // A type-1 entry goes to the club-booking map instead of preferences. Its event id is held
        // as a double and cast to long to build the event URI.
        double event = AppBaseActivity.getChbBookIdCalendarIdKeyValueArray(mHost).get(77);
        assertTrue(event > 0);

        open("DeleteCalendar", "[{\"id\":77,\"type\":1}]");
        assertEquals("content://com.android.calendar/events/" + (long) event, eventUris(true).get(0));
        Double linked = AppBaseActivity.getChbBookIdCalendarIdKeyValueArray(mHost).get(77);
        // Either a removed key or a zero value counts as the link being gone.
        assertTrue(String.valueOf(linked), linked == null || linked == 0);
    }
}
