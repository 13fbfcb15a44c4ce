/*
 * Builds the JSON request bodies for the calls made by OtherDataModel: each nested class names a
 * server method and returns a single RequestArg called JsonData holding one JSON string. The
 * bodies share common fields written by setBaseArguments or, for the two visit-report classes, by
 * the wider setBaseArgumentsV2; both read the OtherModule singleton and the user stored through
 * MMKVHelper at the moment the body is built. Four of the five request classes build their body
 * inside a Gson JsonSerializer that Gson runs when serializing a single value, while GetMyCICCoin
 * builds its JsonObject directly.
 */
package com.welbelia.fun.LocalReload.other.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.welbelia.basic.AppApplication;
import com.welbelia.basic.pub.view.newbase.UserBean;
import com.welbelia.fun.LocalReload.other.OtherModule;
import com.welbelia.fun.UpdateApp.DeviceIdUtil;
import com.welbelia.utils.helper.Helper_NetWork;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.serverrequest.HttpRequestable;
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
     * Picks one of the three candidate ids 3, 2 and 1 for the given locale through SysRes; which
     * locale maps to which id is decided there.
     */
    private static Integer getLanguageId(Locale mode) {
        return SysRes.chooseContentAccordingToLanguageMode(mode, 3, 2, 1);
    }

    private static boolean isOwnerSide() {
        return OtherModule.getInstance().isOwnerSide();
    }

    private static String getMasterSecret() {
        return OtherModule.getInstance().getBgServerOption().getMasterSecret();
    }

    /**
     * Uses the module's current locale; this is the value written as the Language field.
     */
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

    /**
     * Common fields for the GetJumpUrl, GetWebUrl and GetMyCICCoin bodies. With no stored user,
     * UserId is written as the number 0 and UserToken as an empty string.
     */
    private static void setBaseArguments(JsonObject jsonData) {
        jsonData.addProperty("MasterSecret", OtherServerInterface.getMasterSecret());
        jsonData.addProperty("AppMerchantId", OtherServerInterface.getAppMerchantId());
        jsonData.addProperty("AppEstateId", OtherServerInterface.getAppEstateId());
        jsonData.addProperty("DeviceInfo", OtherServerInterface.getDeviceInfoStr());
        jsonData.addProperty("ClientType", 2);
        jsonData.addProperty("Language", OtherServerInterface.getLanguageId());
        // The user is read from MMKV on each call, so a login or logout between two requests
        // changes the identity fields of the next body.
        UserBean bankLoginBean = MMKVHelper.getUserBean(UserBean.class);
        if (bankLoginBean != null) {
            jsonData.addProperty("UserId", bankLoginBean.getUserId());
            jsonData.addProperty("UserToken", bankLoginBean.getUserToken());
        } else {
            jsonData.addProperty("UserId", 0);
            jsonData.addProperty("UserToken", "");
        }
    }
    /* V2 接口需要 */
    private static String getDeviceIdStr() {
        return DeviceIdUtil.getDeviceId(OtherModule.getInstance().getContext());
    }

    private static String getVersionNumStr() {
        return DeviceIdUtil.getVersionNum(OtherModule.getInstance().getContext(), false, "2.1.0__95d5a10_240612_1836");
    }
    /**
     * V2 接口的基础参数
     */
    private static void setBaseArgumentsV2(JsonObject jsonData) {
        // Repeats the basic fields and adds system language, device id, OS release, device model,
        // screen resolution and network type; used by both DoVisitVJ request classes.
        jsonData.addProperty("MasterSecret", getMasterSecret());
        jsonData.addProperty("AppMerchantId", getAppMerchantId());
        jsonData.addProperty("AppEstateId", getAppEstateId());
        jsonData.addProperty("DeviceInfo", getDeviceInfoStr());
        jsonData.addProperty("ClientType", 2);
        jsonData.addProperty("Language", getLanguageId());
        jsonData.addProperty("SystemLanguage", DeviceIdUtil.getMMKVLanguage());
        jsonData.addProperty("Identification", getDeviceIdStr());
        jsonData.addProperty("SystemVersion", Build.VERSION.RELEASE); // 系统版本号
        jsonData.addProperty("DeviceModel", Build.MODEL); // 设备型号

        // The static resolution value is read as it stands when the body is built.
        jsonData.addProperty("Resolution", AppApplication.mResolution);
        String netWorkType = Helper_NetWork.getAPNTypeName(OtherModule.getInstance().getContext());
        jsonData.addProperty("NetWorkType",netWorkType);

        UserBean bankLoginBean = MMKVHelper.getUserBean(UserBean.class);
        if (bankLoginBean != null) {
            jsonData.addProperty("UserId", bankLoginBean.getUserId());
            jsonData.addProperty("UserToken", bankLoginBean.getUserToken());
        } else {
            // Unlike setBaseArguments, the fallback UserId here is the string "0", so a logged-out
            // body carries a JSON string rather than a number.
            jsonData.addProperty("UserId", "0");
            jsonData.addProperty("UserToken", "");
        }
    }
    /*
     * 获取本地版本号
     */
    public static String getVersionNum(Context context,boolean isDemo,String deVersion)
    {
        // With isDemo true the supplied deVersion is returned untouched; otherwise the versionName
        // of this app's own package is read.
        String version = "";
        if (isDemo){
            version = deVersion;
        }
        else {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = null;
            try {
                packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // A failed lookup is only printed, so this check turns it into an empty version string
            // instead of a NullPointerException when versionName is read.
            if (packInfo == null)
            {
                return "";
            }
            version = packInfo.versionName;
        }

        return version;
    }

    /**
     * Body for GetJumpUrl: Version 1.0.0, the basic fields, then DataType and KeyId; getTypeTag
     * returns null, as in the other V2-style classes.
     */
    public static class GetJumpUrl implements HttpRequestableV2 {
        String DataType;
        String KeyId;

        public GetJumpUrl(String DataType, String KeyId) {
            this.DataType = DataType;
            this.KeyId = KeyId;
        }

        public String getMethodName() {
            return "GetJumpUrl";
        }

        public String getMethodDescription() {
            L.showMethodPathInLogCat4Req(this);
            return "GetJumpUrl編輯或更改";
        }

        @Override
        public String getTypeTag() {
            return null;
        }

        @Override
        public RequestArg[] getHttpRequestArgs() {
            // The serializer ignores its src argument and reads DataType and KeyId from the
            // enclosing object; registering it for String is what lets toJson("") below run it.
            JsonSerializer<String> myCarByIDAndSerial = new JsonSerializer<String>() {
                @Override
                public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
                    JsonObject jsonData = new JsonObject();
                    jsonData.addProperty("Version", "1.0.0");
                    OtherServerInterface.setBaseArguments(jsonData);

                    jsonData.addProperty("DataType", DataType);
                    jsonData.addProperty("KeyId", KeyId);
                    return jsonData;
                }
            };
            // serializeNulls keeps a null DataType or KeyId as a JSON null member instead of
            // dropping it, and disableHtmlEscaping leaves characters such as <, > and & unescaped
            // in the string.
            String jsonData = new GsonBuilder().
                    registerTypeAdapter(String.class, myCarByIDAndSerial).
                    serializeNulls().
                    disableHtmlEscaping().
                    create().
                    toJson("");
            return new RequestArg[]{new RequestArg("JsonData", jsonData)};
        }
    }

    /**
     * Body for GetWebUrl under the plain HttpRequestable interface: it defines no
     * getMethodDescription, and its type tag is an empty string rather than null.
     */
    public static class GetWebUrl implements HttpRequestable {
        private int UrlType;

        public GetWebUrl(int UrlType) {
            this.UrlType = UrlType;
        }

        public String getMethodName() {
            return "GetWebUrl";
        }

        public String getTypeTag() {
            return "";
        }

        public RequestArg[] getHttpRequestArgs() {
            // Here the serializer does use src: toJson(UrlType) boxes the int to Integer, matching
            // the registered type, so src carries UrlType; for example UrlType 3 yields a body
            // ending in "UrlType":3 after the basic fields.
            JsonSerializer<Integer> myCarByIDAndSerial = new JsonSerializer<Integer>() {
                @Override
                public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
                    JsonObject jsonData = new JsonObject();
                    jsonData.addProperty("Version", "1.0.0");
                    OtherServerInterface.setBaseArguments(jsonData);

                    jsonData.addProperty("UrlType", src);
                    return jsonData;
                }
            };
            String jsonData = new GsonBuilder().
                    registerTypeAdapter(Integer.class, myCarByIDAndSerial).
                    serializeNulls().
                    disableHtmlEscaping().
                    create().
                    toJson(UrlType);
            return new RequestArg[]{new RequestArg("JsonData", jsonData)};
        }
    }

    /**
     * Body for GetMyCICCoin, built as a JsonObject without a serializer.
     */
    public static class GetMyCICCoin implements HttpRequestableV2 {
        @Override
        public String getTypeTag() {
            return null;
        }

        @Override
        public String getMethodName() {
            return "GetMyCICCoin";
        }

        @Override
        public String getMethodDescription() {
            L.showMethodPathInLogCat4Req(this);
            return "GetMyCICCoin編輯或更改";
        }

        @Override
        public RequestArg[] getHttpRequestArgs() {
            JsonObject jsonData = new JsonObject();
            jsonData.addProperty("Version", "1.0.0");
            OtherServerInterface.setBaseArguments(jsonData);
            // addProperty replaces an existing member, so UserId and UserToken are rewritten from
            // a second read of the stored user and ResidentCard is added from the user's name;
            // with no stored user, ResidentCard is an empty string.
            UserBean bankLoginBean = MMKVHelper.getUserBean(UserBean.class);
            if (bankLoginBean!=null){
                jsonData.addProperty("UserId", bankLoginBean.getUserId());
                jsonData.addProperty("UserToken", bankLoginBean.getUserToken());
                jsonData.addProperty("ResidentCard", bankLoginBean.getUserName());
            }else {
                jsonData.addProperty("UserId", 0);
                jsonData.addProperty("UserToken","");
                jsonData.addProperty("ResidentCard", "");
            }
            String sJson = jsonData.toString();

            return new RequestArg[]{new RequestArg("JsonData", sJson)};
        }
    }

    /**
     * Visit-report body: the V2 basic fields, the raw Type and FunctionType numbers, and a Title
     * looked up from both.
     */
    public static class DoVisitVJ implements HttpRequestableV2 {
        private int Type;
        private int FunctionType;

        public DoVisitVJ(int Type, int FunctionType) {
            this.Type = Type;
            this.FunctionType = FunctionType;
        }

        @Override
        public String getTypeTag() {
            return null;
        }

        @Override
        public String getMethodName() {
            return "DoVisitVJ";
        }

        @Override
        public String getMethodDescription() {
            L.showMethodPathInLogCat4Req(this);
            return "DoVisitVJ編輯或更改";
        }

        @Override
        public RequestArg[] getHttpRequestArgs() {
            JsonSerializer<String> myCarByIDAndSerial = new JsonSerializer<String>() {
                @Override
                public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
                    JsonObject jsonData = new JsonObject();
                    jsonData.addProperty("Version", "1.0.0");
                    OtherServerInterface.setBaseArgumentsV2(jsonData);
                    jsonData.addProperty("Type", Type);
                    jsonData.addProperty("FunctionType", FunctionType);
                    String titleType = "";
                    // A Type code without a case leaves titleType empty, since there is no default
                    // branch.
                    switch (Type) {
                        case 24100:
                            titleType = "APP Home";
                            break;
                        case 24200:
                            titleType = "APP 側拉";
                            break;
                        case 24300:
                            titleType = "APP 個人中心";
                            break;
                        case 24400:
                            titleType = "APP 消息";
                            break;
                        case 24500:
                            titleType = "APP WebView";
                            break;
                        case 24600:
                            titleType = "APP 推送";
                            break;
                        case 24800:
                            titleType = "APP個人中心banner";
                            break;
                        case 24900:
                            titleType = "APP 電子住戶證banner";
                            break;
                        case 24003:
                            titleType = "APP 開啟消息通知權限";
                            break;
                        case 24004:
                            titleType = "APP 關閉消息通知權限";
                            break;
                        case 24005:
                            titleType = "APP 消息彈窗點擊取消按鈕";
                            break;
                        case 24006:
                            titleType = "APP 消息彈窗點擊確認按鈕";
                            break;
                        case 24007:
                            titleType = "APP 點擊手機通知欄查看消息";
                            break;
                    }
                    String titleFunc = "";
                    // Likewise, a FunctionType without a case leaves titleFunc empty.
                    switch (FunctionType) {
                        case 1:
                            titleFunc = "GO購";
                            break;
                        case 2:
                            titleFunc = "服務";
                            break;
                        case 3:
                            titleFunc = "一元購";
                            break;
                        case 4:
                            titleFunc = "CIC COIN";
                            break;
                        case 5:
                            titleFunc = "生活必備";
                            break;
                        case 6:
                            titleFunc = "GO購訂單";
                            break;
                        case 8:
                            titleFunc = "外賣訂單";
                            break;
                        case 9:
                            titleFunc = "收貨地址";
                            break;
                        case 35:
                            titleFunc = "APP 掃一掃";
                            break;
                        case 36:
                            titleFunc = "優惠券";
                            break;
                        case 72:
                            titleFunc = "兌換";
                            break;
                    }
                    // Example: Type 24100 with FunctionType 4 gives Title "APP Home,CIC COIN";
                    // FunctionType 7 has no case, so the Title is just "APP Home"; an unlisted
                    // Type with FunctionType 4 gives ",CIC COIN".
                    if (!TextUtils.isEmpty(titleFunc)) {
                        jsonData.addProperty("Title", titleType + "," + titleFunc);
                    } else {
                        jsonData.addProperty("Title", titleType);
                    }
                    // PointId and DurationOfStay are fixed strings in this class; DoVisitVJ24800
                    // is the variant that fills PointId from its caller.
                    jsonData.addProperty("PointId", "N/A");
                    jsonData.addProperty("DurationOfStay", "0");
                    return jsonData;
                }
            };
            // toJson("") serves only to run the serializer above, and its output is the whole body
            // string.
            String jsonData = new GsonBuilder().
                    registerTypeAdapter(String.class, myCarByIDAndSerial).
                    serializeNulls().
                    disableHtmlEscaping().
                    create().
                    toJson("");
            return new RequestArg[]{new RequestArg("JsonData", jsonData)};
        }
    }

    /**
     * Sends to the same server method name as DoVisitVJ, but with a fixed banner Title, and with
     * Type and FunctionType passed through without any lookup.
     */
    public static class DoVisitVJ24800 implements HttpRequestableV2 {
        private int Type;
        private int FunctionType;
        private String LinkAddress;

        public DoVisitVJ24800(int Type, int FunctionType, String keyId) {
            this.Type = Type;
            this.FunctionType = FunctionType;
            // The keyId argument is kept as LinkAddress and sent as PointId.
            this.LinkAddress = keyId;
        }

        @Override
        public String getTypeTag() {
            return null;
        }

        @Override
        public String getMethodName() {
            return "DoVisitVJ";
        }

        @Override
        public String getMethodDescription() {
            L.showMethodPathInLogCat4Req(this);
            return "DoVisitVJ編輯或更改";
        }

        @Override
        public RequestArg[] getHttpRequestArgs() {
            JsonSerializer<String> myCarByIDAndSerial = new JsonSerializer<String>() {
                @Override
                public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
                    JsonObject jsonData = new JsonObject();
                    jsonData.addProperty("Version", "1.0.0");
                    // Uses the same V2 basic fields as DoVisitVJ, so both variants carry the same
                    // device and user data.
                    OtherServerInterface.setBaseArgumentsV2(jsonData);
                    jsonData.addProperty("Type", Type);
                    jsonData.addProperty("FunctionType", FunctionType);
                    jsonData.addProperty("Title", "APP個人中心banner,"+"個人中心banner");
                    jsonData.addProperty("PointId", LinkAddress);
                    jsonData.addProperty("DurationOfStay", "0");
                    return jsonData;
                }
            };
            String jsonData = new GsonBuilder().
                    registerTypeAdapter(String.class, myCarByIDAndSerial).
                    serializeNulls().
                    disableHtmlEscaping().
                    create().
                    toJson("");
            return new RequestArg[]{new RequestArg("JsonData", jsonData)};
        }
    }

}
