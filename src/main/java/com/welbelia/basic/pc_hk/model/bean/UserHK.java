package com.welbelia.basic.pc_hk.model.bean;

import com.welbelia.Module.bean.UserInfo;

/**
 * The current user as the basic.pc_hk presenters see it: the id and token their requests send.
 */
public class UserHK extends UserInfo {

    public UserHK(String userId, String userToken) {
        super(userId, userToken);
    }
}
