package com.welbelia.hkUtils.pc_hk.view.inter;

import com.welbelia.hkUtils.setting.presenter.CallSettingPhonePresenter;
import com.welbelia.utils.mvp.BaseView;

/** The forgot-password choices: reset by e-mail, or call the management office. */
public interface ForgetPasswordView extends BaseView {
    void showFindPassword8EmailUiAction();

    void showCallSettingPhoneUi(String title, String confirmBtnString, String cancelBtnString, CallSettingPhonePresenter.UiCallBack cb);
}
