package com.welbelia.utils.serverrequest;

import android.content.Context;

import com.google.gson.JsonObject;
import com.welbelia.Module.bean.AppMerchantEstateInterface;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.SysRes;

import java.util.Locale;

/**
 * A request whose one argument "JsonData" holds the common body (Version, MasterSecret, the
 * estate's AppMerchantId and AppEstateId, DeviceInfo, ClientType, Language) and the fields that
 * putFields adds. The body is built when the args are read.
 */
public abstract class JsonDataRequest implements HttpRequestable {
    private final Context mContext;
    private final String mMethodName;
    private final ServerOption mServerOption;
    private final Locale mLanguageMode;

    protected JsonDataRequest(Context context, String methodName, ServerOption serverOption, Locale languageMode) {
        mContext = context;
        mMethodName = methodName;
        mServerOption = serverOption;
        mLanguageMode = languageMode;
    }

    protected abstract void putFields(JsonObject jsonData);

    @Override
    public RequestArg[] getHttpRequestArgs() {
        AppMerchantEstateInterface estate = MMKVHelper.getAppMerchantEstate();
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("Version", "1.0.0");
        jsonData.addProperty("MasterSecret", mServerOption.getMasterSecret());
        jsonData.addProperty("AppMerchantId", estate.getAppMerchantId());
        jsonData.addProperty("AppEstateId", estate.getAppEstateId());
        jsonData.addProperty("DeviceInfo", SysRes.getDeviceInfo(mContext));
        jsonData.addProperty("ClientType", 2);
        jsonData.addProperty("Language", SysRes.chooseContentAccordingToLanguageMode(mLanguageMode, 3, 2, 1));
        putFields(jsonData);
        return new RequestArg[]{new RequestArg("JsonData", jsonData.toString())};
    }

    @Override
    public String getMethodName() {
        return mMethodName;
    }

    @Override
    public String getTypeTag() {
        return null;
    }
}
