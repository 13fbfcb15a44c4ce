/*
 * Title bar contract for user screens, adding transparent styling and a "pass" action to the base
 * title bar.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.inter;

import android.view.View;

import com.welbelia.Module.moduleImpl.view.inter.CaBaseTitleBarView;

/**
 * Every method returns UserTitleBarView so calls can be chained in any order.
 */
public interface UserTitleBarView extends CaBaseTitleBarView<UserTitleBarView> {

    UserTitleBarView setTransparentTitleBar();

    @Override
    UserTitleBarView showSave(boolean pShowSave);

    @Override
    UserTitleBarView clickSave(View.OnClickListener pClickListener);

    UserTitleBarView showPass(boolean pShowInfo);

    UserTitleBarView clickPass(View.OnClickListener pClickListener);

}
