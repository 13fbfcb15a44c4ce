/*
 * Requests a day's visitor car park info through an RxJava chain: the view's login observable
 * supplies the user, which is set on the request argument before the data model call, and the
 * result is kept and reported to the view. Failures are reported too, with an extra dialog for a
 * permission-reject code, and detachView unsubscribes the stored subscription.
 */
package com.welbelia.fun.visitorregister.other.presenter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.fun.visitorregister.other.model.OtherDataModel;
import com.welbelia.fun.visitorregister.other.model.OtherServerInterface;
import com.welbelia.fun.visitorregister.other.model.bean.VisitorCarParkInfoBean;
import com.welbelia.fun.visitorregister.other.view.inter.GetVisitorCarParkInfoView;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Loads visitor car park info for a day once the view supplies a logged-in user, and
 * keeps the latest result.
 */
public class GetVisitorCarParkInfoPresenter extends BasePresenter<GetVisitorCarParkInfoView> {
    public void GetVisitorCarParkInfo(String date) {
        // Without a view there is no login action to call, so the request is skipped.
        if (!isViewAttached()) return;

        final OtherServerInterface.GetVisitorCarParkInfoArg arg = new OtherServerInterface.GetVisitorCarParkInfoArg(date);

        // The subscription is overwritten on each call, so only the latest request can be
        // cancelled by detachView.
        mSubscription = getView().showUserLoginUiAction()
                .flatMap(new Func1<UserInterface, Observable<VisitorCarParkInfoBean>>() {
                    @Override
                    public Observable<VisitorCarParkInfoBean> call(UserInterface user) {
                        // The same arg object gets the user here and is later passed to the
                        // success and fail callbacks, so the view learns which date was asked for.
                        arg.setUser(user);
                        return OtherDataModel.GetVisitorCarParkInfoObservable(arg);
                    }
                })
                .subscribe(new Action1<VisitorCarParkInfoBean>() {
                    @Override
                    public void call(VisitorCarParkInfoBean resultBean) {
                        // The result is stored before the view check, so getVisitorCarParkInfoBean
                        // returns it even if the view has detached meanwhile.
                        mVisitorCarParkInfoBean = resultBean;
                        if (!isViewAttached()) return;
                        getView().showGetVisitorCarParkInfoSuccUi(arg, resultBean);
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!isViewAttached()) return;



                        getView().showGetVisitorCarParkInfoFailUi(arg);

                        // Only an ErrorCodeException whose state code equals
                        // CODE_PERMISSION_REJECT adds the no-permission dialog; any error reaching
                        // this point has already had the fail UI shown.
                        if ((throwable instanceof ErrorCodeException)) {
                            if (((ErrorCodeException) throwable).getRequestStatus().getStateCode() == CommonBadAuthorityErrorCodeViewUtils.CODE_PERMISSION_REJECT) {
                                     showDialog(getContext().getString(com.welbelia.fun.visitorregister.R.string.you_no_pressiom));
                            }
                        }

                        throwable.printStackTrace();
                    }
                });
    }

    private VisitorCarParkInfoBean mVisitorCarParkInfoBean;

    public VisitorCarParkInfoBean getVisitorCarParkInfoBean() {
        return mVisitorCarParkInfoBean;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    private Subscription mSubscription;

}
