package com.welbelia.fun.inboxMsg.presenter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.fun.inboxMsg.model.InboxMsgDataManager;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgOperationsView;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import rx.functions.Action1;

/**
 * Tells the server, fire and forget, that the view's user has read a message; nothing is sent
 * while logged out or once the view is gone. The reply's unread count is cached.
 */
public class InboxMsgOperationPresenter extends BasePresenter<InboxMsgOperationsView> {

    public void markReadInboxMsg(String inboxMsgId) {
        markRead("InboxMsgId", inboxMsgId);
    }

    /** The message a push carried: by its class id and message id. */
    public void markReadInboxMsg4Jpush(String classId, String msgId, String alertStr) {
        markRead("ClassID", classId, "MsgID", msgId);
    }

    private void markRead(String... keyValues) {
        UserInterface user = isViewAttached() ? UserJsonRequest.optionalUser(getView()) : null;
        if (user == null) {
            return;
        }
        InboxMsgDataManager.sInboxMsgDataModel.markReadInboxMsgObservable(user, keyValues)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long count) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
