/*
 * Sends the stored user's GetBicycleBerthPeriod request and reports the parsed ResultBean, or the
 * failure, to the attached view. Each callback rechecks that the view is attached, and detachView
 * unsubscribes the held Subscription so that a late reply stops reaching the view. The same
 * argument object goes to both view callbacks so they can tell which request finished.
 */
package com.welbelia.fun.other.presenter;

import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.basic.fun.BasicFunModule;
import com.welbelia.fun.other.model.OtherServerInterface;
import com.welbelia.fun.other.model.bean.ResultBean;
import com.welbelia.fun.other.view.inter.GetBicycleBerthPeriodView;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import rx.Subscription;
import rx.functions.Action1;

/** Asks the logged-in user's bike-berth application period (GetBicycleBerthPeriod). */
public class GetBicycleBerthPeriodPresenter extends BasePresenter<GetBicycleBerthPeriodView> {
    private Subscription mSubscription;

    public void GetBicycleBerthPeriod() {
        if (!isViewAttached()) {
            return;
        }
        // The argument holds no fields and is handed only back to the view, not into the request.
        final OtherServerInterface.GetBicycleBerthPeriodArg arg = new OtherServerInterface.GetBicycleBerthPeriodArg();
        mSubscription = UserJsonRequest.forStoredUser("GetBicycleBerthPeriod", BasicFunModule.getInstance().getServerOption())
                .source(ResultBean.class).Observable()
                .subscribe(new Action1<ResultBean>() {
                    @Override
                    public void call(ResultBean result) {
                        if (isViewAttached()) {
                            getView().showGetBicycleBerthPeriodSuccUi(arg, result);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The fail UI is shown first for every error; the common and bad-authority
                        // handling below only adds to it.
                        getView().showGetBicycleBerthPeriodFailUi(arg);
                        // Bad-authority handling runs only when dealCommonException returns false,
                        // the error is an ErrorCodeException and the view implements
                        // UserBadAuthorityView; the exception's request status then picks the
                        // view's reaction.
                        if (!ModelSourceExceptionUtils.dealCommonException(throwable, getView())
                                && throwable instanceof ErrorCodeException && getView() instanceof UserBadAuthorityView) {
                            CommonBadAuthorityErrorCodeViewUtils.dealErrorCodeNeedView((UserBadAuthorityView<?>) getView(),
                                    ((ErrorCodeException) throwable).getRequestStatus());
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
