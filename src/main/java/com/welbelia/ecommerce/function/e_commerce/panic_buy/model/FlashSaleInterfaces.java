/*
 * Builds the request descriptors that the e-commerce module sends to the merchant server for the
 * flash-sale rule text and the home-page flash-sale ad list. Each nested class implements
 * HttpRequestable and supplies three things: its argument array, a type tag and a server method
 * name. The factory methods read merchant, estate and language settings from the ECommerce
 * configuration when they are called. GetGoShopRule sends four plain named arguments.
 * GetLimitBuyAdList packs its payload into one JSON string, and setBaseArguments adds the common
 * fields to it at the moment the arguments are built.
 */
package com.welbelia.ecommerce.function.e_commerce.panic_buy.model;

import com.welbelia.ecommerce.function.e_commerce.ECommerce;
import com.welbelia.ecommerce.function.e_commerce.bean.ECommerceUserBean;
import com.welbelia.mainland.publibs.personalcenter.PersonalCenterException;
import com.welbelia.mainland.publibs.personalcenter.User;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.serverrequest.HttpRequestable;
import com.welbelia.utils.serverrequest.RequestArg;
import com.google.gson.JsonObject;

import java.util.Locale;

import org.joda.time.DateTime;

public class FlashSaleInterfaces {

    /**
     * Values for the ruleType argument of GetGoShopRule.getInstance; they are sent unchanged as
     * the RuleType argument.
     */
    public static final String RULE_TYPE_FLASH_SALE_HTML_RULE = "1";
    public static final String RULE_TYPE_FLASH_SALE_NOTICE = "2";

    private static String getMasterSecret() {
        return ECommerce.getConfiguration().getMerchantServerOption().getMasterSecret();
    }

    private static Integer getLanguageId() {
        return getLanguageId(ECommerce.getConfiguration().getLanguageMode());
    }

    /**
     * 根据当前语言模式返回服务器约定的语言ID
     *
     * @param languageMode 当前语言模式
     * @return 服务器约定的语言ID
     */
    private static Integer getLanguageId(Locale languageMode) {
        // Passes three candidate server IDs (3, 2, 1); SysRes decides which one matches the
        // locale. This ID is separate from the configuration's own getLanguageId used by the
        // factory methods.
        return SysRes.chooseContentAccordingToLanguageMode(languageMode, 3, 2, 1);
    }

    private static String getDeviceInfoStr() {
        return SysRes.getDeviceInfo(ECommerce.getContext());
    }

    private static String getAppEstateId() {
        return ECommerce.getConfiguration().getEstate().getAppEstateId();
    }

    private static String getAppMerchantId() {
        return ECommerce.getConfiguration().getAppMerchantId();
    }

    /**
     * Writes the six fields shared by JSON requests. Each value is read from configuration at call
     * time, so the JSON carries the settings current when the arguments are built, not when the
     * request object was created.
     */
    private static void setBaseArguments(JsonObject jsonData) {
        jsonData.addProperty("MasterSecret", getMasterSecret());
        jsonData.addProperty("AppEstateId", getAppEstateId());
        jsonData.addProperty("AppMerchantId", getAppMerchantId());
        jsonData.addProperty("DeviceInfo", getDeviceInfoStr());
        jsonData.addProperty("ClientType", CLIENT_TYPE_ANDROID);
        jsonData.addProperty("Language", getLanguageId());
    }


    /**
     * Passed as adPosition to GetLimitBuyAdList.getInstance and sent as the AdPosition JSON field.
     */
    public static final int AD_POSITION_START_UP = 1;  // ad position.. 開始廣告
    public static final int AD_POSITION_TOP = 2;  // ad position... 第一個
    public static final int AD_POSITION_BOTTOM = 3;  // ad position.. 最後一個
    public static final int AD_POSITION_QR_CODE_TOP = 4;  // ad position.. 二維碼廣告上方
    public static final int AD_POSITION_QR_CODE_BOTTOM = 5;  // ad position.. 二維碼廣告下方
    public static final int AD_POSITION_PREVIEW = 6;  // ad position.. 廣告預覽
    public static final int AD_POSITION_GO_SHOP_HOME_TOP_BANNER = 7;  // ad position. 消費主頁廣告Banner
    /**
     * Sent as ClientType both by setBaseArguments and through the GetLimitBuyAdList constructor.
     */
    public static final int CLIENT_TYPE_ANDROID = 2;


    public static class GetGoShopRule implements HttpRequestable {

