/*
 * Lazily created singleton whose getUser reads the stored user from MMKV as an ECommerceUserBean.
 * getUser depends only on what MMKV holds.
 */
package com.welbelia.fun.goShop.ecPersonalCenter;

import android.content.Context;

import com.welbelia.ecommerce.function.e_commerce.bean.ECommerceUserBean;
import com.welbelia.mainland.publibs.personalcenter.PersonalCenterException;
import com.welbelia.mainland.publibs.personalcenter.User;
import com.welbelia.utils.mmkv.MMKVHelper;

/** The shop's personal centre: the logged-in user. */
public class EcPersonalCenter {
    private static EcPersonalCenter sEcPersonalCenter;

    public static class PcConfiguration {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized EcPersonalCenter getInstance() {
        if (sEcPersonalCenter == null) {
            sEcPersonalCenter = new EcPersonalCenter();
        }
        return sEcPersonalCenter;
    }

    public void init(Context context, PcConfiguration configuration) {
    }

    /**
     * A missing stored user is never returned as null; callers must catch UserNotLoginException
     * instead.
     */
    public User getUser() throws PersonalCenterException.UserNotLoginException {
        User user = MMKVHelper.getUserBean(ECommerceUserBean.class);
        if (user == null) {
            throw new PersonalCenterException.UserNotLoginException("not logged in");
        }
        return user;
    }
}
