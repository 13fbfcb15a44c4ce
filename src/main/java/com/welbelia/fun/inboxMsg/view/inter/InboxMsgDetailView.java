/*
 * Callbacks for a message page's states: loading, no matching message, request failed, and loaded.
 */
package com.welbelia.fun.inboxMsg.view.inter;

import com.welbelia.utils.mvp.BaseView;

/** The load states of one message. */
public interface InboxMsgDetailView extends BaseView {
    void showLoadingInboxMsgDetailUi();

    void showEmptyInboxMsgDetailUi();

    void showFailInboxMsgDetailUi();

    void showInboxMsgDetailUi();
}
