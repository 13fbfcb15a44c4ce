/*
 * Loads the setting detail for one asking page and keeps the latest bean for later reads through
 * getSettingInfoBean(). The view first sees the loading state, then the detail, an empty state or
 * a failure. Detaching cancels the latest request.
 */
package com.welbelia.basic.settinginfo.presenter;

import com.welbelia.basic.fun.BasicFunModule;
import com.welbelia.basic.settinginfo.model.SettingInfoServerInterface;
import com.welbelia.basic.settinginfo.model.bean.SettingInfoBean;
import com.welbelia.basic.settinginfo.view.inter.SettingInfoDetailView;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import java.util.NoSuchElementException;

import rx.Subscription;
import rx.functions.Action1;

/** Loads the setting detail for a page, keeps the latest and reports to the view. */
public class SettingInfoDetailPresenter extends BasePresenter<SettingInfoDetailView> {
    private Subscription mSubscription;
    private SettingInfoBean mSettingInfoBean;

    public void updateSettingInfoDetail(int fromType) {
        // Without a view, nothing is requested at all, not even the loading state.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoadingSettingInfoDetailUi();
        // This arg is built only to hand back to the view, so it can tell which page the detail
        // was for; the request sends fromType itself.
        final SettingInfoServerInterface.GetSettingInfoDetailArg arg = new SettingInfoServerInterface.GetSettingInfoDetailArg(fromType);
        mSubscription = UserJsonRequest.forStoredUser("GetSettingInfoDetail", BasicFunModule.getInstance().getServerOption(), "FromType", fromType)
                .source(SettingInfoBean.class).Observable()
                .subscribe(new Action1<SettingInfoBean>() {
                    @Override
                    public void call(SettingInfoBean bean) {
                        // The bean is stored before the view check, so it is kept even when the
                        // view has gone.
                        mSettingInfoBean = bean;
                        if (isViewAttached()) {
                            getView().showSettingInfoDetailUi(arg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A NoSuchElementException is shown as the empty state, and any other
                        // error as the failure state.
                        if (throwable instanceof NoSuchElementException) {
                            getView().showEmptySettingInfoDetailUi();
                        } else {
                            getView().showFailSettingInfoDetailUi();
                        }
                    }
                });
    }

    /**
     * Returns null until the first success; a later failure keeps the previous bean.
     */
    public SettingInfoBean getSettingInfoBean() {
        return mSettingInfoBean;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
