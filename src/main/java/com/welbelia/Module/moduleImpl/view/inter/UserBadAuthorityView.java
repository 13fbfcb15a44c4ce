package com.welbelia.Module.moduleImpl.view.inter;

import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;

import rx.Observable;

/**
 * A view that can gate on a logged-in user and react to the server's bad-authority codes
 * (see CommonBadAuthorityErrorCodeViewUtils).
 */
public interface UserBadAuthorityView<U> {
    U getUser_2() throws UserNotLoginException;

    void showUserNoExistUiAction();

    void showIdentityInvalidationUiAction(String msg);

    void showPermissionRejectUiAction(String msg);

    /** "40004" means the password was changed; any other code means the account is past due. */
    void showKickOutUiAction(String errorCode);

    /** Emits the stored user, or the user after a login. */
    Observable<U> showUserLoginUiAction();
}
