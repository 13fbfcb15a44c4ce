/*
 * Loads the pay ways for one trade, with the trade id, pay type and source fixed at construction.
 * It drives the view from loading to a list, empty or failure state.
 */
package com.welbelia.fun.PayView.other.presenter;

import com.welbelia.fun.PayView.other.model.OtherDataModel;
import com.welbelia.fun.PayView.other.model.bean.MerchantPayWayBean;
import com.welbelia.fun.PayView.other.view.inter.MerchantPayWayView;

import java.util.List;

import rx.functions.Action1;

public class MerchantPayWayPresenter extends RequestPresenter<MerchantPayWayView> {
    private final String mTradId;
    private final int mPayType;
    private final int mSource;

    public MerchantPayWayPresenter(String tradId, int payType, int source) {
        mTradId = tradId;
        mPayType = payType;
        mSource = source;
    }

    public void MerchantPayWay() {
        // Returns early without a view, because the loading dialog needs one. In that case nothing
        // is requested.
        if (!isViewAttached()) {
            return;
        }
        getView().showMerchantPayWayLoadingDialog();
        request(OtherDataModel.MerchantPayWayObservable(mTradId, mPayType, mSource), new Action1<List<MerchantPayWayBean>>() {
            @Override
            public void call(List<MerchantPayWayBean> list) {
                // A successful but empty reply gets its own empty state instead of an empty list.
                if (list.isEmpty()) {
                    getView().showMerchantPayWayEmptyUi();
                } else {
                    getView().showMerchantPayWayUi(list);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Shows the network or server message first, then switches the view to its failure
                // state.
                toastError(throwable);
                getView().showMerchantPayWayFailUi();
            }
        });
    }
}
