/*
 * Fetches the currency-exchange note and total for an order number and passes them to the attached
 * view. Failures only go to the log, so the view gets neither a call nor a toast when the request
 * fails.
 */
package com.welbelia.fun.PayView.other.presenter;

import com.welbelia.fun.PayView.other.model.OtherDataModel;
import com.welbelia.fun.PayView.other.model.bean.OrdersCurrencyExchangeBean;
import com.welbelia.fun.PayView.other.view.inter.OrdersCurrencyExchangeView;

import rx.functions.Action1;

public class OrdersCurrencyExchangePresenter extends RequestPresenter<OrdersCurrencyExchangeView> {

    public void OrdersCurrencyExchange(String orderNo) {
        request(OtherDataModel.OrdersCurrencyExchangeObservable(orderNo), new Action1<OrdersCurrencyExchangeBean>() {
            @Override
            public void call(OrdersCurrencyExchangeBean bean) {
                getView().showOrdersCurrencyExchangeSuccUi(bean);
            }
        }, LOG_ONLY);
    }
}
