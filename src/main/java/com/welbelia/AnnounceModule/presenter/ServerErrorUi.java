package com.welbelia.AnnounceModule.presenter;

import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.utils.resource.Toast;
import com.welbelia.utils.serverrequest.RequestStatus;

/** What the inbox and notice pages show for a failed request. */
public class ServerErrorUi {

    /**
     * A network failure toasts; a bad-authority code goes to the view's login/kick-out UI; another
     * code toasts the server's message. Anything else (a cancelled login, no data) shows nothing.
     */
    public static void show(Throwable throwable, BaseView view) {
        if (view == null || ModelSourceExceptionUtils.dealCommonException(throwable, view)) {
            return;
        }
        if (throwable instanceof ErrorCodeException) {
            RequestStatus status = ((ErrorCodeException) throwable).getRequestStatus();
            if (!(view instanceof UserBadAuthorityView)
                    || !CommonBadAuthorityErrorCodeViewUtils.dealErrorCodeNeedView((UserBadAuthorityView<?>) view, status)) {
                Toast.Short(view.getContext(), status.getStateMsg());
            }
        } else {
            throwable.printStackTrace();
        }
    }
}
