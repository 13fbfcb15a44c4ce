package com.welbelia.utils.serverrequest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welbelia.Module.bean.AppMerchantEstateInterface;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.resource.SysRes;

import java.lang.reflect.Type;
import java.util.Locale;

import rx.functions.Func1;

/**
 * A request whose one argument "JsonData" holds the common body (Version, MasterSecret, the
 * estate's AppMerchantId and AppEstateId, DeviceInfo, ClientType, Language) and the fields that
 * putFields adds. The body is built when the args are read.
 */
public abstract class JsonDataRequest implements HttpRequestable {
    private static final Gson sGson = new Gson();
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

    /** The whole reply read by Gson as type; null is no valid data. */
    public <T> ModelSource<T> source(Class<T> type) {
        return source(null, type);
    }

    /** The reply's field (the whole reply when field is null) read by Gson as type; null is no valid data. */
    public <T> ModelSource<T> source(final String field, final Type type) {
        return source(new Func1<String, T>() {
            @Override
            public T call(String text) {
                return field == null ? sGson.<T>fromJson(text, type)
                        : sGson.<T>fromJson(new JsonParser().parse(text).getAsJsonObject().get(field), type);
            }
        }, new Func1<T, Boolean>() {
            @Override
            public Boolean call(T data) {
                return data != null;
            }
        });
    }

    /** The reply's field as text (the whole reply when key is null); empty is no valid data. */
    public ModelSource<String> text(final String key) {
        return source(new Func1<String, String>() {
            @Override
            public String call(String text) {
                if (key == null) {
                    return text;
                }
                JsonElement e = new JsonParser().parse(text).getAsJsonObject().get(key);
                return e == null || e.isJsonNull() ? null : e.getAsString();
            }
        }, new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return s != null && !s.isEmpty();
            }
        });
    }

    private <T> ModelSource<T> source(Func1<String, T> parser, Func1<T, Boolean> isValid) {
        return new ModelSource<T>(mContext, mServerOption, this, parser)
                .setIsDataValidFun(isValid)
                .setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.<T>createPreHandleErrorcodeFunc())
                .setLogMode(true, true)
                .setMode(2);
    }
}
