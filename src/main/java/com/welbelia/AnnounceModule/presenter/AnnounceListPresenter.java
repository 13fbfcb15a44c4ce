/*
 * Loads either the list of notice types or the notices of one type. Both update methods feed the
 * same show, which passes the result to showAnnounceListUi. Because of that, the view cannot tell
 * which list arrived from the callback alone. Failures show the error and the failed-list UI.
 */
package com.welbelia.AnnounceModule.presenter;

import com.welbelia.AnnounceModule.model.AnnounceDataModel;
import com.welbelia.AnnounceModule.model.bean.AnnounceBean;
import com.welbelia.AnnounceModule.view.inter.AnnounceListView;
import com.welbelia.utils.mvp.RxPresenter;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class AnnounceListPresenter extends RxPresenter<AnnounceListView> {

    public void updateAnnounceClassList() {
        // Without an attached view no request is made.
        if (isViewAttached()) {
            show(AnnounceDataModel.getAnnounceTypeListObservable(UserJsonRequest.optionalUser(getView())));
        }
    }

    public void updateAnnounceItemList(long announceType) {
        if (isViewAttached()) {
            show(AnnounceDataModel.getAnnounceListObservable(UserJsonRequest.optionalUser(getView()), announceType));
        }
    }

    /**
     * The subscription is handed to keep. Each callback checks the view again because it may have
     * detached during the request.
     */
    private void show(Observable<List<AnnounceBean>> list) {
        keep(list.subscribe(new Action1<List<AnnounceBean>>() {
            @Override
            public void call(List<AnnounceBean> beans) {
                if (isViewAttached()) {
                    getView().showAnnounceListUi(beans);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    showError(throwable);
                    getView().showFailAnnounceListUi();
                }
            }
        }));
    }
}
