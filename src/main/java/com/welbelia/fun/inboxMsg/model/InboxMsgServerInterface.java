package com.welbelia.fun.inboxMsg.model;

import com.welbelia.fun.inboxMsg.model.bean.InboxMsgBean;

/** The inbox requests. */
public class InboxMsgServerInterface {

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
