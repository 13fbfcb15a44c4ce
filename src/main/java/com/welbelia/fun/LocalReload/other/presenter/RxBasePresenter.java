package com.welbelia.fun.LocalReload.other.presenter;

import com.welbelia.do_visit.R;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** A presenter whose requests are cancelled when its view detaches. */
public class RxBasePresenter<V extends BaseView> extends BasePresenter<V> {
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected void keep(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /** Toast of a failed request: network error, the server's message, or "failed to get data". */
    protected void toastError(Throwable throwable) {
        if (ModelSourceExceptionUtils.dealCommonException(throwable, getView())) {
            return;
        }
        if (throwable instanceof ErrorCodeException) {
            showInfo(((ErrorCodeException) throwable).getRequestStatus().getStateMsg());
        } else {
            showInfo(R.string.util_toast_failed_get_data);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        mSubscriptions.clear();
    }
}
