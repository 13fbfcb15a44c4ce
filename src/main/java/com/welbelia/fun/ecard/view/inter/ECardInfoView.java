/*
 * Display states of the e-card rule load, plus the bad-authority handling inherited from
 * UserBadAuthorityView for user requests.
 */
package com.welbelia.fun.ecard.view.inter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.utils.mvp.BaseView;

public interface ECardInfoView extends BaseView, UserBadAuthorityView<UserInterface> {
    void showLoadingECardInfoUi();

    void showECardInfoUi();

    void showEmptyECardInfoUi();

    void showFailECardInfoUi();
}
