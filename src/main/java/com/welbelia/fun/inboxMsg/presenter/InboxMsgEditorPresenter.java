package com.welbelia.fun.inboxMsg.presenter;

import com.welbelia.fun.inboxMsg.model.InboxMsgDataManager;
import com.welbelia.fun.inboxMsg.model.InboxMsgServerInterface;
import com.welbelia.fun.inboxMsg.model.bean.InboxMsgBean;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgEditorView;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/** Fills the editor: empty for an addition, else with the user's message of that id. */
public class InboxMsgEditorPresenter extends BasePresenter<InboxMsgEditorView> {
    private final String mInboxMsgId;
    private Subscription mSubscription;

    /** A null id means a new message. */
    public InboxMsgEditorPresenter(String inboxMsgId) {
        mInboxMsgId = inboxMsgId;
    }

    public void updateInboxMsgEditor() {
        if (!isViewAttached()) {
            return;
        }
        if (mInboxMsgId == null) {
            getView().showInboxMsgAdditionUi();
            return;
        }
        getView().showLoadingInboxMsgDetailUi();
        mSubscription = InboxMsgDataManager.sInboxMsgDataModel.getInboxMsgListObservable(getView())
                .subscribe(new Action1<List<InboxMsgBean>>() {
                    @Override
                    public void call(List<InboxMsgBean> list) {
                        if (!isViewAttached()) {
                            return;
                        }
                        for (InboxMsgBean bean : list) {
                            if (mInboxMsgId.equals(bean.getInboxMsgId())) {
                                getView().showInboxMsgDetailUi();
                                getView().showInboxMsgModificationUi(new InboxMsgServerInterface.UploadInboxMsgArg(bean));
                                return;
                            }
                        }
                        getView().showEmptyInboxMsgDetailUi();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            if (!ModelSourceExceptionUtils.dealException(throwable, getView(), true, 0)) {
                                throwable.printStackTrace();
                            }
                            getView().showFailInboxMsgDetailUi();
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
