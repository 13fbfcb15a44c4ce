package com.welbelia.hkUtils.setting.modle;

import android.content.Context;

import com.welbelia.hkUtils.setting.modle.bean.DisclaimerBean;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import rx.Observable;

/** Settings data: the text size and the current estate's disclaimer. */
public class SettingDataManager {
    private static final float TEXT_SIZE_SP = 14f;

    /** The body text size in sp, scaled by the font size the user chose in the system settings. */
    public static float getTextSize4TextView(Context context) {
        return TEXT_SIZE_SP * context.getResources().getConfiguration().fontScale;
    }

    public static Observable<DisclaimerBean> getDisclaimerObservable() {
        return UserJsonRequest.forStoredUser("GetDisclaimer", MMKVHelper.getBgServerOption()).source(DisclaimerBean.class).Observable();
    }
}
