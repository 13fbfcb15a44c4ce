package com.welbelia.fun.PayView.other.presenter;

import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.utils.resource.L;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/** A presenter whose requests end with detachView and reach only an attached view. */
public class RequestPresenter<V extends BaseView> extends BasePresenter<V> {
    /** Error handling that only logs. */
    protected static final Action1<Throwable> LOG_ONLY = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            L.e("RequestPresenter", "request failed: %s", throwable);
        }
    };

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /** onFail null: toastError. */
    protected <T> void request(Observable<T> observable, final Action1<T> onSucc, final Action1<Throwable> onFail) {
        mSubscriptions.add(observable.subscribe(new Action1<T>() {
            @Override
            public void call(T data) {
                if (isViewAttached()) {
                    onSucc.call(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG_ONLY.call(throwable);
                if (!isViewAttached()) {
                    return;
                }
                if (onFail != null) {
                    onFail.call(throwable);
                } else {
                    toastError(throwable);
                }
            }
        }));
    }

    /** A network toast, or the server's StateMsg. */
    protected void toastError(Throwable throwable) {
        if (!ModelSourceExceptionUtils.dealCommonException(throwable, getView()) && throwable instanceof ErrorCodeException) {
            showInfo(((ErrorCodeException) throwable).getRequestStatus().getStateMsg());
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        mSubscriptions.clear();
    }
}
