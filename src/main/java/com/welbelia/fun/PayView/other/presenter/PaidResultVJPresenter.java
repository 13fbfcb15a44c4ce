/*
 * Asks the server whether an order has been paid and passes the reply string unchanged to the
 * attached view. Because onFail is null, failures fall back to toastError.
 */
package com.welbelia.fun.PayView.other.presenter;

import com.welbelia.fun.PayView.other.model.OtherDataModel;
import com.welbelia.fun.PayView.other.view.inter.PaidResultVJView;

import rx.functions.Action1;

public class PaidResultVJPresenter extends RequestPresenter<PaidResultVJView> {

    public void paidResultVJ(String orderNo) {
        request(OtherDataModel.PaidResultVJObservable(orderNo), new Action1<String>() {
            @Override
            public void call(String isPay) {
                getView().showPaidResultVJSuccUi(isPay);
            }
        }, null);
    }
}
