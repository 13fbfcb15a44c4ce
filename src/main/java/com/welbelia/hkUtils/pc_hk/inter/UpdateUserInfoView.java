package com.welbelia.hkUtils.pc_hk.inter;

import com.welbelia.utils.mvp.BaseView;

/** The view of the hkUtils UpdateUserInfoPresenter. */
public interface UpdateUserInfoView extends BaseView {
}
