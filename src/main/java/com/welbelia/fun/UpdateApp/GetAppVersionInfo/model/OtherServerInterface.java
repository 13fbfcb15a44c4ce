/*
 * Builds the request for the GetAppVersionInfoVJ server method. The private static helpers read
 * configuration from the OtherModule singleton, and setBaseArguments copies the shared fields into
 * a JSON object. GetAppVersionInfo implements HttpRequestableV2 and produces the whole body as one
 * JSON string under the "JsonData" argument. Because every value is read inside the serializer,
 * the module state, the stored user and the device data are read when getHttpRequestArgs runs, not
 * when the request object is constructed.
 */
package com.welbelia.fun.UpdateApp.GetAppVersionInfo.model;

import android.os.Build;

import com.welbelia.basic.pub.view.newbase.UserBean;
import com.welbelia.fun.UpdateApp.DeviceIdUtil;
import com.welbelia.fun.UpdateApp.GetAppVersionInfo.OtherModule;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.serverrequest.HttpRequestableV2;
import com.welbelia.utils.serverrequest.RequestArg;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

public class OtherServerInterface {
    /**
     * SysRes.chooseContentAccordingToLanguageMode picks one of the three integers 3, 2 or 1 from
     * the locale, and that integer is sent as the "Language" field.
     */
    private static Integer getLanguageId(Locale languageMode) {
        return SysRes.chooseContentAccordingToLanguageMode(languageMode, 3, 2, 1);
    }

    private static boolean isOwnerSide() {
        return OtherModule.getInstance().isOwnerSide();
    }

    private static String getMasterSecret() {
        return OtherModule.getInstance().getBgServerOption().getMasterSecret();
    }

    private static Integer getLanguageId() {
        return getLanguageId(OtherModule.getInstance().getLanguageMode());
    }

    private static String getDeviceInfoStr() {
        return SysRes.getDeviceInfo(OtherModule.getInstance().getContext());
    }

    private static String getAppEstateId() {
        return OtherModule.getInstance().getEstate().getAppEstateId();
    }

    private static String getAppMerchantId() {
        return OtherModule.getInstance().getEstate().getAppMerchantId();
    }

    private static String getDeviceIdStr() {
        return DeviceIdUtil.getDeviceId(OtherModule.getInstance().getContext());
    }

    /**
     * Adds the six fields shared with other requests; the values come from OtherModule at the
     * moment of the call, and ClientType is the fixed integer 2.
     */
    private static void setBaseArguments(JsonObject argsObj) {
        argsObj.addProperty("MasterSecret", getMasterSecret());
        argsObj.addProperty("AppMerchantId", getAppMerchantId());
        argsObj.addProperty("AppEstateId", getAppEstateId());
        argsObj.addProperty("DeviceInfo", getDeviceInfoStr());
        argsObj.addProperty("ClientType", 2);
        argsObj.addProperty("Language", getLanguageId());
    }

    /**
     * Holds the app's version name and code and turns them into the argument list that
     * HttpRequestableV2 expects.
     */
    public static class GetAppVersionInfo implements HttpRequestableV2 {
        private String VersionName, VersionCode;

        public GetAppVersionInfo(String VersionName, String VersionCode) {
            this.VersionName = VersionName;
            this.VersionCode = VersionCode;
        }

        @Override
        public String getMethodDescription() {
            L.showMethodPathInLogCat4Req(this);
            return "GetAppVersionInfoVJ編輯或更改";
        }

        @Override
        public RequestArg[] getHttpRequestArgs() {
            // The serializer ignores src and typeOfSrc and builds the entire request object
            // itself, so whatever String is serialized, the output is this object.
            JsonSerializer<String> serializerElements = new JsonSerializer<String>() {
                @Override
                public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
                    JsonObject argsObj = new JsonObject();
                    argsObj.addProperty("Version", "1.0.0");
                    setBaseArguments(argsObj);
                    // When no UserBean is stored, UserToken is sent as "" and UserId as 0, so both
                    // keys appear in every request.
                    UserBean userBean = MMKVHelper.getUserBean(UserBean.class);
                    if (userBean != null) {
                        argsObj.addProperty("UserToken", userBean.getUserToken());
                        argsObj.addProperty("UserId", userBean.getUserId());
                    } else {
                        argsObj.addProperty("UserToken", "");
                        argsObj.addProperty("UserId", 0);
                    }
                    argsObj.addProperty("AppType", 1);
                    argsObj.addProperty("Platform", 2);
                    argsObj.addProperty("VersionName", VersionName);
                    argsObj.addProperty("VersionCode", VersionCode);
                    argsObj.addProperty("MobilePhoneModel", Build.MODEL);
                    argsObj.addProperty("MobilePhoneSystem", Build.VERSION.RELEASE);
                    argsObj.addProperty("DeviceMarking", getDeviceIdStr());
                    return argsObj;
                }
            };
            // toJson("") sends the empty root string through the String adapter registered above,
            // which produces the full body. serializeNulls keeps a null VersionName or VersionCode
            // as JSON null instead of dropping the key, and disableHtmlEscaping writes characters
            // such as <, > and & unescaped.
            String argsObj = new GsonBuilder().registerTypeAdapter(String.class, serializerElements).serializeNulls().disableHtmlEscaping().create().toJson("");
            return new RequestArg[]{
                    new RequestArg("JsonData", argsObj)
            };
        }

        @Override
        public String getMethodName() {
            return "GetAppVersionInfoVJ";
        }

        @Override
        public String getTypeTag() {
            return null;
        }
    }
}
