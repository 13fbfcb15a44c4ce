/*
 * Decides what the editor view shows. A null id gets the addition UI at once. Any other id shows
 * loading, fetches the user's whole message list through InboxMsgDataManager, searches it for that
 * id and hands the match's fields to the view. A miss ends in the empty state and an error ends in
 * the failure state. The subscription is passed to keep.
 */
package com.welbelia.fun.inboxMsg.presenter;

import com.welbelia.fun.inboxMsg.model.InboxMsgDataManager;
import com.welbelia.fun.inboxMsg.model.InboxMsgServerInterface;
import com.welbelia.fun.inboxMsg.model.bean.InboxMsgBean;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgEditorView;
import com.welbelia.utils.mvp.RxPresenter;

import java.util.List;

import rx.functions.Action1;

/** Fills the editor: empty for an addition, else with the user's message of that id. */
public class InboxMsgEditorPresenter extends RxPresenter<InboxMsgEditorView> {
    private final String mInboxMsgId;

    /** A null id means a new message. */
    public InboxMsgEditorPresenter(String inboxMsgId) {
        mInboxMsgId = inboxMsgId;
    }

    public void updateInboxMsgEditor() {
        if (!isViewAttached()) {
            return;
        }
        // A new message needs no server call.
        if (mInboxMsgId == null) {
            getView().showInboxMsgAdditionUi();
            return;
        }
        getView().showLoadingInboxMsgDetailUi();
        // There is no single-message request here, so the whole list is loaded and searched.
        keep(InboxMsgDataManager.sInboxMsgDataModel.getInboxMsgListObservable(getView())
                .subscribe(new Action1<List<InboxMsgBean>>() {
                    @Override
                    public void call(List<InboxMsgBean> list) {
                        // The view may have been detached while the request ran.
                        if (!isViewAttached()) {
                            return;
                        }
                        for (InboxMsgBean bean : list) {
                            // Calling equals on the stored, non-null id means a bean with a null
                            // id cannot throw; the first match wins.
                            if (mInboxMsgId.equals(bean.getInboxMsgId())) {
                                getView().showInboxMsgDetailUi();
                                getView().showInboxMsgModificationUi(new InboxMsgServerInterface.UploadInboxMsgArg(bean));
                                return;
                            }
                        }
                        // Reached when no message has the id, including when the list is empty.
                        getView().showEmptyInboxMsgDetailUi();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            showError(throwable);
                            getView().showFailInboxMsgDetailUi();
                        }
                    }
                }));
    }
}
