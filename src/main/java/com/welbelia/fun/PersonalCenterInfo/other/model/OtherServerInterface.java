package com.welbelia.fun.PersonalCenterInfo.other.model;

import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.serverrequest.UserJsonRequest;

/** The personal centre's request and the values its cache key is built from. */
public class OtherServerInterface {

    /** 3 English, 2 Traditional Chinese, 1 Simplified Chinese. */
    public static Integer getLanguageId() {
        return SysRes.chooseContentAccordingToLanguageMode(MMKVHelper.getCurrentLanguage(), 3, 2, 1);
    }

    public static String getAppEstateId() {
        return MMKVHelper.getAppMerchantEstate().getAppEstateId();
    }

    public static UserJsonRequest GetPersonalCenterInfo() {
        return UserJsonRequest.forStoredUser("GetPersonalCenterInfo", MMKVHelper.getBgServerOption());
    }
}
