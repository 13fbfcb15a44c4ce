/*
 * Receives the order's exchange note and total. A failed request never reaches this view.
 */
package com.welbelia.fun.PayView.other.view.inter;

import com.welbelia.fun.PayView.other.model.bean.OrdersCurrencyExchangeBean;
import com.welbelia.utils.mvp.BaseView;

public interface OrdersCurrencyExchangeView extends BaseView {
    void showOrdersCurrencyExchangeSuccUi(OrdersCurrencyExchangeBean bean);
}
