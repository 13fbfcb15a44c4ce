/*
 * Keeps the shared unread count in InboxMsgDataManager current. With no user it stores 0 directly;
 * otherwise it requests the count, which the data model caches in doOnNext before this presenter's
 * onNext runs. The Listener callback carries no value, so a listener has to read getUnReadMsgCount
 * from the data model.
 */
package com.welbelia.fun.inboxMsg.presenter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.fun.inboxMsg.model.InboxMsgDataManager;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgGetUnReadMsgCountView;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import rx.functions.Action1;

/** Refreshes InboxMsgDataManager's unread count for the view's user, then tells the listener. */
public class InboxMsgGetUnReadMsgCountPresenter extends BasePresenter<InboxMsgGetUnReadMsgCountView> {
    private Listener mListener;

    public interface Listener {
        void getUnReadMsgCount();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** Logged out the count is 0; a failed fetch keeps the last count and tells nobody. */
    public void getUnReadMsgCount() {
        if (!isViewAttached()) {
            return;
        }
        // A null user here is treated as logged out.
        UserInterface user = UserJsonRequest.optionalUser(getView());
        if (user == null) {
            InboxMsgDataManager.sInboxMsgDataModel.setUnReadMsgCount(0);
            notifyListener();
            return;
        }
        // The count has already been cached when call runs, so the listener sees the new value;
        // this subscription is not passed to any keep.
        InboxMsgDataManager.sInboxMsgDataModel.getUnReadMsgCountObservable(user)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long count) {
                        notifyListener();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The listener is optional, and a presenter without one still updates the cached count.
     */
    private void notifyListener() {
        if (mListener != null) {
            mListener.getUnReadMsgCount();
        }
    }
}
