package com.welbelia.pay.other;

import android.content.Context;

import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.serverrequest.ServerOption;

/** The pay module's settings: its server (the go-shop background) and context. */
public class OtherModule {
    private static OtherModule sOtherModule;
    private Context mContext;
    private ServerOption mBgServerOption;

    public static synchronized OtherModule getInstance() {
        if (sOtherModule == null) {
            sOtherModule = new OtherModule();
        }
        return sOtherModule;
    }

    public void init(Context context, ServerOption bgServerOption, EstateBean estate, boolean isRelease) {
        mContext = context.getApplicationContext();
        mBgServerOption = bgServerOption;
    }

    public Context getContext() {
        return mContext;
    }

    public ServerOption getBgServerOption() {
        return mBgServerOption;
    }
}
