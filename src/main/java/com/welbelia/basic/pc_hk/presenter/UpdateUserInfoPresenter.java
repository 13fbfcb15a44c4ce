/*
 * Fetches the current user's JSON with the stored id and token and hands it to the view unchanged.
 * Without a logged-in user nothing is sent and the view hears nothing. Errors other than the
 * password-changed code are dropped.
 */
package com.welbelia.basic.pc_hk.presenter;

import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.basic.HkBasicModule;
import com.welbelia.basic.pc_hk.inter.UpdateUserInfoView;
import com.welbelia.basic.pc_hk.model.PersonalCenterInterface;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;

import rx.functions.Action1;

/**
 * Refreshes the logged-in user from the server (quietly: a failed refresh changes nothing). A
 * password changed elsewhere (40004) is reported to the view.
 */
public class UpdateUserInfoPresenter extends BasePresenter<UpdateUserInfoView> {

    public void updateCurrentUserInfoV3() {
        PersonalCenterInterface.GetCurrentUserInfoArg arg;
        try {
            arg = new PersonalCenterInterface.GetCurrentUserInfoArg(HkBasicModule.getInstance().getUserHK());
        } catch (UserNotLoginException e) {
            // When no user is logged in, this returns before any request, so neither view callback
            // runs.
            return;
        }
        // text(null) delivers the reply body as a raw String rather than as a parsed bean.
        arg.text(null).Observable().subscribe(new Action1<String>() {
            @Override
            public void call(String json) {
                if (isViewAttached()) {
                    getView().doAfterGetUserInfo(json);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                // Only an ErrorCodeException whose state code equals CODE_PASSWORD_CHANGED reaches
                // the view; network errors and other codes end here.
                if (isViewAttached() && t instanceof ErrorCodeException && ((ErrorCodeException) t).getRequestStatus().getStateCode()
                        == CommonBadAuthorityErrorCodeViewUtils.CODE_PASSWORD_CHANGED) {
                    getView().doPasswordChanged();
                }
            }
        });
    }
}
