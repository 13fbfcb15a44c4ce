/*
 * Presenter for the app-update check. It reads the installed versionName, sends it as both
 * VersionName and VersionCode through OtherDataModel, and routes the reply to the attached view: a
 * non-zero update level gives the success UI, while zero or an error gives the failure UI.
 * GetAppVersionInfo keeps its subscription so that detachView can cancel it;
 * GetAppVersionInfoStart sends the same request with no view and no stored subscription.
 */
package com.welbelia.fun.UpdateApp.GetAppVersionInfo.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.welbelia.fun.UpdateApp.GetAppVersionInfo.model.OtherDataModel;
import com.welbelia.fun.UpdateApp.GetAppVersionInfo.model.bean.GetAppVersionInfoResultBean;
import com.welbelia.fun.UpdateApp.GetAppVersionInfo.view.inter.GetAppVersionInfoView;
import com.welbelia.utils.mvp.BasePresenter;

import rx.Subscription;
import rx.functions.Action1;

public class GetAppVersionInfoPresenter extends BasePresenter<GetAppVersionInfoView> {
    /**
     * Holds the latest subscription from GetAppVersionInfo, replaced on each call; detachView
     * unsubscribes it.
     */
    private Subscription mSubscription;
    /**
     * With isDemo false, the passed default is replaced by the installed versionName, or by "" if
     * the package lookup fails. With isDemo true, the default is returned unchanged.
     */
    public String getVersionNum(Context context, boolean isDemo, String defaultVersion) {
        if (!isDemo) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                // Flags 0 asks for the basic PackageInfo, which is enough to read versionName.
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo == null) {
                return "";
            }
            defaultVersion = packageInfo.versionName;
        }
        return defaultVersion;
    }

    /**
     * 获取版本更新信息
     *
     */
    public void GetAppVersionInfo() {
        // With no view attached, the method returns before any request is sent.
        if (!isViewAttached()) {
            return;
        }
        // isDemo is false, so the literal is never returned here. Both fields get the installed
        // versionName.
        String VersionName=getVersionNum(getContext(), false, "1.1.42-SNAPSHOT_240507");
        String VersionCode=getVersionNum(getContext(), false, "1.1.42-SNAPSHOT_240507");
        mSubscription =OtherDataModel.GetAppVersionInfoObservable(VersionName,VersionCode)
                .subscribe(new Action1<GetAppVersionInfoResultBean>() {
                    @Override
                    public void call(GetAppVersionInfoResultBean result) {
                        // dismissLoadingDialog runs before the attachment check, so it is called
                        // whether or not the view is still attached.
                        dismissLoadingDialog();
                            if (!isViewAttached()) {
                                return;
                            }
                            // Only an updateLevel of exactly 0 shows the failure UI; any other
                            // value, including a negative one, passes the bean to the success UI.
                            if(result.getUpdateLevel()!=0){
                                getView().showGetAppVersionInfoSuccUi(result);
                            }else {
                                getView().showGetAppVersionInfoFailUi();
                            }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        dismissLoadingDialog();
                            if (!isViewAttached()) {
                                return;
                            }
                            // A network or parsing error leads to the same failure UI as "no
                            // update".
                            getView().showGetAppVersionInfoFailUi();
                            e.printStackTrace();

                    }
                });
    }
    /**
     * Sends the request without checking for a view and ignores the reply. The empty error action
     * is still needed, because RxJava 1 throws OnErrorNotImplementedException when an error
     * reaches a subscriber that has no onError. The subscription is not stored, so detachView does
     * not cancel it.
     */
    public void GetAppVersionInfoStart() {

        String VersionName=getVersionNum(getContext(), false, "1.1.42-SNAPSHOT_240507");
        String VersionCode=getVersionNum(getContext(), false, "1.1.42-SNAPSHOT_240507");
        OtherDataModel.GetAppVersionInfoObservable(VersionName,VersionCode)
                .subscribe(new Action1<GetAppVersionInfoResultBean>() {
                    @Override
                    public void call(GetAppVersionInfoResultBean result) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {

                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The subscription is null when GetAppVersionInfo was never called or returned early
        // because no view was attached.
        if (mSubscription != null) {
            if (!mSubscription.isUnsubscribed()) {
                //取消订阅
                mSubscription.unsubscribe();
            }
        }
    }
}
