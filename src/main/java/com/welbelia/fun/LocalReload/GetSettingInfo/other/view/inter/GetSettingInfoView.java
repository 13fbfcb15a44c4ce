/*
 * Callbacks the GetSettingInfo presenter drives, one for each outcome. Each one receives the
 * argument object of the request that finished.
 */
package com.welbelia.fun.LocalReload.GetSettingInfo.other.view.inter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.model.OtherServerInterface;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.model.bean.GetSettingInfoResultBean;
import com.welbelia.utils.mvp.BaseView;

public interface GetSettingInfoView extends BaseView, UserBadAuthorityView<UserInterface> {

    void showGetSettingInfoSuccUi(OtherServerInterface.GetSettingInfoArg lArg, GetSettingInfoResultBean result);

    /**
     * Runs after the presenter has already shown a failed-to-get-data toast, so an implementation
     * need not show one of its own.
     */
    void showGetSettingInfoFailUi(OtherServerInterface.GetSettingInfoArg lArg);

}
