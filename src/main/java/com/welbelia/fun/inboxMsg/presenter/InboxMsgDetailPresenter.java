package com.welbelia.fun.inboxMsg.presenter;

import com.welbelia.fun.inboxMsg.view.inter.InboxMsgDetailView;
import com.welbelia.utils.mvp.BasePresenter;

/** The presenter of one message's page; the page shows the message it was built with. */
public class InboxMsgDetailPresenter extends BasePresenter<InboxMsgDetailView> {
    private final String mInboxMsgId;

    public InboxMsgDetailPresenter(String inboxMsgId) {
        mInboxMsgId = inboxMsgId;
    }
}
