package com.welbelia.fun.inboxMsg.presenter;

import com.welbelia.fun.inboxMsg.model.InboxMsgDataManager;
import com.welbelia.fun.inboxMsg.model.bean.InboxMsgBean;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgListView;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class InboxMsgListPresenter extends BasePresenter<InboxMsgListView> {
    private Subscription mSubscription;

    public void updateInboxMsgList() {
        if (!isViewAttached()) {
            return;
        }
        mSubscription = InboxMsgDataManager.sInboxMsgDataModel.getInboxMsgListObservable(getView())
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
                            if (!ModelSourceExceptionUtils.dealException(throwable, getView(), true, 0)) {
                                throwable.printStackTrace();
                            }
                            getView().showFailInboxMsgListUi();
                        }
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
