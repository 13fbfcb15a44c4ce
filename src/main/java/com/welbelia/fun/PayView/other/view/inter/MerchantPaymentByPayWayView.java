/*
 * Receives the server's payment reply for the chosen pay way, and only after a successful request.
 */
package com.welbelia.fun.PayView.other.view.inter;

import com.welbelia.fun.PayView.other.model.bean.MerchantPaymentByPaywayBean;
import com.welbelia.utils.mvp.BaseView;

public interface MerchantPaymentByPayWayView extends BaseView {
    void showMerchantPaymentByPayWaySuccUi(MerchantPaymentByPaywayBean bean);
}
