package com.welbelia.hkUtils.pc_hk.inter;

/** Where the hkUtils presenters report the server's bad-authority codes. */
public interface HkBadAuthorityHandlerView {
    void showIdentityInvalidationUi(String msg);

    void showPermissionRejectUi(String msg);

    void showKickOutUi(String errorCode);

    void showUserLoginUi();
}
