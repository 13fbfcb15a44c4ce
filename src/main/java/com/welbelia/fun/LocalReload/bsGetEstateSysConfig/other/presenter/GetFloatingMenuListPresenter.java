/*
 * Two independent requests for the stored user on the LocalReload background server.
 * GetFloatingMenuList loads the floating icon's settings. bsGetWebUrl, given the icon's TypeId,
 * fetches the URL that a tap opens. Both subscriptions pass through keep, and both deliver their
 * result only while a view is attached. They differ on failure: a menu error is only logged, while
 * a URL error is shown as a toast.
 */
package com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.presenter;

import com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.OtherModule;
import com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.model.bean.FloatingMenuBean;
import com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.model.bean.WebUrlBean;
import com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.view.inter.GetFloatingMenuListView;
import com.welbelia.utils.mvp.RxPresenter;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import rx.functions.Action1;

/** Floating icon of the estate (hardware background): its settings, then the page a tap opens. */
public class GetFloatingMenuListPresenter extends RxPresenter<GetFloatingMenuListView> {

    /** A failure leaves the icon as it is. */
    public void GetFloatingMenuList() {
        keep(UserJsonRequest.forStoredUser("GetFloatingMenuList", OtherModule.getInstance().getBgServerOption())
                .source(FloatingMenuBean.class).Observable().subscribe(new Action1<FloatingMenuBean>() {
                    @Override
                    public void call(FloatingMenuBean bean) {
                        // The reply can arrive after the view has detached, so the view is checked
                        // first.
                        if (isViewAttached()) {
                            getView().showGetFloatingMenuListSuccUi(bean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * typeId normally comes from FloatingMenuBean.getTypeId in an earlier GetFloatingMenuList
     * reply and is sent as TypeId.
     */
    public void bsGetWebUrl(int typeId) {
        keep(UserJsonRequest.forStoredUser("bsGetWebUrl", OtherModule.getInstance().getBgServerOption(), "TypeId", typeId)
                .source(WebUrlBean.class).Observable().subscribe(new Action1<WebUrlBean>() {
                    @Override
                    public void call(WebUrlBean bean) {
                        if (isViewAttached()) {
                            getView().showBsGetWebUrlSuccUi(bean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        toastError(throwable);
                    }
                }));
    }
}
