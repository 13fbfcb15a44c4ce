package com.welbelia.Module.moduleImpl.view.utils;

import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.utils.serverrequest.RequestStatus;

/** Hands the server's bad-authority state codes to the view. */
public class CommonBadAuthorityErrorCodeViewUtils {
    public static final int CODE_IDENTITY_INVALID = 1006;
    public static final int CODE_PERMISSION_REJECT = 1005;
    public static final int CODE_USER_NOT_EXIST = 1007;
    public static final int CODE_PASSWORD_CHANGED = 40004;

    /** @return true when the code was one of the above and the view has been told. */
    public static boolean dealErrorCodeNeedView(UserBadAuthorityView<?> view, RequestStatus status) {
        switch (status.getStateCode()) {
            case CODE_PASSWORD_CHANGED:
                view.showKickOutUiAction(String.valueOf(CODE_PASSWORD_CHANGED));
                return true;
            case CODE_IDENTITY_INVALID:
                view.showIdentityInvalidationUiAction(status.getStateMsg());
                return true;
            case CODE_PERMISSION_REJECT:
                view.showPermissionRejectUiAction(status.getStateMsg());
                return true;
            case CODE_USER_NOT_EXIST:
                view.showUserNoExistUiAction();
                return true;
            default:
                return false;
        }
    }
}
