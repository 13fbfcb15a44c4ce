/*
 * Page actions FindPassword8EmailPresenter calls: closePage after a sent e-mail,
 * showNotProvideEmailUiAction otherwise.
 */
package com.welbelia.hkUtils.pc_hk.view;

import com.welbelia.utils.mvp.BaseView;

/** The reset-password-by-e-mail page. */
public interface FindPassword8EmailView extends BaseView {
    void closePage();

    void callPsPhone();

    void showNotProvideEmailUiAction();
}
