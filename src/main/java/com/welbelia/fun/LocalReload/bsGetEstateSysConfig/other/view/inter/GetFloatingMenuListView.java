/*
 * Callbacks of GetFloatingMenuListPresenter, for success only: first the icon settings, then the
 * tap's target once bsGetWebUrl answers.
 */
package com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.view.inter;

import com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.model.bean.FloatingMenuBean;
import com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.model.bean.WebUrlBean;
import com.welbelia.utils.mvp.BaseView;

public interface GetFloatingMenuListView extends BaseView {
    void showGetFloatingMenuListSuccUi(FloatingMenuBean bean);

    void showBsGetWebUrlSuccUi(WebUrlBean bean);
}
