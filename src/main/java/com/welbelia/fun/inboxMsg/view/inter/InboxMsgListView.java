/*
 * Callbacks for the list page: the fetched messages or a failure state, with UserBadAuthorityView
 * providing the login step before fetching.
 */
package com.welbelia.fun.inboxMsg.view.inter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.fun.inboxMsg.model.bean.InboxMsgBean;
import com.welbelia.utils.mvp.BaseView;

import java.util.List;

public interface InboxMsgListView extends BaseView, UserBadAuthorityView<UserInterface> {
    void showInboxMsgListUi(List<InboxMsgBean> list);

    void showFailInboxMsgListUi();
}
