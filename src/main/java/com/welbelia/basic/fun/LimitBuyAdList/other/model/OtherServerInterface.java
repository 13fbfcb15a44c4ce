/*
 * Builds the request for the remote GetLimitBuyAdListVJ method. setBaseArguments fills every
 * request with the fields all calls share: master secret, merchant and estate ids, device info,
 * client type, server language id, and the user token and id read from MMKV. The nested request
 * class adds the ad-specific fields and sends the whole object as one JsonData string argument.
 * Two of its methods return human-readable text that describes the request and reply fields.
 */
package com.welbelia.basic.fun.LimitBuyAdList.other.model;

import com.welbelia.basic.fun.LimitBuyAdList.other.ECardLimitModule;
import com.welbelia.basic.fun.LimitBuyAdList.other.model.bean.UserBean;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.serverrequest.HttpRequestableV2;
import com.welbelia.utils.serverrequest.RequestArg;
import com.google.gson.JsonObject;

import java.util.Locale;

public class OtherServerInterface {
    //------------------------
    //以下是内部帮助方法
    //------------------------

    //依語言選擇服務器語言ID：3、2、1
    private static Integer getLanguageId(Locale locale) {
        // SysRes picks one of the three server ids based on the locale; the comment above gives
        // their order.
        return SysRes.chooseContentAccordingToLanguageMode(
                locale,
                3,
                2,
                1);
    }

    private static boolean isOwnerSide(){
        return ECardLimitModule.getInstance().isOwnerSide();
    }

    private static String getMasterSecret() {
        // The secret is read from a server option fetched fresh on each call, so it follows the
        // build type currently stored.
        return ECardLimitModule.getInstance().getBgServerOption().getMasterSecret();
    }

    private static Integer getLanguageId() {
        return getLanguageId(ECardLimitModule.getInstance().getLanguageMode());
    }

    private static String getDeviceInfoStr(){
        return SysRes.getDeviceInfo(ECardLimitModule.getInstance().getContext());
    }

    private static String getAppEstateId(){
        return ECardLimitModule.getInstance().getEstate().getAppEstateId();
    }
    private static String getAppMerchantId(){
        return ECardLimitModule.getInstance().getEstate().getAppMerchantId();
    }
    /**
     * Every value is read from the module singleton or MMKV at the time of the call, so a change
     * of language or estate shows up in the next request.
     */
    private static void setBaseArguments(JsonObject args) {
        args.addProperty("MasterSecret", getMasterSecret());
        args.addProperty("AppMerchantId", getAppMerchantId());
        args.addProperty("AppEstateId", getAppEstateId());
        args.addProperty("DeviceInfo", getDeviceInfoStr());
        // Client type is always sent as 2.
        args.addProperty("ClientType", 2);

        //這邊語言用服務器標準
        args.addProperty("Language", getLanguageId());

        // With no stored user, the request goes out as a guest, with an empty token and UserId set
        // to the string "0".
        UserBean user = MMKVHelper.getUserBean(UserBean.class);
        if (user != null) {
            args.addProperty("UserToken", user.getUserToken());
            args.addProperty("UserId", user.getUserId());
        } else {
            args.addProperty("UserToken", "");
            args.addProperty("UserId", "0");
        }
    }

    //------------------------
    //以上是内部帮助方法
    //------------------------

    //GetLimitBuyAdListVJ
    public static class GetLimitBuyAdListVJ implements HttpRequestableV2 {
        @Override
        public RequestArg[] getHttpRequestArgs() {
            JsonObject json = new JsonObject();
            // Version is added first, and the shared fields follow it in the JSON object.
            json.addProperty("Version", "1.0.0");
            setBaseArguments(json);
            //start 必填字段
            json.addProperty("AdPosition", 18);
            // Only one page of up to 100 ads is requested, so any ads beyond the first 100 are
            // never fetched.
            json.addProperty("Page", 1);
            json.addProperty("PageSize", 100);
            // A fixed date string is sent rather than the device's clock.
            json.addProperty("CurrentServerTime", "2000-01-01");
            // Both of these are sent empty; the method description says they apply only when
            // AdPosition is 10, and here it is 18.
            json.addProperty("MacAdd", "");
            json.addProperty("AdvertisementIdList", "");

            // The whole object is serialized into a single argument named JsonData, which matches
            // the remote signature given in the description.
            RequestArg jsonData = new RequestArg("JsonData", json.toString());

            return new RequestArg[]{
                    jsonData,
            };
        }


