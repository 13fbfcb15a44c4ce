/*
 * Requests the disclaimer each time showDisclaimer runs and passes its title and HTML content to
 * the view; a failed request shows a toast instead.
 */
package com.welbelia.hkUtils.setting.presenter;

import com.welbelia.hkUtils.setting.modle.SettingDataManager;
import com.welbelia.hkUtils.setting.modle.bean.DisclaimerBean;
import com.welbelia.hkUtils.setting.view.inter.DisclaimerView;
import com.welbelia.utils.mvp.RxPresenter;

import rx.functions.Action1;

/** Loads the current estate's disclaimer for the view to show. */
public class DisclaimerPresenter<V extends DisclaimerView> extends RxPresenter<V> {

    public void showDisclaimer() {
        keep(SettingDataManager.getDisclaimerObservable().subscribe(new Action1<DisclaimerBean>() {
            @Override
            public void call(DisclaimerBean bean) {
                // The reply may arrive after the page has detached, so the view is only touched
                // while it is still attached.
                if (isViewAttached()) {
                    getView().showDisclaimerUi(bean.getTitle(), bean.getContent());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toastError(throwable);
            }
        }));
    }
}
