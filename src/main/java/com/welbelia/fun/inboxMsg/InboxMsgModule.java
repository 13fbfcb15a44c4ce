package com.welbelia.fun.inboxMsg;

import android.content.Context;

import com.welbelia.Module.moduleImpl.model.BaseModuleConfig;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** Config of the inbox: the context, the background server and the language its requests use. */
public class InboxMsgModule extends BaseModuleConfig {
    private static final InboxMsgModule sInstance = new InboxMsgModule();

    public static InboxMsgModule getInstance() {
        return sInstance;
    }

    /** The estate and owner flag are sent by the request base (MMKV estate) instead. */
    public void init(Context context, ServerOption serverOption, Locale languageMode, EstateBean estate, boolean isOwnerSide) {
        set(context, serverOption, languageMode);
    }
}
