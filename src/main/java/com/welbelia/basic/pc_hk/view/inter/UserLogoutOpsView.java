/*
 * Shows the outcome of a logout request; both callbacks get the request arg, and success also gets
 * the parsed result.
 */
package com.welbelia.basic.pc_hk.view.inter;

import com.welbelia.basic.pc_hk.model.PersonalCenterInterface;
import com.welbelia.basic.pc_hk.model.bean.ResultBean;
import com.welbelia.utils.mvp.BaseView;

public interface UserLogoutOpsView extends BaseView {
    void showUserLogoutFailUi(PersonalCenterInterface.UserLogoutArg arg);

    void showUserLogoutSuccUi(PersonalCenterInterface.UserLogoutArg arg, ResultBean result);
}
