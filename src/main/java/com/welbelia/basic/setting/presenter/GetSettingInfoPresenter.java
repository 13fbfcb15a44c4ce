/*
 * Sends GetSettingInfo for the stored user and passes the parsed SettingInfo, or a bare failure,
 * to a listener rather than to the view. The request is built by a static method that
 * GetUserSettingInfoPresenter reuses. Replies are dropped once the view is detached.
 */
package com.welbelia.basic.setting.presenter;

import com.welbelia.basic.fun.BasicFunModule;
import com.welbelia.basic.setting.modle.bean.SettingInfo;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/** Requests the estate's setting info and reports it to the listener. */
public class GetSettingInfoPresenter<V extends BaseView> extends BasePresenter<V> {
    private Subscription mSubscription;
    private GetSettingInfoListener mListener;

    public interface GetSettingInfoListener {
        void getSucc(SettingInfo settingInfo);

        void getFail();
    }

    /** The GetSettingInfo request. */
    static Observable<SettingInfo> settingInfoObservable() {
        // Each call builds a new request for the stored user against BasicFunModule's server
        // option, with the reply parsed into SettingInfo.
        return UserJsonRequest.forStoredUser("GetSettingInfo", BasicFunModule.getInstance().getServerOption()).source(SettingInfo.class).Observable();
    }

    public void setGetSettingInfoListener(GetSettingInfoListener listener) {
        mListener = listener;
    }

    public void reqSettingInfo() {
        // Only the latest subscription is kept, and detachView cancels that one.
        mSubscription = settingInfoObservable().subscribe(new Action1<SettingInfo>() {
            @Override
            public void call(SettingInfo settingInfo) {
                // The listener must be set before the reply arrives; without a listener, or
                // without a view, the reply is dropped.
                if (isViewAttached() && mListener != null) {
                    mListener.getSucc(settingInfo);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached() && mListener != null) {
                    mListener.getFail();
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
