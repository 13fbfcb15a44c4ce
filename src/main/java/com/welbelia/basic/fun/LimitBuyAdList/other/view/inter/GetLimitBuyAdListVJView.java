/*
 * Receives the ad list that GetLimitBuyAdListVJPresenter fetched, passed whole to
 * showGetLimitBuyAdListVJSuccUi.
 */
package com.welbelia.basic.fun.LimitBuyAdList.other.view.inter;

import com.welbelia.basic.fun.LimitBuyAdList.other.model.bean.LimitBuyAdListBean;
import com.welbelia.utils.mvp.BaseView;

import java.util.List;

public interface GetLimitBuyAdListVJView extends BaseView {
    void showGetLimitBuyAdListVJSuccUi(List<LimitBuyAdListBean> list);
}
