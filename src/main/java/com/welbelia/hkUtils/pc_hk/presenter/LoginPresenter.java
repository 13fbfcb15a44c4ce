/*
 * Holds the two remember flags, which init seeds from stored values and the checkboxes update.
 * doGetUserInfo checks the fields and calls LoginV3 with the view's push registration id. On
 * success it saves the credentials the flags allow before handing the raw reply to loginSuccess.
 */
package com.welbelia.hkUtils.pc_hk.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welbelia.hkUtils.pc_hk.inter.LoginView;
import com.welbelia.hkUtils.pc_hk.model.PcHkDataModel;
import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.utils.mvp.RxPresenter;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;

import rx.functions.Action1;

/**
 * The login form: fills it from the remembered account, keeps the "remember" choices and logs in.
 * An invalid (expired) account answers 1006; other refusals show the server's message.
 */
public class LoginPresenter extends RxPresenter<LoginView> {
    /**
     * Read when a login succeeds, so the choice at that moment decides whether the typed user name
     * is saved.
     */
    private boolean mUserNameState;
    private boolean mPasswordState;

    /** Only the V3 login exists here. */
    public LoginPresenter setV3Interface() {
        return this;
    }

    public void init(Context ctx, String userName, String password, boolean userNameState, boolean passwordState) {
        // The flags are set before the attach check, so they apply to a later login even if no
        // view is attached yet.
        mUserNameState = userNameState;
        mPasswordState = passwordState;
        if (!isViewAttached()) {
            return;
        }
        // A field is filled only when its flag is on; e.g. with userNameState false the account
        // box is set empty whatever userName holds.
        getView().setEtUi(userNameState ? userName : "", passwordState ? password : "");
        getView().setCbUi(userNameState, passwordState);
    }

    public void clickRemenberUserName(boolean checked) {
        mUserNameState = checked;
        if (isViewAttached()) {
            // Unchecking stores an empty string with false, clearing the saved value; checking
            // saves the account text currently in the view.
            getView().saveUserNameAndState(checked ? getView().getAccountString() : "", checked);
        }
    }

    public void clickRemenberPassWord(boolean checked) {
        mPasswordState = checked;
        if (isViewAttached()) {
            getView().savePasswordAndState(checked ? getView().getPwdString() : "", checked);
        }
    }

    public void doGetUserInfo(Context ctx, final String userName, final String password) {
        if (!isViewAttached()) {
            return;
        }
        // If either field is empty, this stops with a prompt and sends no request.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            showInfo(com.welbelia.basic.R.string.login_enter_account_password);
            return;
        }
        PcHkDataModel.loginV3(userName, password, getView().getRegistrationID4Jpush())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The saves use the values sent with the request, not the current field
                        // text, and happen before loginSuccess.
                        if (mUserNameState) {
                            getView().saveUserNameAndState(userName, true);
                        }
                        if (mPasswordState) {
                            getView().savePasswordAndState(password, true);
                        }
                        getView().loginSuccess(json);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        // Only the identity-invalid code, while a view is attached, shows the
                        // expired-account UI; every other error, and that code after detach, is
                        // toasted.
                        if (isViewAttached() && t instanceof ErrorCodeException && ((ErrorCodeException) t).getRequestStatus().getStateCode()
                                == CommonBadAuthorityErrorCodeViewUtils.CODE_IDENTITY_INVALID) {
                            getView().showAccountExpiredUiAction();
                        } else {
                            toastError(t);
                        }
                    }
                });
    }
}
