/*
 * Defines the notice module's request arguments. AnnounceArg writes the module's version and type
 * into every body and adds one id under a caller-chosen key. SendEmailForNoticeArg adds the
 * address string to that body. The version and type are read from the AnnounceMvpModule singleton
 * when the body is filled.
 */
package com.welbelia.AnnounceModule.model;

import com.google.gson.JsonObject;
import com.welbelia.AnnounceModule.AnnounceMvpModule;
import com.welbelia.utils.serverrequest.UserJsonRequest;

/** The notice module's requests. */
public class AnnounceServerInterface {

    /** Every notice request carries the module's API version and type, and optionally one id. */
    public static class AnnounceArg extends UserJsonRequest {
        /**
         * A null key means the request carries no id field, and mId is then ignored.
         */
        private final String mIdKey;
        private final long mId;

        public AnnounceArg(String methodName, String idKey, long id) {
            super(AnnounceMvpModule.getInstance(), methodName);
            mIdKey = idKey;
            mId = id;
        }

        @Override
        protected void putMore(JsonObject jsonData) {
            // These values are read when the body is filled, not when the arg is constructed.
            jsonData.addProperty("Version", AnnounceMvpModule.getInstance().getVersion());
            jsonData.addProperty("Type", AnnounceMvpModule.getInstance().getType());
            // For example, key "NoticeId" with id 42 adds "NoticeId": 42 next to Version and Type.
            if (mIdKey != null) {
                jsonData.addProperty(mIdKey, mId);
            }
        }
    }

    /** Sends a notice to comma-separated e-mail addresses. */
    public static class SendEmailForNoticeArg extends AnnounceArg {
        private final String mEmails;

        public SendEmailForNoticeArg(long noticeId, String emails) {
            super("SendEmailForNotice", "NoticeId", noticeId);
            mEmails = emails;
        }

        @Override
        protected void putMore(JsonObject jsonData) {
            // The parent call goes first, so the body holds Version, Type and NoticeId before
            // Emails.
            super.putMore(jsonData);
            jsonData.addProperty("Emails", mEmails);
        }
    }
}
