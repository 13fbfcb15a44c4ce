package com.welbelia.fun.inboxMsg.model.bean;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.io.Serializable;

/** One inbox message. ClassID and MsgID mean what they mean in a push message. */
public class InboxMsgBean implements Serializable {
    private String InboxMsgId;
    private String ClassID;
    private String MsgID;
    private String Content;
    /** "yyyy-MM-dd HH:mm:ss" */
    private String AddTime;
    /** "showLocalDialog": the detail button shows the content in a dialog. */
    private String MsgModuleType;
    private boolean IsRead;

    public String getInboxMsgId() {
        return InboxMsgId;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getMsgID() {
        return MsgID;
    }

    public String getContent() {
        return Content;
    }

    public DateTime getAddTime() {
        return DateTime.parse(AddTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public String getMsgModuleType() {
        return MsgModuleType;
    }

    public boolean isRead() {
        return IsRead;
    }
}
