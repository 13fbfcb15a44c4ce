/*
 * Fetches the logged-in user's detail bean and reports the outcome to an optional listener and to
 * the attached view. updateUserDetail shows the loading state and subscribes to
 * getUserBeanObservable. That method waits for the view's login action, sets the emitted user on
 * the request argument, and then returns the model's detail request. A success stores the bean for
 * getUserBean. Errors are sorted into common, empty, server-message and generic cases. detachView
 * cancels the request held in mSubscription.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.presenter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.hongkong.wheelock.savannah.fun.login.model.UserDataManager;
import com.welbelia.hongkong.wheelock.savannah.fun.login.model.UserServerInterface;
import com.welbelia.hongkong.wheelock.savannah.fun.login.view.inter.UserDetailView;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.utils.serverrequest.RequestStatus;

import java.util.NoSuchElementException;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 功能：处理用户信息
 */

public class UserDetailPresenter extends BasePresenter<UserDetailView> {

    /**
     * Optional callback installed by setListener; it is called before the view-attached check, so
     * it hears results even without a view.
     */
    private OnUserDetailListener mListener;

    /**
     * Subscription of the latest updateUserDetail call, cancelled in detachView.
     */
    private Subscription mSubscription;

    /**
     * Bean from the last success that arrived while a view was attached; null before that.
     */
    UserLoginBean mUserBean;

    public void updateUserDetail() {
        if (!isViewAttached())
            return;

        getView().showLoadingUserDetailUi();

        mSubscription =
                getUserBeanObservable()
                    .subscribe(new Action1<UserLoginBean>() {
                                   @Override
                                   public void call(final UserLoginBean pUserBean) {

                                       if (mListener != null)
                                           mListener.onGetUserDetailSucc(pUserBean);

                                       if (!isViewAttached())
                                           return;

                                       // Stored before the view is told to show the detail UI, so
                                       // the view can read it through getUserBean at that moment.
                                       mUserBean = pUserBean;
                                       getView().showUserDetailUi();
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(final Throwable throwable) {

                                    if (mListener != null)
                                        mListener.onGetUserDetailFail(throwable);

                                    if (!isViewAttached())
                                        return;

                                    // Errors the shared utility handles itself only switch the
                                    // view to the failure state here.
                                    if (ModelSourceExceptionUtils.dealCommonException(throwable, getView())) {
                                        getView().showFailUserDetailUi();
                                        return;
                                    }

                                    // An empty result surfaces as NoSuchElementException and maps
                                    // to the empty state rather than the failure state.
                                    if (throwable instanceof NoSuchElementException) {
                                        getView().showEmptyUserDetailUi();
                                        return;
                                    }

                                    getView().showFailUserDetailUi();
                                    if (throwable instanceof ErrorCodeException) {
                                        RequestStatus lRequestStatus = ((ErrorCodeException) throwable).getRequestStatus();
                                        int stateCode = lRequestStatus.getStateCode();
                                        String stateMsg = lRequestStatus.getStateMsg();


                                        // Unlike the generic branch, a server error code shows the
                                        // server's own message text as the info message.
                                        showInfo(stateMsg);
                                    } else {
                                        // Errors without a request status get the generic "failed
                                        // to get data" toast plus a printed stack trace.
                                        showInfo(com.welbelia.do_visit.R.string.util_toast_failed_get_data);
                                        throwable.printStackTrace();
                                    }
                                }
                            });
    }


    // the user is set on the argument once login has completed
    public Observable<UserLoginBean> getUserBeanObservable() {
        final UserServerInterface.GetUserDetailArg lArg = new UserServerInterface.GetUserDetailArg();
        // The request observable is obtained once, before any user is set, and the flatMap returns
        // this same instance for each login emission.
        final Observable<UserLoginBean> lObservable = UserDataManager.sUserDataModel.getBuzObjDetailObservable(lArg).Observable();

        // Calls getView() directly, so a view must be attached when this is called.
        return getView().showUserLoginUiAction()
                .flatMap(new Func1<UserInterface, Observable<UserLoginBean>>() {
                    @Override
                    public Observable<UserLoginBean> call(UserInterface pUserBean) {
                        lArg.setUser(pUserBean);
                        return lObservable;
                    }
                });

    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Guards against a request that never started or has already finished before cancelling.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    public UserLoginBean getUserBean() {
        return mUserBean;
    }

    /*
     *****************
     *****************      SET LISTENER
     *****************
     */
    public UserDetailPresenter setListener(OnUserDetailListener pListener) {
        // Returns this for chained setup.
        mListener = pListener;
        return this;
    }

    public interface OnUserDetailListener {
        void onGetUserDetailSucc(UserLoginBean pUserBean);

        void onGetUserDetailFail(Throwable pThrowable);
    }
}
