package com.welbelia.fun.PayView.other.view.inter;

import com.welbelia.utils.mvp.BaseView;

public interface PaidResultVJView extends BaseView {
    /** "true" when the server has recorded the payment. */
    void showPaidResultVJSuccUi(String isPay);
}
