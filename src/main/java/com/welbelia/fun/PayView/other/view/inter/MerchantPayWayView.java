/*
 * The states a pay-way screen shows: loading before the request, then at most one of the list,
 * empty or failure outcomes.
 */
package com.welbelia.fun.PayView.other.view.inter;

import com.welbelia.fun.PayView.other.model.bean.MerchantPayWayBean;
import com.welbelia.utils.mvp.BaseView;

import java.util.List;

public interface MerchantPayWayView extends BaseView {
    void showMerchantPayWayUi(List<MerchantPayWayBean> list);

    void showMerchantPayWayLoadingDialog();

    void showMerchantPayWayEmptyUi();

    void showMerchantPayWayFailUi();
}
