package com.welbelia.fun.inboxMsg.view.inter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.utils.mvp.BaseView;

/** The view whose user's unread count is fetched. */
public interface InboxMsgGetUnReadMsgCountView extends BaseView, UserBadAuthorityView<UserInterface> {
}
