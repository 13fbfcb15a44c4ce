/*
 * Eagerly created singleton config for the interest-class module, initialised through
 * ModuleConfig's four-argument init.
 */
package com.welbelia.fun.interestclass;

import android.content.Context;

import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.hongkong.wheelock.utils.ModuleConfig;
import com.welbelia.utils.serverrequest.ServerOption;

/** Interest-class module config. */
public class InterestClassModule extends ModuleConfig {
    private static final InterestClassModule sInstance = new InterestClassModule();

    public static InterestClassModule getInstance() {
        return sInstance;
    }

    /**
     * Delegates to the inherited init with the context, server option, estate and owner-side flag.
     */
    public void init(Context context, ServerOption serverOption, EstateBean estate, boolean isOwnerSide, boolean isShowRecord) {
        init(context, serverOption, estate, isOwnerSide);
    }
}
