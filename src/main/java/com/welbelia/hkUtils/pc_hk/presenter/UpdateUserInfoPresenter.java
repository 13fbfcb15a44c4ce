package com.welbelia.hkUtils.pc_hk.presenter;

import com.welbelia.hkUtils.pc_hk.inter.UpdateUserInfoView;
import com.welbelia.utils.mvp.BasePresenter;

/** The hkUtils user-refresh presenter; the app refreshes through AppBaseActivity.update4UserInfo1. */
public class UpdateUserInfoPresenter<V extends UpdateUserInfoView> extends BasePresenter<V> {
}
