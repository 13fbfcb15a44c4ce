/*
 * Callbacks a view implements for the personal-center info load: one receives the loaded
 * PersonalCenterInfoBean, one signals failure with a boolean flag, plus the inherited BaseView and
 * UserBadAuthorityView<UserInterface> callbacks.
 */
package com.welbelia.fun.PersonalCenterInfo.other.view.inter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.fun.PersonalCenterInfo.other.model.bean.PersonalCenterInfoBean;
import com.welbelia.utils.mvp.BaseView;

public interface GetPersonalCenterInfoView
        extends BaseView,
        UserBadAuthorityView<UserInterface> {
    void showGetPersonalCenterInfoSuccUi(PersonalCenterInfoBean bean);

    void showGetPersonalCenterInfoFailUi(boolean isShowDialog);
}
