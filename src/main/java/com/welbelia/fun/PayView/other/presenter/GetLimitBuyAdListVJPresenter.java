/*
 * Loads the pay screen's banner ads and hands the list to the attached view. A failed load is only
 * logged, so the screen shows no error.
 */
package com.welbelia.fun.PayView.other.presenter;

import com.welbelia.fun.PayView.other.model.OtherDataModel;
import com.welbelia.fun.PayView.other.model.bean.AdsImageBean;
import com.welbelia.fun.PayView.other.view.inter.GetLimitBuyAdListVJView;

import java.util.List;

import rx.functions.Action1;

/** The pay screen's banner ads. */
public class GetLimitBuyAdListVJPresenter extends RequestPresenter<GetLimitBuyAdListVJView> {

    /**
     * Each call starts a new request, so repeated calls can deliver the list more than once.
     */
    public void GetAdsObjList() {
        request(OtherDataModel.GetLimitBuyAdListVJObservable(), new Action1<List<AdsImageBean>>() {
            @Override
            public void call(List<AdsImageBean> list) {
                getView().showGetLimitBuyAdListVJUi(list);
            }
        }, LOG_ONLY);
    }
}
