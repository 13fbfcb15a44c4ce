/*
 * View for the user-detail page: four state callbacks (loading, shown, empty, failed) plus the
 * bad-authority callbacks it inherits.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.inter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.utils.mvp.BaseView;

public interface UserDetailView extends BaseView, UserBadAuthorityView<UserInterface> {
    void showLoadingUserDetailUi();

    void showUserDetailUi();

    void showEmptyUserDetailUi();

    void showFailUserDetailUi();
}
