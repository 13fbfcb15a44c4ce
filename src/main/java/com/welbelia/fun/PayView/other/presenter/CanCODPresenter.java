/*
 * Asks the server whether a trade allows cash on delivery and passes the reply string to the
 * attached view. Because onFail is null, a failure falls back to RequestPresenter's toastError.
 */
package com.welbelia.fun.PayView.other.presenter;

import com.welbelia.fun.PayView.other.model.OtherDataModel;
import com.welbelia.fun.PayView.other.view.inter.CanCODView;

import rx.functions.Action1;

public class CanCODPresenter extends RequestPresenter<CanCODView> {

    public void CanCOD(String tradId) {
        request(OtherDataModel.CanCODObservable(tradId), new Action1<String>() {
            @Override
            public void call(String isCOD) {
                getView().showCanCODViewSuccUi(isCOD);
            }
        }, null);
    }
}
