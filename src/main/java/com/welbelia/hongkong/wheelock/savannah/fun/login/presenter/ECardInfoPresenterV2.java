/*
 * Loads the content string for one e-card id after the view supplies a user through its login
 * action, then reports the outcome to an optional listener and to the attached view.
 * updateECardInfo shows the loading state and chains the view's login observable into the data
 * model's request with flatMap. On success it stores the string, which getContentStr returns. On
 * error it sorts the failure into a common, empty, authority or generic case. The listener is told
 * before the view-attached check; detachView cancels the request held in mSubscription.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.presenter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.fun.ecard.model.ECardDataManager;
import com.welbelia.fun.ecard.model.ECardServerInterface;
import com.welbelia.fun.ecard.view.inter.ECardInfoView;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.utils.serverrequest.RequestStatus;

import java.util.NoSuchElementException;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class ECardInfoPresenterV2 extends BasePresenter<ECardInfoView> {


    /**
     * Optional callback installed by setListener; it hears every success and failure even when no
     * view is attached.
     */
    private OnECardInfoListener mListener;

    /**
     * Holds the subscription of the most recent updateECardInfo call so detachView can cancel it.
     */
    private Subscription mSubscription;

    private String mECardId;
    /**
     * Last content received while a view was attached; stays null until the first such success.
     */
    String mContentStr;

    public ECardInfoPresenterV2(String BuzObjId) {
        this.mECardId = BuzObjId;
    }

    public void updateECardInfo() {
        if (!isViewAttached())
            return;

        getView().showLoadingECardInfoUi();

        // Built once per update with only the id; the user is filled in later inside flatMap, once
        // the login action emits.
        final ECardServerInterface.GetECardInfoArg lArg = new ECardServerInterface.GetECardInfoArg(mECardId);

        mSubscription =
                getView().showUserLoginUiAction()
                        .flatMap(new Func1<UserInterface, Observable<String>>() {
                            @Override
                            public Observable<String> call(UserInterface pUserBean) {
                                // Mutates the shared argument before the request observable is
                                // created, so the request is made for the user the login action
                                // produced.
                                lArg.setUser(pUserBean);
                                return ECardDataManager.sECardDataModel.GetECardInfoObservable(lArg).Observable();
                            }
                        })
                        .subscribe(new Action1<String>() {
                                       @Override
                                       public void call(String pContentStr) {

                                           // The listener is notified first, so it receives the
                                           // result even if the view has gone by the time the
                                           // request completes.
                                           if (mListener != null)
                                               mListener.onGetECardInfoSucc(pContentStr);

                                           if (!isViewAttached())
                                               return;

                                           mContentStr = pContentStr;
                                           getView().showECardInfoUi();
                                       }
                                   },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(final Throwable throwable) {

                                        if (mListener != null)
                                            mListener.onGetECardInfoFail(throwable);

                                        if (!isViewAttached())
                                            return;

                                        // Failures the shared utility recognises are handled
                                        // there; the presenter then only switches the view to the
                                        // failed state.
                                        if (ModelSourceExceptionUtils.dealCommonException(throwable, getView())) {
                                            getView().showFailECardInfoUi();
                                            return;
                                        }

                                        // A NoSuchElementException means no content came back, so
                                        // the empty state is shown instead of the failure state.
                                        if (throwable instanceof NoSuchElementException) {

                                            getView().showEmptyECardInfoUi();
                                            return;
                                        }

                                        // Every remaining error shows the failure state first; the
                                        // branches below only add extra handling.
                                        getView().showFailECardInfoUi();
                                        if (throwable instanceof ErrorCodeException) {
                                            RequestStatus lRequestStatus = ((ErrorCodeException) throwable).getRequestStatus();

                                            // The view is cast to UserBadAuthorityView, so the
                                            // attached view must implement it or this line throws;
                                            // a true result ends the handling.
                                            if (CommonBadAuthorityErrorCodeViewUtils.dealErrorCodeNeedView((UserBadAuthorityView) getView(), lRequestStatus))
                                                return;

                                            int stateCode = lRequestStatus.getStateCode();
                                            String stateMsg = lRequestStatus.getStateMsg();

                                        } else {
                                            // Any error without a request status gets the generic
                                            // "failed to get data" toast, and its stack trace is
                                            // printed.
                                            showInfo(com.welbelia.do_visit.R.string.util_toast_failed_get_data);
                                            throwable.printStackTrace();
                                        }
                                    }
                                });
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Only cancels if a request was started and is still live; it runs after the base class
        // detaches the view.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    public String getContentStr() {
        return mContentStr;
    }

    /*
     *****************
     *****************      SET LISTENER
     *****************
     */
    public ECardInfoPresenterV2 setListener(OnECardInfoListener pListener) {
        // Returns this so the call can be chained right after construction.
        mListener = pListener;
        return this;
    }

    public interface OnECardInfoListener {
        void onGetECardInfoSucc(String pContentStr);

        void onGetECardInfoFail(Throwable pThrowable);
    }
}
