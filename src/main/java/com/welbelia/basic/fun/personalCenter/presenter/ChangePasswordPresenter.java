/*
 * Validation runs in a fixed order (empty new password, then a mismatch, then a logged-in user),
 * and a request is sent only when all three pass; the reply is saved before the view is checked.
 */
package com.welbelia.basic.fun.personalCenter.presenter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.basic.fun.personalCenter.model.ChangePasswordModel;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.wheelock.oasis.R;

import rx.functions.Action1;

/**
 * Changes the logged-in user's password and stores the user with the new token.
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordPresenter.ChangePasswordView> {

    /**
     * All three strings must be non-null; the old password is sent as typed without any local
     * check.
     */
    public void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        if (newPassword.isEmpty()) {
            showInfo(R.string.shell_password_empty);
            return;
        }
        // Example: a new password "abc1" with confirm "abc" stops here and nothing is sent.
        if (!newPassword.equals(confirmPassword)) {
            showInfo(R.string.shell_password_mismatch);
            return;
        }
        UserInterface user;
        try {
            user = getView().getUser_2();
        } catch (Exception e) {
            // Any exception from getUser_2 leads to the login screen, and this change is dropped,
            // so the user must confirm again afterwards.
            getView().showUserLoginUiAction();
            return;
        }
        ChangePasswordModel.changePasswordObservable(getContext(), user, oldPassword, newPassword)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userJson) {
                        // Stored even if the page has closed, because the old token is no longer
                        // accepted once the password has changed.
                        AppConfiguration.getInstance().setUserLoginBeanStr(userJson).commitSave();
                        if (isViewAttached()) {
                            showInfo(R.string.shell_password_changed);
                            getView().closePage();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are passed on only while a view is attached; otherwise they are
                        // dropped.
                        if (isViewAttached()) {
                            ModelSourceExceptionUtils.dealException(throwable, getView(), true, 0);
                        }
                    }
                });
    }

    public interface ChangePasswordView extends BaseView, UserBadAuthorityView<UserInterface> {
        void closePage();
    }
}
