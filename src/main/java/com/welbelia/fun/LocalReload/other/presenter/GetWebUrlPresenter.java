/*
 * Requests the URL of a numeric URL type through OtherDataModel and reports it to the view
 * together with the requested type. An error whose state code is CODE_IDENTITY_INVALID becomes a
 * normal callback, with that code as the type and a null bean. Any other error shows a toast and
 * calls the failure callback.
 */
package com.welbelia.fun.LocalReload.other.presenter;

import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.fun.LocalReload.other.model.OtherDataModel;
import com.welbelia.fun.LocalReload.other.model.bean.GetJumpUrlResultBean;
import com.welbelia.fun.LocalReload.other.view.inter.GetWebUrlView;
import com.welbelia.utils.mvp.RxPresenter;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;

import rx.functions.Action1;

public class GetWebUrlPresenter extends RxPresenter<GetWebUrlView> {

    /**
     * urlType is final so the callbacks can send it back with the reply.
     */
    public void GetWebUrl(final int urlType) {
        keep(OtherDataModel.GetWebUrlObservable(urlType).subscribe(new Action1<GetJumpUrlResultBean>() {
            @Override
            public void call(GetJumpUrlResultBean bean) {
                if (isViewAttached()) {
                    getView().showGetJumpUrlUi(urlType, bean);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Once the view has detached, nothing is shown, not even a toast.
                if (!isViewAttached()) {
                    return;
                }
                // Any other exception type, or any other state code, takes the generic failure
                // path.
                if (throwable instanceof ErrorCodeException
                        && ((ErrorCodeException) throwable).getRequestStatus().getStateCode() == CommonBadAuthorityErrorCodeViewUtils.CODE_IDENTITY_INVALID) {
                    getView().showGetJumpUrlUi(CommonBadAuthorityErrorCodeViewUtils.CODE_IDENTITY_INVALID, null);
                } else {
                    toastError(throwable);
                    getView().showGetJumpUrlFailUi();
                }
            }
        }));
    }
}
