/*
 * Puts three e-commerce pages behind a disclaimer that is shown until accepted once. Each public
 * entry point maps to a rule type. enter checks that rule type's accepted flag in the global MMKV
 * settings and either opens the page at once or asks the view to show the disclaimer. On agree it
 * stores the flag and then opens the page.
 */
package com.welbelia.ecommerce.function.disclaimer;

import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.mvp.BasePresenter;

/**
 * Shows the disclaimer of a rule type (28 shop home, 29 services, 30 flash sale) until it is
 * accepted once, then goes straight to the page.
 */
public class EcommerceDisclaimerPresenter extends BasePresenter<EcommerceDisclaimerView> {
    /**
     * The rule type is appended to this key, e.g. rule type 29 uses
     * EcommerceDisclaimerAccepted_29, so each page's acceptance is stored separately.
     */
    private static final String KEY_ACCEPTED = "EcommerceDisclaimerAccepted_";

    public void enterEcommerceHomeWithDisclaimer() {
        enter(28);
    }

    public void enterServerWithDisclaimer() {
        enter(29);
    }

    public void enterFlashSaleWithDisclaimer() {
        enter(30);
    }

    private void enter(final int ruleType) {
        if (!isViewAttached()) {
            return;
        }
        // Boolean.TRUE.equals treats a missing (null) entry as not yet accepted.
        if (Boolean.TRUE.equals(MMKVHelper.getObj8Key4GlobalSettings(KEY_ACCEPTED + ruleType, Boolean.class))) {
            showPage(ruleType);
            return;
        }
        getView().showEcommerceDisclaimerUi(new EcommerceDisclaimerView.ViewLister() {
            @Override
            public void onAgreeBtnClick() {
                MMKVHelper.setObj8Key4GlobalSettings(KEY_ACCEPTED + ruleType, true);
                showPage(ruleType);
            }
        }, ruleType);
    }

    private void showPage(int ruleType) {
        // Checked again because the agree callback can fire after the view has detached.
        if (!isViewAttached()) {
            return;
        }
        if (ruleType == 28) {
            getView().showEcommerceHomeUiAction();
        } else if (ruleType == 29) {
            getView().showServerUiAction();
        } else {
            getView().showFlashSaleUiAction();
        }
    }
}
