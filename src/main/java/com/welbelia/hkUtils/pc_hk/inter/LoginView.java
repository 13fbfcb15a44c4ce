package com.welbelia.hkUtils.pc_hk.inter;

import com.welbelia.utils.mvp.BaseView;

/** The login form that LoginPresenter drives. */
public interface LoginView extends BaseView {
    /** The raw login reply: the user JSON plus the estate keys. */
    void loginSuccess(String resStr);

    String getRegistrationID4Jpush();

    void showAccountExpiredUiAction();

    void saveUserNameAndState(String userName, boolean state);

    void savePasswordAndState(String userPsw, boolean state);

    void setEtUi(String userName, String passWord);

    void setCbUi(boolean userNameState, boolean userPwdState);

    String getAccountString();

    String getPwdString();
}