        /**
         * Reads merchant, estate and language once here, so later configuration changes do not
         * reach an instance that already exists.
         */
        public static GetGoShopRule getInstance(String ruleType) {
            String appMerchantId = ECommerce.getConfiguration().getAppMerchantId();
            String appEstateId = ECommerce.getConfiguration().getAppEstateId();
            int languageId = ECommerce.getConfiguration().getLanguageId();
            return new GetGoShopRule(appMerchantId, appEstateId, ruleType, languageId);
        }

        private String AppMerchantId;
        private String AppEstateId;
        private String RuleType;
        private int Language;

        private GetGoShopRule(String appMerchantId, String appEstateId, String ruleType, int language) {
            AppMerchantId = appMerchantId;
            AppEstateId = appEstateId;
            RuleType = ruleType;
            Language = language;
        }

        /**
         * Language goes out as an int and the other three values as strings, in this fixed order.
         */
        @Override
        public RequestArg[] getHttpRequestArgs() {
            return new RequestArg[]{
                    new RequestArg("AppMerchantId", AppMerchantId),
                    new RequestArg("AppEstateId", AppEstateId),
                    new RequestArg("RuleType", RuleType),
                    new RequestArg("Language", Language)
            };
        }

        @Override
        public String getTypeTag() {
            // The tag is the simple class name, "GetGoShopRule".
            return GetGoShopRule.class.getSimpleName();
        }

        @Override
        public String getMethodName() {
            return "GetGoShopRule";
        }
    }


    /**
     * 首页限时抢购列表
     */
    public static class GetLimitBuyAdList implements HttpRequestable {

        private String UserToken;
        private String AppMerchantId;
        private String AppEstateId;
        private int AdPosition;
        private int ClientType;
        private int Language;
        private int Page;
        private int PageSize;
        private String CurrentServerTime;

        public GetLimitBuyAdList(String userToken, String appMerchantId, String appEstateId, int adPosition, int clientType, int language, int page, int pageSize, String currentServerTime) {
            UserToken = userToken;
            AppMerchantId = appMerchantId;
            AppEstateId = appEstateId;
            AdPosition = adPosition;
            ClientType = clientType;
            Language = language;
            Page = page;
            PageSize = pageSize;
            CurrentServerTime = currentServerTime;
        }

        /**
         * A user who is not logged in is not an error here: the exception is printed and the token
         * stays null. Paging is fixed at page 1 with 10 items. CurrentServerTime is the device
         * clock, formatted by Joda's DateTime.toString as ISO 8601 text.
         */
        public static HttpRequestable getInstance(int adPosition) {
            User user = null;
            String userToken = null;

            try {
                user = ECommerce.getInstance().getPersonalCenterModule().getUser();
            } catch (PersonalCenterException.UserNotLoginException e) {
                e.printStackTrace();
            }

            if (user != null) {
                userToken = user.getUserToken();
            }


            String appMerchantId = ECommerce.getConfiguration().getAppMerchantId();
            String appEstateId = ECommerce.getConfiguration().getAppEstateId();
            int languageId = ECommerce.getConfiguration().getLanguageId();
            String currentServerTime = DateTime.now().toString();

            return new GetLimitBuyAdList(userToken,
                    appMerchantId,
                    appEstateId,
                    adPosition,
                    CLIENT_TYPE_ANDROID,
                    languageId,
                    1,
                    10,
                    currentServerTime);
        }

        @Override
        public RequestArg[] getHttpRequestArgs() {

            JsonObject jsonData = new JsonObject();
            // A fixed version string is the first field in the payload.
            jsonData.addProperty("Version", "1.0.0");

            setBaseArguments(jsonData);

            // UserId and UserToken come from the user bean stored in MMKV, not from the token
            // passed to the constructor. With no stored bean the request goes out as UserId "0"
            // with an empty token.
            ECommerceUserBean userBean = MMKVHelper.getUserBean(ECommerceUserBean.class);
            if (userBean != null) {
                jsonData.addProperty("UserId", userBean.getUserId());
                jsonData.addProperty("UserToken", userBean.getUserToken());
            } else {
                jsonData.addProperty("UserId", "0");
                jsonData.addProperty("UserToken", "");
            }


            // Of the constructor fields, only these four are copied into the JSON. ClientType and
            // Language come from setBaseArguments instead.
            jsonData.addProperty("AdPosition", AdPosition);
            jsonData.addProperty("Page", Page);
            jsonData.addProperty("PageSize", PageSize);
            jsonData.addProperty("CurrentServerTime", CurrentServerTime);

            // The whole payload travels as a single string argument named JsonData.
            return new RequestArg[]{
                    new RequestArg("JsonData", jsonData.toString())
            };
        }

        @Override
        public String getTypeTag() {
            // No type tag is supplied for this request, unlike GetGoShopRule.
            return null;
        }

        @Override
        public String getMethodName() {
            return "GetLimitBuyAdListVJ";
        }
    }

}
