/*
 * Receives the outcome of AnnounceOperationPresenter's e-mail send. Success gets both the sent arg
 * and the server's result, and failure gets only the arg.
 */
package com.welbelia.AnnounceModule.view.inter;

import com.welbelia.AnnounceModule.model.AnnounceServerInterface;
import com.welbelia.AnnounceModule.model.bean.ResultBean;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.utils.mvp.BaseView;

public interface AnnounceOperationsView extends BaseView, UserBadAuthorityView<UserInterface> {
    void showSendEmailForNoticeSuccUi(AnnounceServerInterface.SendEmailForNoticeArg arg, ResultBean resultBean);

    /**
     * This is called both for a reply whose ResultType is not 1 and for a stream error, so no
     * result is passed.
     */
    void showSendEmailForNoticeFailUi(AnnounceServerInterface.SendEmailForNoticeArg arg);
}
