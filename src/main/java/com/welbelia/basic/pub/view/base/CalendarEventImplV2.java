/*
 * Holds one calendar event's title, start and end times, description, place, reminders and all-day
 * flag. The constructor fills every field once, and the getters read them back.
 */
package com.welbelia.basic.pub.view.base;

import org.joda.time.DateTime;

import java.util.List;

/**
 * One event for the system calendar. An empty reminder list means one reminder
 * getReminderMinutes() before the start.
 */
public class CalendarEventImplV2 {
    /**
     * getReminderMinutes() returns this value whatever the reminder list holds.
     */
    private static final int DEFAULT_REMINDER_MINUTES = 15;
    private final String mTitle;
    private final DateTime mStartDateTime;
    private final DateTime mEndDateTime;
    private final String mDescription;
    private final String mLocation;
    /**
     * Holds the minutes-before-start values exactly as passed: the same list object, which may be
     * empty or null.
     */
    private final List<Integer> mIntegerList;
    private final boolean mIsAllDay;

    /**
     * Nothing is checked here: nulls and an end before the start are stored as given.
     */
    public CalendarEventImplV2(String title, DateTime startDateTime, DateTime endDateTime, String description,
                               String location, List<Integer> reminderMinutes, boolean isAllDay) {
        mTitle = title;
        mStartDateTime = startDateTime;
        mEndDateTime = endDateTime;
        mDescription = description;
        mLocation = location;
        mIntegerList = reminderMinutes;
        mIsAllDay = isAllDay;
    }

    public String getTitle() {
        return mTitle;
    }

    public DateTime getStartDateTime() {
        return mStartDateTime;
    }

    public DateTime getEndDateTime() {
        return mEndDateTime;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getLocation() {
        return mLocation;
    }

    /**
     * Always returns 15, the fixed default; it is never derived from mIntegerList.
     */
    public int getReminderMinutes() {
        return DEFAULT_REMINDER_MINUTES;
    }

    public boolean isAllDay() {
        return mIsAllDay;
    }

    public List<Integer> getIntegerList() {
        return mIntegerList;
    }
}
