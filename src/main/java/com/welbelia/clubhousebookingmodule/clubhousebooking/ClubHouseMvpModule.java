package com.welbelia.clubhousebookingmodule.clubhousebooking;

import android.content.Context;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.hongkong.wheelock.utils.ModuleConfig;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** Clubhouse-booking module config. */
public class ClubHouseMvpModule extends ModuleConfig {
    private static final ClubHouseMvpModule sInstance = new ClubHouseMvpModule();
    private String mDeviceInfo;

    public static ClubHouseMvpModule getInstance() {
        return sInstance;
    }

    /** user: the logged-in user at start, or null; the pages read the current one through the login gate. */
    public void init(Context context, ServerOption serverOption, EstateBean estate, UserInterface user, Locale languageMode,
                     int clientType, boolean isOwnerSide, boolean isShowRecord) {
        init(context, serverOption, estate, isOwnerSide);
    }

    public void setDeviceInfo(String deviceInfo) {
        mDeviceInfo = deviceInfo;
    }
}
