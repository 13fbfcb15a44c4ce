package com.welbelia.fun.PayView.other.view.inter;

import com.welbelia.utils.mvp.BaseView;

public interface CanCODView extends BaseView {
    /** "1" when cash on delivery is allowed. */
    void showCanCODViewSuccUi(String isCOD);
}
