package com.welbelia.hkUtils.pc_hk.model.bean;

/** The current user as the hkUtils module sees it (same id and token as basic.pc_hk's). */
public class UserHK extends com.welbelia.basic.pc_hk.model.bean.UserHK {
    public UserHK(String userId, String userToken) {
        super(userId, userToken);
    }
}
