/*
 * View side of the pay-screen banner. It receives the ad list after a successful request, and only
 * while it is attached.
 */
package com.welbelia.fun.PayView.other.view.inter;

import com.welbelia.fun.PayView.other.model.bean.AdsImageBean;
import com.welbelia.utils.mvp.BaseView;

import java.util.List;

public interface GetLimitBuyAdListVJView extends BaseView {
    void showGetLimitBuyAdListVJUi(List<AdsImageBean> list);
}
