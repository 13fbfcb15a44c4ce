/*
 * Builds one RxJava Observable per pay-screen server call. Each public method passes pay a method
 * name, an optional reply key, the type to parse into and its request fields. pay then sends them
 * as the stored user on the pay module's server option. No request is built or sent outside these
 * calls, so callers get an Observable and subscribe to it themselves.
 */
package com.welbelia.fun.PayView.other.model;

import com.google.gson.reflect.TypeToken;
import com.welbelia.fun.PayView.other.model.bean.AdsImageBean;
import com.welbelia.fun.PayView.other.model.bean.MerchantPayWayBean;
import com.welbelia.fun.PayView.other.model.bean.MerchantPaymentByPaywayBean;
import com.welbelia.fun.PayView.other.model.bean.OrdersCurrencyExchangeBean;
import com.welbelia.pay.other.OtherModule;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;

/** The pay screen's server calls, on the pay module's server (OtherModule). */
public class OtherDataModel {
    /** AdPosition of the pay screen's banner. */
    private static final int AD_POSITION_PAY = 12;

    public static Observable<List<MerchantPayWayBean>> MerchantPayWayObservable(String tradId, int payType, int source) {
        // The anonymous TypeToken subclass keeps the generic List element type at runtime despite
        // erasure, so PayWayList can be read as MerchantPayWayBean items.
        return pay("MerchantPayWay", "PayWayList", new TypeToken<List<MerchantPayWayBean>>() {
        }.getType(), "TradId", tradId, "PayType", payType, "Source", source);
    }

    public static Observable<MerchantPaymentByPaywayBean> MerchantPaymentByPayWayObservable(String tradId, int payWayId, String wallet,
                                                                                          int payConfigServiceChargeId, int appPayWayId) {
        // Passes no reply key, unlike the calls that pick PayWayList, IsCOD, IsPay or
        // Advertisement out of the reply.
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
        // Asks for page 1 with up to 100 ads at position 12, so a single request covers the whole
        // banner.
        return pay("GetLimitBuyAdListVJ", "Advertisement", new TypeToken<List<AdsImageBean>>() {
        }.getType(), "AdPosition", AD_POSITION_PAY, "Page", 1, "PageSize", 100, "CurrentServerTime", "2000-01-01");
    }

    /**
     * fields must alternate name and value, as every caller here lists them. The explicit <T> lets
     * each caller's declared return type decide what source yields, while type carries the same
     * information to the parser at runtime.
     */
    private static <T> Observable<T> pay(String method, String key, Type type, Object... fields) {
        return UserJsonRequest.forStoredUser(method, OtherModule.getInstance().getServerOption(), fields).<T>source(key, type).Observable();
    }
}
