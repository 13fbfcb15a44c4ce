package com.welbelia.utils.mvp.utils;

import android.content.Context;

import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.resource.Toast;
import com.welbelia.utils.serverrequest.RequestStatus;
import com.welbelia.wheelock.oasis.R;

import java.io.IOException;

public class ModelSourceExceptionUtils {

    /**
     * A transport failure (no connection, timeout, non-200 reply) gets a toast on the view and
     * returns true; anything else returns false for the caller to handle.
     */
    public static boolean dealCommonException(Throwable throwable, BaseView view) {
        if (!(throwable instanceof IOException)) {
            return false;
        }
        Context context = view == null ? null : view.getContext();
        if (context != null) {
            Toast.Short(context, R.string.utils_toast_network_failed);
        }
        return true;
    }

    /**
     * What a view shows for a failed request: a transport failure toasts; a server code goes to the
     * view's login/kick-out UI when badAuthorityToView and it is one of those, else toasts the
     * server's message; anything else toasts otherRes (nothing for 0). Nothing without a view.
     *
     * @return false for anything else, which the caller may log
     */
    public static boolean dealException(Throwable throwable, BaseView view, boolean badAuthorityToView, int otherRes) {
        if (view == null || dealCommonException(throwable, view)) {
            return true;
        }
        if (throwable instanceof ErrorCodeException) {
            RequestStatus status = ((ErrorCodeException) throwable).getRequestStatus();
            if (!badAuthorityToView || !(view instanceof UserBadAuthorityView)
                    || !CommonBadAuthorityErrorCodeViewUtils.dealErrorCodeNeedView((UserBadAuthorityView<?>) view, status)) {
                Toast.Short(view.getContext(), status.getStateMsg());
            }
            return true;
        }
        if (otherRes != 0) {
            Toast.Short(view.getContext(), otherRes);
        }
        return false;
    }
}
