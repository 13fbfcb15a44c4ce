package com.welbelia.basic.pub.view.base;

/**
 * One entry of the data=[…] JSON of /Calendar/SaveToCalendar and /Calendar/DeleteCalendar.
 * Times are "yyyy-MM-dd HH:mm:ss"; remindTime holds seconds before the start (may be absent);
 * type 0 activity, 1 club-house booking, 2 lease; id is the booking's own id.
 */
public class SaveToCalendarBean {
    private long id;
    private int type;
    private String title;
    private String startTime;
    private String closeTime;
    private String description;
    private String location;
    private int[] remindTime;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public int[] getRemindTime() {
        return remindTime;
    }
}
