package com.welbelia.fun.LocalReload.other.view.inter;

import com.welbelia.fun.LocalReload.other.model.bean.GetJumpUrlResultBean;
import com.welbelia.utils.mvp.BaseView;

public interface GetWebUrlView extends BaseView {
    /** jumpType is the requested UrlType, or 1006 (identity invalid) with a null bean. */
    void showGetJumpUrlUi(long jumpType, GetJumpUrlResultBean bean);

    void showGetJumpUrlFailUi();
}
