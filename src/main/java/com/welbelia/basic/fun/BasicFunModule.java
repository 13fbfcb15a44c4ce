package com.welbelia.basic.fun;

import android.content.Context;

import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.serverrequest.ServerOption;

/** Config of the app's own features (home page, settings, easy life, bike berth): their server. */
public class BasicFunModule {
    private static BasicFunModule sInstance;
    private ServerOption mBgServerOption;

    public static synchronized BasicFunModule getInstance() {
        if (sInstance == null) {
            sInstance = new BasicFunModule();
        }
        return sInstance;
    }

    public void init(Context context, ServerOption bgServerOption, EstateBean estate, boolean isOwnerSide) {
        mBgServerOption = bgServerOption;
    }

    public ServerOption getBgServerOption() {
        return mBgServerOption;
    }
}
