package com.welbelia.ecommerce.function.disclaimer;

import com.welbelia.utils.mvp.BaseView;

/** The disclaimer contract of the e-commerce web pages. */
public interface EcommerceDisclaimerView extends BaseView {

    /** The accept side of a disclaimer. */
    interface ViewLister {
        void onAgreeBtnClick();
    }

    void showEcommerceDisclaimerUi(ViewLister lister, int ruleType);

    void showEcommerceHomeUiAction();

    void showServerUiAction();

    void showFlashSaleUiAction();

    void showFullDisclaimerUiAction();
}
