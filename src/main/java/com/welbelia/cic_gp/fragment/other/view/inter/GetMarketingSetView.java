/*
 * Callback through which GetMarketingSetPresenter delivers a successful badge reply; failures
 * never reach it.
 */
package com.welbelia.cic_gp.fragment.other.view.inter;

import com.welbelia.cic_gp.fragment.other.model.bean.GetMarketingSetResultBean;
import com.welbelia.utils.mvp.BaseView;

public interface GetMarketingSetView extends BaseView {
    void showGetMarketingSetSuccUi(GetMarketingSetResultBean bean);
}
