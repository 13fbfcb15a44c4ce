/*
 * Submits the chosen pay way for a trade and hands the server's reply to the attached view,
 * whether that reply is a gateway URL or SDK parameters. The five arguments are sent unchanged.
 * Because onFail is null, a failure falls back to toastError.
 */
package com.welbelia.fun.PayView.other.presenter;

import com.welbelia.fun.PayView.other.model.OtherDataModel;
import com.welbelia.fun.PayView.other.model.bean.MerchantPaymentByPaywayBean;
import com.welbelia.fun.PayView.other.view.inter.MerchantPaymentByPayWayView;

import rx.functions.Action1;

public class MerchantPaymentByPayWayPresenter extends RequestPresenter<MerchantPaymentByPayWayView> {

    public void MerchantPaymentByPayWay(String tradId, int payWayId, String wallet, int payConfigServiceChargeId, int appPayWayId) {
        request(OtherDataModel.MerchantPaymentByPayWayObservable(tradId, payWayId, wallet, payConfigServiceChargeId, appPayWayId),
                new Action1<MerchantPaymentByPaywayBean>() {
                    @Override
                    public void call(MerchantPaymentByPaywayBean bean) {
                        getView().showMerchantPaymentByPayWaySuccUi(bean);
                    }
                }, null);
    }
}
