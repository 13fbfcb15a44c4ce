/*
 * Defines the GetSettingInfo request: its argument type and an HttpRequestableV2 that names the
 * server method and sends one form field, "JsonData". The serializer reads no field of the
 * argument. It builds a JSON object with a fixed Version plus base fields such as master secret,
 * merchant and estate ids, device info, client type and language id. Those values are pulled at
 * request time through the OtherModule singleton. A null estate or server option from OtherModule
 * therefore makes getHttpRequestArgs throw NullPointerException.
 */
package com.welbelia.fun.LocalReload.GetSettingInfo.other.model;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.model.buzObj.BaseBuzObjDataManager;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.OtherModule;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.serverrequest.HttpRequestableV2;
import com.welbelia.utils.serverrequest.RequestArg;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

public class OtherServerInterface {

    /**
     * Acts as the identity of one request; the presenter hands this same object back to the view
     * in both the success and the failure callback.
     */
    public static class GetSettingInfoArg implements BaseBuzObjDataManager.ModifyBuzObjArg {
        private UserInterface mUser;

        public GetSettingInfoArg(String n){ }

        public void setUser(UserInterface mUser) {
            this.mUser = mUser;
        }
    }

    public static class GetSettingInfo implements HttpRequestableV2 {
        private GetSettingInfoArg mArg;

        public GetSettingInfo(GetSettingInfoArg lArg) {
            mArg = lArg;
        }

        @Override
        public String getTypeTag() {
            return null;
        }

        @Override
        public String getMethodName() {
            return "GetSettingInfo";
        }

        @Override
        public String getMethodDescription() {
            // Reading the description also logs the request's method path, so each call writes a
            // log line.
            L.showMethodPathInLogCat4Req(this);
            return "GetSettingInfo編輯或更改";
        }

        @Override
        public RequestArg[] getHttpRequestArgs() {
            // Typed as Object because GsonBuilder.registerTypeAdapter takes any adapter kind as an
            // Object.
            Object serializer;
            if (isOwnerSide()) {
                serializer = new JsonSerializer<GetSettingInfoArg>() {
                    @Override
                    public JsonElement serialize(GetSettingInfoArg src, Type typeOfSrc, JsonSerializationContext context) {
                        JsonObject jsonObject = new JsonObject();
                        // JsonObject keeps insertion order, so the body comes out as
                        // {"Version":"1.0.0","MasterSecret":…,"AppMerchantId":…,"AppEstateId":…,"DeviceInfo":…,"ClientType":2,"Language":n}.
                        jsonObject.addProperty("Version", "1.0.0");
                        setBaseArguments(jsonObject);
                        return jsonObject;
                    }
                };
            } else {
                serializer = new JsonSerializer<GetSettingInfoArg>() {
                    @Override
                    public JsonElement serialize(GetSettingInfoArg src, Type typeOfSrc, JsonSerializationContext context) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("Version", "1.0.0");
                        setBaseArguments(jsonObject);
                        return jsonObject;
                    }
                };
            }

            GsonBuilder gsonBuilder = new GsonBuilder()
                    .registerTypeAdapter(GetSettingInfoArg.class, serializer).serializeNulls().disableHtmlEscaping();
            Gson gson = gsonBuilder.create();
            // For a null mArg, Gson writes the string "null" without calling the registered
            // serializer, so no base fields are sent.
            String jsonData = gson.toJson(mArg);
            return new RequestArg[]{new RequestArg("JsonData", jsonData)};
        }

    }

    /**
     * Shared by both serializers; each value is fetched fresh, so it reflects the stored settings
     * at the moment the request is built.
     */
    private static void setBaseArguments(JsonObject jsonObject) {
        jsonObject.addProperty("MasterSecret", getMasterSecret());
        jsonObject.addProperty("AppMerchantId", getAppMerchantId());
        jsonObject.addProperty("AppEstateId", getAppEstateId());
        jsonObject.addProperty("DeviceInfo", getDeviceInfoStr());
        jsonObject.addProperty("ClientType", 2);
        jsonObject.addProperty("Language", getLanguageId());
    }

    private static boolean isOwnerSide() {
        return OtherModule.getInstance().isOwnerSide();
    }

    private static String getMasterSecret() {
        // Reads the stored background server option through OtherModule; a null option throws here
        // while the request arguments are being built.
        return OtherModule.getInstance().getBgServerOption().getMasterSecret();
    }

    /**
     * Returns a boxed Integer so it can go straight into JsonObject.addProperty as a Number.
     */
    private static Integer getLanguageId() {
        return getLanguageId(OtherModule.getInstance().getLanguageMode());
    }

    private static String getDeviceInfoStr() {
        return SysRes.getDeviceInfo(OtherModule.getInstance().getContext());
    }

    private static String getAppEstateId() {
        // Both id getters call getEstate separately, so the estate is read twice per request.
        return OtherModule.getInstance().getEstate().getAppEstateId();
    }

    private static String getAppMerchantId() {
        return OtherModule.getInstance().getEstate().getAppMerchantId();
    }

    // Server language ids chosen by the current language mode
    private static Integer getLanguageId(Locale nowLanguageMode) {
        return SysRes.chooseContentAccordingToLanguageMode(nowLanguageMode, 3, 2, 1);
    }
}
