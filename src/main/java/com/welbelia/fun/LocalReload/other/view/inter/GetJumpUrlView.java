/*
 * Result contract of GetJumpUrlPresenter: the jump reply on success, and a bare failure signal
 * otherwise.
 */
package com.welbelia.fun.LocalReload.other.view.inter;

import com.welbelia.fun.LocalReload.other.model.bean.GetJumpUrlResultBean;
import com.welbelia.utils.mvp.BaseView;

public interface GetJumpUrlView extends BaseView {
    void showGetJumpUrlSuccUi(GetJumpUrlResultBean bean);

    void showGetJumpUrlFailUi();
}
