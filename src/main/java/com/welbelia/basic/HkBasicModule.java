package com.welbelia.basic;

import android.content.Context;

import com.welbelia.Module.moduleImpl.model.BaseModuleConfig;
import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.basic.pc_hk.model.bean.UserHK;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** Config of the basic.pc_hk presenters (user refresh, logout); the user comes from the app's callback. */
public class HkBasicModule extends BaseModuleConfig {
    private static final HkBasicModule sInstance = new HkBasicModule();
    private PcHKCallBack mCallBack;

    public static HkBasicModule getInstance() {
        return sInstance;
    }

    /** The access key, estate and owner flag are not needed by these presenters. */
    public void init(Context context, ServerOption bgServerOption, String accessKey, EstateBean estate,
                     Locale languageMode, PcHKCallBack callBack, boolean isOwnerSide) {
        set(context, bgServerOption, languageMode);
        mCallBack = callBack;
    }

    public UserHK getUserHK() throws UserNotLoginException {
        if (mCallBack == null) {
            throw new UserNotLoginException("");
        }
        return mCallBack.getUserHK();
    }

    public interface PcHKCallBack {
        UserHK getUserHK() throws UserNotLoginException;

        void setUserJsonStr(String userJson);
    }
}