        @Override
        public String getMethodDescription() {
            // Returns fixed text naming the remote method, its purpose and its JsonData fields;
            // the request itself is built only in getHttpRequestArgs.
            StringBuilder sb = new StringBuilder();
            sb.append("8.获取广告数据").append("\n");
            sb.append("string GetLimitBuyAdListVJ(string JsonData)").append("\n");
            sb.append("").append("\n");
            sb.append("1、作用：").append("\n");
            sb.append("\t获取商户广告管理中的广告数据").append("\n");
            sb.append("2、参数：").append("\n");
            sb.append("JsonData {").append("\n");
            sb.append("MasterSecret").append("\n");
            sb.append("Version").append("\n");
            sb.append("ClientType").append("\n");
            sb.append("Language").append("\n");
            sb.append("AppMerchantId").append("\n");
            sb.append("AppEstateId").append("\n");
            sb.append("").append("\n");
            sb.append("UserToken").append("\n");
            sb.append("AdPosition：long 广告位置：1.启动，2.顶部，3.底部4.自取二维码顶部5.自取二维码底部6.广告预告图,7.Go购首页Banner8.生活必備Banner9.生活必備iCON,10.Kiosk廣告(1080*540),11.服務首頁Banner").append("\n");
            sb.append("Page：").append("\n");
            sb.append("PageSize：").append("\n");
            sb.append("CurrentServerTime：").append("\n");
            sb.append("").append("\n");
            sb.append("MacAdd：string 当AdPosition == 10 时存在 kiosk广告").append("\n");
            sb.append("AdvertisementIdList：string 当AdPosition == 10 时存在 用于判断是否更新").append("\n");
            // The described contract is that StateCode 40003 is returned when an update check
            // finds changed data.
            sb.append("說明：需要檢查數據是否有更新時，若有則返回StateCode=40003").append("\n");
            sb.append("").append("\n");
            sb.append("}").append("\n");

            return sb.toString();
        }

        @Override
        public String getTypeTag() {
            // Returns fixed text describing the reply: state code and message, server time, and
            // the fields of each Advertisement entry, including the jump URLs.
            StringBuilder sb = new StringBuilder();
            sb.append("3.返回参数").append("\n");
            sb.append("\"StateCode\": 1001, int状态代码").append("\n");
            sb.append(" \"StateMsg\": \"成功\" string状态信息").append("\n");
            sb.append("-------------------------------------------------------").append("\n");
            sb.append("CurrentServerTime：datetime 当前服务器时间").append("\n");
            sb.append("").append("\n");
            sb.append("Advertisement：").append("\n");
            sb.append("----------------------").append("\n");
            sb.append("AdvertisementId：long ").append("\n");
            sb.append("AdType：long 广告类型 1.商户， 2.商品，3.外部链接，4 应用程序，5.招商广告").append("\n");
            sb.append("PointId：long 所属ID(当AdType=1时，PointId=AdShopId；当AdType=2时，PointId=AdProductId;其他情况PointId=0；)").append("\n");
            sb.append("AdExternalLinksWebURL：string 外部链接地址（中英文版本）").append("\n");
            sb.append("iOSDownLoadURL：string 应用程序--iOS下载链接").append("\n");
            sb.append("AndroidDownLoadURL：string 应用程序--Android下载链接").append("\n");
            sb.append("TEL：string 招商广告---电话").append("\n");
            sb.append("Content：string 招商广告---内容（中英文）").append("\n");
            sb.append("Name：string 广告名称").append("\n");
            sb.append("ImageUrl：string图片地址").append("\n");
            sb.append("LastUpdateTime：datetime 最后更新时间").append("\n");
            sb.append("CardappUniversalJumpURL:string  当为 1.商户，2.商品 时，此为万能跳转，否则为空").append("\n");
            sb.append("跳转地址：").append("\n");
            sb.append("App://com.welbelia.local/goShopEcommerce/ecMerchantDetail?shopId=XXX 商户跳转").append("\n");
            // This last line has no trailing newline, unlike the lines before it.
            sb.append("App://com.welbelia.local/goShopEcommerce/ecProductDetail?productId=XX 商品跳转");
            return sb.toString();
        }

        @Override
        public String getMethodName() {
            // This name matches the remote method named in the description text.
            return "GetLimitBuyAdListVJ";
        }
    }
}
