/*
 * Loads the view user's messages through InboxMsgDataManager and passes them to the list view
 * unchanged, or reports the error and shows the failure state. Each callback first checks that the
 * view is still attached.
 */
package com.welbelia.fun.inboxMsg.presenter;

import com.welbelia.fun.inboxMsg.model.InboxMsgDataManager;
import com.welbelia.fun.inboxMsg.model.bean.InboxMsgBean;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgListView;
import com.welbelia.utils.mvp.RxPresenter;

import java.util.List;

import rx.functions.Action1;

public class InboxMsgListPresenter extends RxPresenter<InboxMsgListView> {

    public void updateInboxMsgList() {
        if (!isViewAttached()) {
            return;
        }
        // The list is neither filtered nor reordered here, so the rows follow the server's order.
        keep(InboxMsgDataManager.sInboxMsgDataModel.getInboxMsgListObservable(getView())
                .subscribe(new Action1<List<InboxMsgBean>>() {
                    @Override
                    public void call(List<InboxMsgBean> list) {
                        if (isViewAttached()) {
                            getView().showInboxMsgListUi(list);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            showError(throwable);
                            getView().showFailInboxMsgListUi();
                        }
                    }
                }));
    }
}
