/*
 * Callbacks of the app-version request: success receives the parsed reply, and failure carries no
 * detail of the error.
 */
package com.welbelia.fun.UpdateApp.GetAppVersionInfo.view.inter;

import com.welbelia.fun.UpdateApp.GetAppVersionInfo.model.bean.GetAppVersionInfoResultBean;
import com.welbelia.utils.mvp.BaseView;

public interface GetAppVersionInfoView extends BaseView {
    void showGetAppVersionInfoSuccUi(GetAppVersionInfoResultBean result);

    void showGetAppVersionInfoFailUi();
}
