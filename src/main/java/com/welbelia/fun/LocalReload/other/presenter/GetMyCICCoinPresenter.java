/*
 * Subscribes to OtherDataModel's coin-balance request and passes the subscription to keep. Both
 * actions are empty, so the view is never called.
 */
package com.welbelia.fun.LocalReload.other.presenter;

import com.welbelia.fun.LocalReload.other.model.OtherDataModel;
import com.welbelia.fun.LocalReload.other.model.bean.GetMyCICCoinResultBean;
import com.welbelia.fun.LocalReload.other.view.inter.GetMyCICCoinView;
import com.welbelia.utils.mvp.RxPresenter;

import rx.functions.Action1;

/** Asks for the user's coin balance; no screen shows it, so reply and error are dropped. */
public class GetMyCICCoinPresenter extends RxPresenter<GetMyCICCoinView> {

    public void GetMyCICCoin() {
        keep(OtherDataModel.GetMyCICCoinObservable().subscribe(new Action1<GetMyCICCoinResultBean>() {
            @Override
            public void call(GetMyCICCoinResultBean bean) {
            }
        }, new Action1<Throwable>() {
            // The empty error action still matters: without one, RxJava 1 raises
            // OnErrorNotImplementedException when the request fails.
            @Override
            public void call(Throwable throwable) {
            }
        }));
    }
}
