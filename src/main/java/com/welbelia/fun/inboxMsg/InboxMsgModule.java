package com.welbelia.fun.inboxMsg;

import android.content.Context;

import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** Config of the inbox: the context, the background server and the language its requests use. */
public class InboxMsgModule {
    private static final InboxMsgModule sInstance = new InboxMsgModule();

    private Context mContext;
    private ServerOption mServerOption;
    private Locale mLanguageMode;

    public static InboxMsgModule getInstance() {
        return sInstance;
    }

    /** The estate and owner flag are sent by the request base (MMKV estate) instead. */
    public void init(Context context, ServerOption serverOption, Locale languageMode, EstateBean estate, boolean isOwnerSide) {
        mContext = context;
        mServerOption = serverOption;
        mLanguageMode = languageMode;
    }

    public Context getContext() {
        return mContext;
    }

    public ServerOption getServerOption() {
        return mServerOption;
    }

    public Locale getLanguageMode() {
        return mLanguageMode;
    }
}
