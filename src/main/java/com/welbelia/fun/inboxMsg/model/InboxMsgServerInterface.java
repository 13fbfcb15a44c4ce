package com.welbelia.fun.inboxMsg.model;

import com.google.gson.JsonObject;
import com.welbelia.AnnounceModule.model.UserJsonDataRequest;
import com.welbelia.fun.inboxMsg.InboxMsgModule;
import com.welbelia.fun.inboxMsg.model.bean.InboxMsgBean;

/** The inbox requests. */
public class InboxMsgServerInterface {

    /** An inbox request with text fields given as key, value, key, value... */
    public static class InboxMsgArg extends UserJsonDataRequest {
        private final String[] mKeyValues;

        public InboxMsgArg(String methodName, String... keyValues) {
            super(InboxMsgModule.getInstance().getContext(), InboxMsgModule.getInstance().getServerOption(),
                    InboxMsgModule.getInstance().getLanguageMode(), methodName);
            mKeyValues = keyValues;
        }

        @Override
        protected void putArgs(JsonObject jsonData) {
            for (int i = 0; i + 1 < mKeyValues.length; i += 2) {
                jsonData.addProperty(mKeyValues[i], mKeyValues[i + 1]);
            }
        }
    }

    /** The editable fields of a message, as the editor starts from them. */
    public static class UploadInboxMsgArg {
        private final String mInboxMsgId;
        private final String mContent;

        public UploadInboxMsgArg(InboxMsgBean bean) {
            mInboxMsgId = bean.getInboxMsgId();
            mContent = bean.getContent();
        }
    }
}
