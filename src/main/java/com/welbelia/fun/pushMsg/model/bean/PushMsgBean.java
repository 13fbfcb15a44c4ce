/*
 * Holds one push message — class ID, message ID and alert text — as it travels from the JPush
 * listeners through EventBus or AppPushMsgActivity to PushMsgPresenter. It also implements
 * PageBuzObj so it can be used as a paged list item, with mutable pagination and row number. The
 * message ID is final, and the other constructor fields have no setters.
 */
package com.welbelia.fun.pushMsg.model.bean;

import com.welbelia.Module.moduleImpl.model.buzObj.PageBuzObj;

import java.io.Serializable;

public class PushMsgBean implements PageBuzObj, Serializable {

    private int mPagination;
    public static final String ID_LOCAL_ADDITION = "LOCAL_ADDITION_ID_PushMsg";
    private int mRowNumber;
    private String CurrentServerTime;
    private String mAlertStr;
    private final String mMsgId;
    private int mClassId;

    public String getAlertStr() {
        return mAlertStr;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public int getClassId() {
        return mClassId;
    }

    public String getCurrentServerTime() {
        return CurrentServerTime;
    }

    public PushMsgBean(int classId, String msgId, String alertStr) {
        mClassId = classId;
        mMsgId = msgId;
        mAlertStr = alertStr;
    }

    @Override
    public int getPagination() {
        return mPagination;
    }

    @Override
    public void setPagination(int pagination) {
        mPagination = pagination;
    }

    @Override
    public int getRowNumber() {
        return mRowNumber;
    }

    @Override
    public void setRowNumber(int rowNumber) {
        mRowNumber = rowNumber;
    }


    /**
     * Returns the server-time field, which the constructor does not set, so it is null for beans
     * built here.
     */
    @Override
    public String getStartTag() {
        return CurrentServerTime;
    }

    @Override
    public String getIdStr() {
        // The id is only the class ID as text, e.g. class 3 gives "3", so two messages of the same
        // class return the same id.
        return String.valueOf(mClassId);
    }

    /**
     * Builds an item with class ID 0 and empty message ID and alert text, for use with
     * ID_LOCAL_ADDITION.
     */
    public static PushMsgBean newAdditionInstance() {
        return new PushMsgBean(0,"","");
    }
}
