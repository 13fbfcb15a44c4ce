package com.welbelia.hkUtils.setting.presenter;

/** Calling the management office: the view asks the user to confirm, then calls back. */
public class CallSettingPhonePresenter {

    public interface UiCallBack {
        void onConfirmBtnClick();
    }
}
