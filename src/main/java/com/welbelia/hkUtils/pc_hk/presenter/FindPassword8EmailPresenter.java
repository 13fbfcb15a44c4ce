/*
 * Sends FindLostPassword8EmailV3 for an account and routes the ResultBean: on success the page
 * shows the server message and closes, otherwise it switches to the no-e-mail action.
 * tipOnlyAfterNotProvideEmail separately shows the contact-office dialog text when a view is
 * attached.
 */
package com.welbelia.hkUtils.pc_hk.presenter;

import com.welbelia.basic.pc_hk.model.bean.ResultBean;
import com.welbelia.hkUtils.pc_hk.model.PcHkDataModel;
import com.welbelia.hkUtils.pc_hk.view.FindPassword8EmailView;
import com.welbelia.utils.mvp.RxPresenter;

import rx.functions.Action1;

/** Asks the server to e-mail a password reset for an account. */
public class FindPassword8EmailPresenter extends RxPresenter<FindPassword8EmailView> {

    public void findLostPassword8EmailV3(String account) {
        PcHkDataModel.findLostPassword8EmailV3(account).subscribe(new Action1<ResultBean>() {
            @Override
            public void call(ResultBean result) {
                if (!isViewAttached()) {
                    return;
                }
                // Only ResultType 1 counts as sent; 2 and any other value go to the no-e-mail
                // branch.
                if (result.getResultType() == 1) {
                    showInfo(result.getResultMessage());
                    getView().closePage();
                } else {
                    getView().showNotProvideEmailUiAction();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                // Errors are toasted without an attach check, unlike the success path.
                toastError(t);
            }
        });
    }

    /** The account has no e-mail on file: tell the user to contact the management office. */
    public void tipOnlyAfterNotProvideEmail() {
        if (isViewAttached()) {
            showDialog(getContext().getString(com.welbelia.basic.R.string.login_lost_no_email_tip));
        }
    }
}
