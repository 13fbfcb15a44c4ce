package com.welbelia.hkUtils;

import android.content.Context;

import com.welbelia.Module.moduleImpl.model.BaseModuleConfig;
import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.hkUtils.pc_hk.model.bean.UserHK;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** Config of the hkUtils presenters (login, reset password). */
public class HkUtilsModule extends BaseModuleConfig {
    private static final HkUtilsModule sInstance = new HkUtilsModule();

    public static HkUtilsModule getInstance() {
        return sInstance;
    }

    /** The access key, estate, user callback and owner flag are not needed by these presenters. */
    public void init(Context context, ServerOption bgServerOption, String accessKey, EstateBean estate,
                     Locale languageMode, PcHKCallBack callBack, boolean isOwnerSide) {
        set(context, bgServerOption, languageMode);
    }

    public ServerOption getBgServerOption() {
        return getServerOption();
    }

    /** The request id of the language: 3 English, 2 Traditional Chinese, 1 Simplified Chinese. */
    public int getLanguageType() {
        return SysRes.chooseContentAccordingToLanguageMode(getLanguageMode(), 3, 2, 1);
    }

    /** 2 = Android. */
    public int getClientType() {
        return 2;
    }

    public interface PcHKCallBack {
        UserHK getUserHK() throws UserNotLoginException;

        void setUserJsonStr(String userJson);
    }
}
