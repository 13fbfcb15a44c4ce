/*
 * Resolves where a data item should jump. GetJumpUrl asks OtherDataModel for the target of a data
 * type and key id. The view gets the reply, whose JumpType separates an app page from a web page,
 * or a toast followed by the failure callback.
 */
package com.welbelia.fun.LocalReload.other.presenter;

import com.welbelia.fun.LocalReload.other.model.OtherDataModel;
import com.welbelia.fun.LocalReload.other.model.bean.GetJumpUrlResultBean;
import com.welbelia.fun.LocalReload.other.view.inter.GetJumpUrlView;
import com.welbelia.utils.mvp.RxPresenter;

import rx.functions.Action1;

public class GetJumpUrlPresenter extends RxPresenter<GetJumpUrlView> {

    public void GetJumpUrl(String dataType, String keyId) {
        keep(OtherDataModel.GetJumpUrlObservable(dataType, keyId).subscribe(new Action1<GetJumpUrlResultBean>() {
            @Override
            public void call(GetJumpUrlResultBean bean) {
                if (isViewAttached()) {
                    getView().showGetJumpUrlSuccUi(bean);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure, even the toast is skipped once the view has detached.
                if (isViewAttached()) {
                    toastError(throwable);
                    getView().showGetJumpUrlFailUi();
                }
            }
        }));
    }
}
