/*
 * Requests the ad list and hands it, unchanged, to the attached view.
 */
package com.welbelia.basic.fun.LimitBuyAdList.other.presenter;

import com.welbelia.basic.fun.LimitBuyAdList.other.model.OtherDataModel;
import com.welbelia.basic.fun.LimitBuyAdList.other.model.bean.LimitBuyAdListBean;
import com.welbelia.basic.fun.LimitBuyAdList.other.view.inter.GetLimitBuyAdListVJView;
import com.welbelia.fun.PayView.other.presenter.RequestPresenter;

import java.util.List;

import rx.functions.Action1;

/** The e-card page's ads (AdPosition 18). */
public class GetLimitBuyAdListVJPresenter extends RequestPresenter<GetLimitBuyAdListVJView> {

    /**
     * Each call starts a new request; on success the whole list goes to
     * showGetLimitBuyAdListVJSuccUi, and that success call is the only view call made here, with
     * LOG_ONLY passed as request's third argument.
     */
    public void GetLimitBuyAdListVJ() {
        request(OtherDataModel.GetLimitBuyAdListVJObservable(), new Action1<List<LimitBuyAdListBean>>() {
            @Override
            public void call(List<LimitBuyAdListBean> list) {
                getView().showGetLimitBuyAdListVJSuccUi(list);
            }
        }, LOG_ONLY);
    }
}
