/*
 * View side of GetRuleInfoVJPresenter: success gives the rule HTML plus the accept listener, and
 * failure carries nothing.
 */
package com.welbelia.ecommerce.upgradeUI.other.view.inter;

import com.welbelia.ecommerce.function.disclaimer.EcommerceDisclaimerView;
import com.welbelia.utils.mvp.BaseView;

public interface GetRuleInfoVJView extends BaseView {
    void showGetRuleInfoVJSuccUi(String ruleInfo, EcommerceDisclaimerView.ViewLister lister);

    void showGetRuleInfoVJFailUi();
}
