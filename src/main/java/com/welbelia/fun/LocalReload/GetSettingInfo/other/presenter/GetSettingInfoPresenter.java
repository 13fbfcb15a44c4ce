/*
 * Runs the GetSettingInfo request for an attached GetSettingInfoView and routes the outcome back
 * to it. GetSettingInfo builds a fresh argument, subscribes to the Observable from OtherDataModel
 * and keeps the Subscription. On success the view gets the bean. On failure a toast is shown first
 * and then the view's fail callback runs. detachView cancels a request still in flight, and both
 * callbacks check attachment again because a reply can arrive after the view has gone.
 */
package com.welbelia.fun.LocalReload.GetSettingInfo.other.presenter;

import com.welbelia.do_visit.R;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.model.OtherDataModel;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.model.OtherServerInterface;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.model.bean.GetSettingInfoResultBean;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.view.inter.GetSettingInfoView;
import com.welbelia.utils.mvp.BasePresenter;

import rx.Subscription;
import rx.functions.Action1;

public class GetSettingInfoPresenter extends BasePresenter<GetSettingInfoView> {
    private Subscription mSubscription;

    public GetSettingInfoPresenter() {
        super();
    }

    /**
     * A second call while one is running overwrites mSubscription without cancelling the first, so
     * detachView then cancels only the latest request.
     */
    public void GetSettingInfo() {
        // With no view attached, nothing is sent and no callback runs.
        if (!isViewAttached()) {
            return;
        }
        // Both callbacks capture this same object, letting the view tell which request finished.
        final OtherServerInterface.GetSettingInfoArg lArg = new OtherServerInterface.GetSettingInfoArg("");
        mSubscription = OtherDataModel.GetSettingInfoObservable(lArg)
                .subscribe(new Action1<GetSettingInfoResultBean>() {
                    @Override
                    public void call(GetSettingInfoResultBean GetSettingInfoResult) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showGetSettingInfoSuccUi(lArg, GetSettingInfoResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!isViewAttached()) {
                            return;
                        }
                        showInfo(R.string.util_toast_failed_get_data);
                        getView().showGetSettingInfoFailUi(lArg);
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Skips the case where no request was ever made and the case where the subscription
        // already finished or was cancelled.
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }
}
