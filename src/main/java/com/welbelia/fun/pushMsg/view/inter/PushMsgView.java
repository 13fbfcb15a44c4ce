/*
 * Declares what a push-message screen must do: besides its inherited view, bad-authority, app-page
 * and inbox contracts, open an announcement's detail by id and close itself.
 */
package com.welbelia.fun.pushMsg.view.inter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.fun.appPage.view.inter.AppPageStarterView;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgOperationsView;
import com.welbelia.utils.mvp.BaseView;

public interface PushMsgView extends BaseView, UserBadAuthorityView<UserInterface>, AppPageStarterView, InboxMsgOperationsView {

    /**
     * 去向现实公告详情页面
     */
    void showAnnounceUi(String id);

    void closePage();


}
