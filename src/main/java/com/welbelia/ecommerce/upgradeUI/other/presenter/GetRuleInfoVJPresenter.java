/*
 * Fetches a rule type's HTML with a GetRuleInfoVJ request for the stored user on the shop's
 * background server. Only the reply's RuleInfo field is taken, as a String. That HTML goes back to
 * the view together with the caller's accept listener.
 */
package com.welbelia.ecommerce.upgradeUI.other.presenter;

import com.welbelia.ecommerce.function.disclaimer.EcommerceDisclaimerView;
import com.welbelia.ecommerce.function.e_commerce.ECommerce;
import com.welbelia.ecommerce.upgradeUI.other.view.inter.GetRuleInfoVJView;
import com.welbelia.fun.PayView.other.presenter.RequestPresenter;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import rx.functions.Action1;

/** The rule HTML of a rule type (GetRuleInfoVJ). */
public class GetRuleInfoVJPresenter extends RequestPresenter<GetRuleInfoVJView> {

    /**
     * ruleType is sent as the RuleType parameter, e.g. 29 for services.
     */
    public void GetProductDetailsByIdVJ(int ruleType, final EcommerceDisclaimerView.ViewLister lister) {
        request(UserJsonRequest.forStoredUser("GetRuleInfoVJ", ECommerce.getConfiguration().getBgServerOption(), "RuleType", ruleType)
                .<String>source("RuleInfo", String.class).Observable(), new Action1<String>() {
            @Override
            public void call(String ruleInfo) {
                getView().showGetRuleInfoVJSuccUi(ruleInfo, lister);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the lister is never passed on, so the agree action can't run.
                toastError(throwable);
                getView().showGetRuleInfoVJFailUi();
            }
        });
    }
}
