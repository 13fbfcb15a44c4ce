package com.welbelia.fun.PayView.other.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.welbelia.basic.fun.LimitBuyAdList.other.model.bean.UserBean;
import com.welbelia.fun.PayView.other.model.bean.AdsImageBean;
import com.welbelia.fun.PayView.other.model.bean.MerchantPayWayBean;
import com.welbelia.fun.PayView.other.model.bean.MerchantPaymentByPaywayBean;
import com.welbelia.fun.PayView.other.model.bean.OrdersCurrencyExchangeBean;
import com.welbelia.pay.other.OtherModule;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.serverrequest.JsonDataRequest;
import com.welbelia.utils.serverrequest.ServerOption;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/** The pay screen's server calls, on the pay module's server (OtherModule). */
public class OtherDataModel {
    private static final Gson GSON = new Gson();
    /** AdPosition of the pay screen's banner. */
    private static final int AD_POSITION_PAY = 12;

    public static Observable<List<MerchantPayWayBean>> MerchantPayWayObservable(String tradId, int payType, int source) {
        return pay("MerchantPayWay", "PayWayList", new TypeToken<List<MerchantPayWayBean>>() {
        }.getType(), "TradId", tradId, "PayType", payType, "Source", source);
    }

    public static Observable<MerchantPaymentByPaywayBean> MerchantPaymentByPayWayObservable(String tradId, int payWayId, String wallet,
                                                                                          int payConfigServiceChargeId, int appPayWayId) {
        return pay("MerchantPaymentByPayWay", null, MerchantPaymentByPaywayBean.class, "TradId", tradId, "PayWayId", payWayId,
                "Wallet", wallet, "PayConfigServiceChargeId", payConfigServiceChargeId, "AppPayWayId", appPayWayId);
    }

    public static Observable<String> CanCODObservable(String tradId) {
        return pay("CanCOD", "IsCOD", String.class, "TradId", tradId);
    }

    public static Observable<String> PaidResultVJObservable(String orderNo) {
        return pay("PaidResultVJ", "IsPay", String.class, "OrderNo", orderNo);
    }

    public static Observable<OrdersCurrencyExchangeBean> OrdersCurrencyExchangeObservable(String orderNo) {
        return pay("OrdersCurrencyExchange", null, OrdersCurrencyExchangeBean.class, "OrderNo", orderNo);
    }

    public static Observable<List<AdsImageBean>> GetLimitBuyAdListVJObservable() {
        return pay("GetLimitBuyAdListVJ", "Advertisement", new TypeToken<List<AdsImageBean>>() {
        }.getType(), "AdPosition", AD_POSITION_PAY, "Page", 1, "PageSize", 100, "CurrentServerTime", "2000-01-01");
    }

    private static <T> Observable<T> pay(String method, String key, Type type, Object... fields) {
        OtherModule module = OtherModule.getInstance();
        return observable(module.getContext(), module.getServerOption(), method, key, type, fields);
    }

    /**
     * One JsonData call: the common fields, the stored user (UserId "0" and an empty token when
     * logged out) and the name/value pairs of fields. The reply's field key (the whole reply when
     * key is null) is read as type; a null result is invalid data.
     */
    public static <T> Observable<T> observable(Context context, ServerOption option, String method, final String key, final Type type,
                                               final Object... fields) {
        JsonDataRequest request = new JsonDataRequest(context, method, option, MMKVHelper.getCurrentLanguage()) {
            @Override
            protected void putFields(JsonObject jsonData) {
                UserBean user = MMKVHelper.getUserBean(UserBean.class);
                jsonData.addProperty("UserId", user == null ? "0" : user.getUserId());
                jsonData.addProperty("UserToken", user == null ? "" : user.getUserToken());
                for (int i = 0; i < fields.length; i += 2) {
                    jsonData.add((String) fields[i], GSON.toJsonTree(fields[i + 1]));
                }
            }
        };
        return new ModelSource<T>(context, option, request, new Func1<String, T>() {
            @Override
            public T call(String text) {
                JsonElement reply = new JsonParser().parse(text);
                return GSON.fromJson(key == null ? reply : reply.getAsJsonObject().get(key), type);
            }
        }).setIsDataValidFun(new Func1<T, Boolean>() {
            @Override
            public Boolean call(T data) {
                return data != null;
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.createPreHandleErrorcodeFunc()).setLogMode(true, true).setMode(2).Observable();
    }
}
