package com.welbelia.AnnounceModule;

import android.content.Context;

import com.welbelia.Module.moduleImpl.model.BaseModuleConfig;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/**
 * Config of the notice module. The type and the API version ("1.0.0" for type 1, else "2.0.0")
 * are sent with every notice-detail request.
 */
public class AnnounceMvpModule extends BaseModuleConfig {
    private static final AnnounceMvpModule sInstance = new AnnounceMvpModule();

    private int mType = 1;
    private String mVersion = "1.0.0";

    public static AnnounceMvpModule getInstance() {
        return sInstance;
    }

    /** The merchant option, estate, user, visitor flag, device info and client type are sent by the request base instead. */
    public void init(Context context, ServerOption bgServerOption, ServerOption merchantServerOption, EstateBean estate,
                     UserLoginBean user, boolean visitor, Locale languageMode, String deviceInfo, int clientType) {
        set(context, bgServerOption, languageMode);
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
