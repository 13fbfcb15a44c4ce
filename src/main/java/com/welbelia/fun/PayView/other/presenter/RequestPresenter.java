/*
 * Base for the pay-screen presenters. request subscribes to an Observable and hands the
 * subscription to keep. It routes the result or the error to callbacks only while a view is
 * attached, and toastError is the default error handler.
 */
package com.welbelia.fun.PayView.other.presenter;

import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.mvp.RxPresenter;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.utils.resource.L;

import rx.Observable;
import rx.functions.Action1;

/** A presenter whose requests end with detachView and reach only an attached view. */
public class RequestPresenter<V extends BaseView> extends RxPresenter<V> {
    /** Error handling that only logs. */
    protected static final Action1<Throwable> LOG_ONLY = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            L.e("RequestPresenter", "request failed: %s", throwable);
        }
    };

    /** onFail null: toastError. */
    protected <T> void request(Observable<T> observable, final Action1<T> onSucc, final Action1<Throwable> onFail) {
        keep(observable.subscribe(new Action1<T>() {
            @Override
            public void call(T data) {
                // A reply that arrives after the view detaches is dropped rather than reaching a
                // missing view.
                if (isViewAttached()) {
                    onSucc.call(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Every error is logged first, even when the view is gone and no handler runs.
                LOG_ONLY.call(throwable);
                if (!isViewAttached()) {
                    return;
                }
                // A caller-supplied handler replaces the toast entirely. To get both, the handler
                // calls toastError itself, as MerchantPayWayPresenter does.
                if (onFail != null) {
                    onFail.call(throwable);
                } else {
                    toastError(throwable);
                }
            }
        }));
    }

    /** A network toast, or the server's StateMsg; nothing for anything else. */
    @Override
    protected void toastError(Throwable throwable) {
        ModelSourceExceptionUtils.dealException(throwable, getView(), false, 0);
    }
}
