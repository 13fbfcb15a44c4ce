package com.welbelia.hkUtils.easyLife.view.inter;

import com.welbelia.utils.mvp.BaseView;

public interface GetEasyLifeUrlViewV3 extends BaseView {
    void showLoadingGetWebUrlUi();

    void showEmptyGetWebUrlUi();

    void showFailGetWebUrlUi();

    void showGetWebUrlSuccUi();

    /** code: the type asked for, or 1006 when the user's identity is invalid. */
    void showGetWebUrlSuccUi(long code);
}
