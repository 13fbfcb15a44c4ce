package com.welbelia.InboxModule;

import android.content.Context;

import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/**
 * Entry of the MVP inbox module. Its pages in this app are fun.inboxMsg's, which take their
 * config from InboxMsgModule and the user from the page, so nothing here is kept.
 */
public class InboxMvpModule {
    private static final InboxMvpModule sInstance = new InboxMvpModule();

    public static InboxMvpModule getInstance() {
        return sInstance;
    }

    public void init(Context context, ServerOption bgServerOption, ServerOption merchantServerOption, String estateCode4Old,
                     UserLoginBean user, boolean visitor, Locale languageMode) {
    }
}
