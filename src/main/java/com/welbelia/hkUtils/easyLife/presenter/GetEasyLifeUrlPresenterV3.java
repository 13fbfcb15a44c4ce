/*
 * Requests the stored user's GetEasyLifeUrl reply for a type, keeps it in mWebUrlBean for
 * getWebUrlString, and tells the view about loading, success, empty or failure. The reply is
 * stored whether or not the view is attached, and detachView unsubscribes to stop later callbacks.
 */
package com.welbelia.hkUtils.easyLife.presenter;

import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.basic.fun.BasicFunModule;
import com.welbelia.hkUtils.easyLife.model.bean.EasyLifeUrlBean;
import com.welbelia.hkUtils.easyLife.view.inter.GetEasyLifeUrlViewV3;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import java.util.NoSuchElementException;

import rx.Subscription;
import rx.functions.Action1;

/** Requests the web URL of a type (GetEasyLifeUrl) and keeps the last reply. */
public class GetEasyLifeUrlPresenterV3 extends BasePresenter<GetEasyLifeUrlViewV3> {
    private Subscription mSubscription;
    private EasyLifeUrlBean mWebUrlBean;

    public void getWebUrl(final long type) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is shown before the request starts; each outcome below then calls exactly one
        // other view callback if the view is still attached.
        getView().showLoadingGetWebUrlUi();
        mSubscription = UserJsonRequest.forStoredUser("GetEasyLifeUrl", BasicFunModule.getInstance().getServerOption(), "Type", type)
                .source(EasyLifeUrlBean.class).Observable()
                .subscribe(new Action1<EasyLifeUrlBean>() {
                    @Override
                    public void call(EasyLifeUrlBean bean) {
                        mWebUrlBean = bean;
                        if (isViewAttached()) {
                            getView().showGetWebUrlSuccUi(type);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Cleared before the attach check, so a failed request never leaves the
                        // previous reply readable.
                        mWebUrlBean = null;
                        if (!isViewAttached()) {
                            return;
                        }
                        if (throwable instanceof ErrorCodeException
                                && ((ErrorCodeException) throwable).getRequestStatus().getStateCode() == CommonBadAuthorityErrorCodeViewUtils.CODE_IDENTITY_INVALID) {
                            // An invalid identity reuses the success callback with the code in
                            // place of a type, so the view tells the two apart by the value it
                            // receives.
                            getView().showGetWebUrlSuccUi(CommonBadAuthorityErrorCodeViewUtils.CODE_IDENTITY_INVALID);
                        } else if (throwable instanceof NoSuchElementException) {
                            getView().showEmptyGetWebUrlUi();
                        } else {
                            ModelSourceExceptionUtils.dealCommonException(throwable, getView());
                            getView().showFailGetWebUrlUi();
                        }
                    }
                });
    }

    /** The last reply, null before one or after a failure. */
    public EasyLifeUrlBean getWebUrlString() {
        return mWebUrlBean;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
