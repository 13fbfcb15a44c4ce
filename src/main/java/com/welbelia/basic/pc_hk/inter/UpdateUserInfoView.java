package com.welbelia.basic.pc_hk.inter;

import com.welbelia.utils.mvp.BaseView;

/** Receives the refreshed user JSON, or the news that the password was changed elsewhere. */
public interface UpdateUserInfoView extends BaseView {
    void doAfterGetUserInfo(String userInfoJson);

    void doPasswordChanged();
}
