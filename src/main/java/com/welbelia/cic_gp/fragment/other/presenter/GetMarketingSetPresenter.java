/*
 * Sends one GetMarketingSet request for the stored user to the basic-function server option and
 * maps the reply into GetMarketingSetResultBean. The result goes to the attached view, and the
 * subscription is held so that detachView can cancel a reply still in flight.
 */
package com.welbelia.cic_gp.fragment.other.presenter;

import com.welbelia.basic.fun.BasicFunModule;
import com.welbelia.cic_gp.fragment.other.model.bean.GetMarketingSetResultBean;
import com.welbelia.cic_gp.fragment.other.view.inter.GetMarketingSetView;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import rx.Subscription;
import rx.functions.Action1;

/** Requests the home tiles' marketing badges; a failure leaves the badges as they are. */
public class GetMarketingSetPresenter extends BasePresenter<GetMarketingSetView> {
    /**
     * Holds only the latest request: a second GetMarketingSet call overwrites it without
     * unsubscribing the first.
     */
    private Subscription mSubscription;

    public void GetMarketingSet() {
        mSubscription = UserJsonRequest.forStoredUser("GetMarketingSet", BasicFunModule.getInstance().getServerOption())
                .source(GetMarketingSetResultBean.class).Observable()
                .subscribe(new Action1<GetMarketingSetResultBean>() {
                    @Override
                    public void call(GetMarketingSetResultBean bean) {
                        // The reply can arrive after the view has detached, so the view is checked
                        // before it is used.
                        if (isViewAttached()) {
                            getView().showGetMarketingSetSuccUi(bean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Null when GetMarketingSet was never called.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
