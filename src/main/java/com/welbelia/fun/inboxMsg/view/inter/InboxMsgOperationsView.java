package com.welbelia.fun.inboxMsg.view.inter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.utils.mvp.BaseView;

/** The view whose user marks messages read. */
public interface InboxMsgOperationsView extends BaseView, UserBadAuthorityView<UserInterface> {
}
