/*
 * Sends one notice by e-mail as the logged-in user. The view's login action supplies the user.
 * Each emitted user is set on a single prebuilt arg, which is then sent. A reply with ResultType 1
 * counts as success, and any other reply or an error counts as failure.
 */
package com.welbelia.AnnounceModule.presenter;

import com.welbelia.AnnounceModule.model.AnnounceDataModel;
import com.welbelia.AnnounceModule.model.AnnounceServerInterface;
import com.welbelia.AnnounceModule.model.bean.ResultBean;
import com.welbelia.AnnounceModule.view.inter.AnnounceOperationsView;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.utils.mvp.RxPresenter;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/** Operations on one notice. */
public class AnnounceOperationPresenter extends RxPresenter<AnnounceOperationsView> {
    /**
     * The notice id is fixed per presenter, so each notice needs its own instance.
     */
    private final long mNoticeId;

    public AnnounceOperationPresenter(long noticeId) {
        mNoticeId = noticeId;
    }

    /** Sends the notice to the comma-separated addresses as the logged-in user; the server's message is toasted. */
    public void sendEmailForNotice(String emails) {
        if (!isViewAttached()) {
            return;
        }
        // The arg is built once, before login. The same object is reused for the request and
        // passed to the view callbacks, so they can read its id and addresses.
        final AnnounceServerInterface.SendEmailForNoticeArg arg = new AnnounceServerInterface.SendEmailForNoticeArg(mNoticeId, emails);
        getView().showUserLoginUiAction()
                .flatMap(new Func1<UserInterface, Observable<ResultBean>>() {
                    @Override
                    public Observable<ResultBean> call(UserInterface user) {
                        // The user is set just before sending. If login emits again, the same arg
                        // is resent with the newer user.
                        arg.setUser(user);
                        return AnnounceDataModel.sendEmailForNoticeObservable(arg);
                    }
                })
                .subscribe(new Action1<ResultBean>() {
                    @Override
                    public void call(ResultBean result) {
                        // The server's message is shown before the attach check, so it appears
                        // even when the view has gone.
                        showInfo(result.getResultMessage());
                        if (!isViewAttached()) {
                            return;
                        }
                        // For example, ResultType 1 calls the success UI, while 0 or 2 calls the
                        // fail UI with no result.
                        if (result.getResultType() == 1) {
                            getView().showSendEmailForNoticeSuccUi(arg, result);
                        } else {
                            getView().showSendEmailForNoticeFailUi(arg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            showError(throwable);
                            getView().showSendEmailForNoticeFailUi(arg);
                        }
                    }
                });
    }
}
