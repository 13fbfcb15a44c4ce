/*
 * Sends the same GetSettingInfo request and reports the reply, or a failure, straight to the
 * attached home page view rather than through a listener. Detaching the view cancels the latest
 * request.
 */
package com.welbelia.basic.setting.presenter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.basic.setting.modle.bean.SettingInfo;
import com.welbelia.basic.setting.view.inter.UserSettingInfoView;
import com.welbelia.utils.mvp.BasePresenter;

import rx.Subscription;
import rx.functions.Action1;

/** Requests the setting info for the home page. */
public class GetUserSettingInfoPresenter<U extends UserInterface> extends BasePresenter<UserSettingInfoView<U>> {
    private Subscription mSubscription;

    public void reqSettingInfo() {
        // Each call starts a fresh request, and the previous subscription is replaced in
        // mSubscription.
        mSubscription = GetSettingInfoPresenter.settingInfoObservable().subscribe(new Action1<SettingInfo>() {
            @Override
            public void call(SettingInfo settingInfo) {
                if (isViewAttached()) {
                    getView().showSettingUiAction(settingInfo);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    // The view learns only that the request failed, not why.
                    getView().showFailSettingUiAction();
                }
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The base detach runs first; then the pending request is cancelled so no reply reaches a
        // detached view.
        super.detachView(retainInstance);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
