package com.welbelia.hkUtils.pc_hk.presenter;

import com.welbelia.hkUtils.pc_hk.view.inter.ForgetPasswordView;
import com.welbelia.utils.mvp.BasePresenter;

/** Holds the forgot-password view; the login page offers the choices itself. */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {
}
