/*
 * Sends UserLogout for the stored user and reports success or failure, passing the request arg
 * back each time. A missing login becomes an immediate failure instead of an exception.
 */
package com.welbelia.basic.pc_hk.presenter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.basic.HkBasicModule;
import com.welbelia.basic.pc_hk.model.PersonalCenterInterface;
import com.welbelia.basic.pc_hk.model.bean.ResultBean;
import com.welbelia.basic.pc_hk.view.inter.UserLogoutOpsView;
import com.welbelia.utils.mvp.BasePresenter;

import rx.functions.Action1;

/** Logs the stored user out on the server; the user is taken when called, before any local logout. */
public class UserLogoutOpsPresenter extends BasePresenter<UserLogoutOpsView> {

    public void userLogout() {
        UserInterface user;
        try {
            user = HkBasicModule.getInstance().getUserHK();
        } catch (UserNotLoginException e) {
            // A null user is kept so that the arg below can still be built and handed to the view.
            user = null;
        }
        final PersonalCenterInterface.UserLogoutArg arg = new PersonalCenterInterface.UserLogoutArg(user);
        // With no user, no request is sent and the fail UI is shown at once.
        if (user == null) {
            if (isViewAttached()) {
                getView().showUserLogoutFailUi(arg);
            }
            return;
        }
        arg.source(ResultBean.class).Observable().subscribe(new Action1<ResultBean>() {
            @Override
            public void call(ResultBean result) {
                if (isViewAttached()) {
                    // The result goes to the view without its ResultType being checked here.
                    getView().showUserLogoutSuccUi(arg, result);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                // Every error, whether from the network or the business layer, ends in the same
                // fail UI.
                if (isViewAttached()) {
                    getView().showUserLogoutFailUi(arg);
                }
            }
        });
    }
}
