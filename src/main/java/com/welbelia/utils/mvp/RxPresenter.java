package com.welbelia.utils.mvp;

import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.wheelock.oasis.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** A presenter whose kept requests are cancelled when its view detaches. */
public class RxPresenter<V extends BaseView> extends BasePresenter<V> {
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected void keep(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /** Toast of a failed request: network error, the server's message, or "failed to get data". */
    protected void toastError(Throwable throwable) {
        ModelSourceExceptionUtils.dealException(throwable, getView(), false, R.string.util_toast_failed_get_data);
    }

    /**
     * A failed request on a page whose view takes the bad-authority codes: a network toast, the
     * view's login/kick-out UI or the server's message; anything else is only printed.
     */
    protected void showError(Throwable throwable) {
        if (!ModelSourceExceptionUtils.dealException(throwable, getView(), true, 0)) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        mSubscriptions.clear();
    }
}
