/*
 * The four display states of the e-card image load: loading, shown, empty and failed.
 */
package com.welbelia.fun.ecard.view.inter;

import com.welbelia.utils.mvp.BaseView;

public interface ECardImageView extends BaseView {
    void showECardImageUi();

    void showEmptyECardImageUi();

    void showFailECardImageUi();

    void showLoadingECardImageUi();
}
