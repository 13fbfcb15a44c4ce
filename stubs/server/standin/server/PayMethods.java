/*
 * Part of the stand-in for the app's backend server (which can't be had here): the methods the
 * pay area's requests call, each computing its reply from the request and EstateServer's data.
 * A trade is paid only once GatewayPayNotify (the payment gateway's or SDK's notice, which only a
 * test sends here) records the amount that MerchantPaymentByPayWay asked for.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import standin.server.EstateServer.Fail;
import standin.server.EstateServer.Method;

import static standin.server.EstateServer.str;

final class PayMethods {
    private PayMethods() {
    }

    static void add(Map<String, Method> m) {
        m.put("MerchantPayWay", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                trade(s, req, "TradId");
                JsonArray list = new JsonArray();
                for (JsonElement e : s.getData().getAsJsonArray("PayWays")) {
                    JsonObject way = e.getAsJsonObject();
                    if (EstateServer.has(way.getAsJsonArray("PayTypes"), str(req, "PayType"))) {
                        JsonObject item = new JsonObject();
                        Methods.copy(way, item, "PayWayId", "AppPayWayId", "PayWayName", "OfflinePay", "Wallet", "PayConfigServiceChargeId", "TransactionRate");
                        list.add(item);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("PayWayList", list);
                return r;
            }
        });
        m.put("MerchantPaymentByPayWay", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject trade = trade(s, req, "TradId");
                if (trade.get("Paid").getAsBoolean()) {
                    return Methods.result(2, "This order has already been paid.");
                }
                JsonObject way = null;
                for (JsonElement e : s.getData().getAsJsonArray("PayWays")) {
                    if (str(e.getAsJsonObject(), "PayWayId").equals(str(req, "PayWayId"))) {
                        way = e.getAsJsonObject();
                    }
                }
                if (way == null || way.get("OfflinePay").getAsBoolean()) {
                    throw new Fail(EstateServer.BAD_REQUEST, "not an online pay way");
                }
                BigDecimal total = trade.get("ActualPayment").getAsBigDecimal();
                if (way.get("PayConfigServiceChargeId").getAsInt() > 0) {
                    total = total.add(way.get("TransactionRate").getAsBigDecimal());
                }
                String tradId = str(trade, "TradId"), prepayId = "PP-" + tradId + "-" + s.tick();
                int payway = way.get("Payway").getAsInt();
                trade.addProperty("TotalAmount", total);
                trade.addProperty("PrepayId", prepayId);
                JsonObject r = Methods.result(1, "");
                r.addProperty("Payway", payway);
                r.addProperty("WalletType", str(way, "Wallet"));
                r.addProperty("PayUrl", payway == 0 ? "{base}gateway/pay?TradId=" + tradId + "&Amount=" + total : "");
                r.addProperty("TotalAmount", total);
                r.addProperty("OrdersCode", tradId);
                r.addProperty("OrderParam", payway == 102 ? "out_trade_no=" + tradId + "&total_amount=" + total : "");
                r.addProperty("token_id", prepayId);
                r.addProperty("noncestr", Long.toHexString(s.tick()));
                r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                if (way.has("Sdk")) {
                    Methods.copy(way.getAsJsonObject("Sdk"), r);
                }
                r.addProperty("sign", Integer.toHexString((str(r, "app_id") + prepayId + str(r, "noncestr") + str(r, "timestamp")).hashCode()));
                return r;
            }
        });
        m.put("GatewayPayNotify", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                for (JsonElement e : s.getData().getAsJsonArray("Trades")) {
                    JsonObject trade = e.getAsJsonObject();
                    if (str(trade, "TradId").equals(str(req, "TradId")) && trade.has("PrepayId")
                            && trade.get("TotalAmount").getAsBigDecimal().compareTo(new BigDecimal(str(req, "TotalAmount"))) == 0) {
                        trade.addProperty("Paid", true);
                        return Methods.result(1, "");
                    }
                }
                throw new Fail(EstateServer.BAD_REQUEST, "no payment of this amount was asked for");
            }
        });
        m.put("PaidResultVJ", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject r = new JsonObject();
                r.addProperty("IsPay", String.valueOf(trade(s, req, "OrderNo").get("Paid").getAsBoolean()));
                return r;
            }
        });
        m.put("CanCOD", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject trade = trade(s, req, "TradId");
                boolean cod = trade.get("CanCOD").getAsBoolean() && !trade.get("Paid").getAsBoolean();
                if (cod) {
                    trade.addProperty("COD", true);
                }
                JsonObject r = new JsonObject();
                r.addProperty("IsCOD", cod ? "1" : "0");
                return r;
            }
        });
        m.put("OrdersCurrencyExchange", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject trade = trade(s, req, "OrderNo");
                String currency = str(trade, "ExchangeCurrency");
                JsonObject rate = s.getData().getAsJsonObject("ExchangeRates").getAsJsonObject(currency);
                BigDecimal amount = trade.get("ActualPayment").getAsBigDecimal();
                JsonObject r = new JsonObject();
                r.addProperty("CurrencyExchangeTipsTitle", rate == null ? "" : str(rate, "TipsTitle"));
                r.addProperty("CurrencyExchangeTipsMsg", rate == null ? "" : "1 HKD = " + str(rate, "Rate") + " " + currency + ". " + str(rate, "TipsMsg"));
                r.addProperty("CurrencyExchangePrice", rate == null ? ""
                        : currency + " " + amount.multiply(rate.get("Rate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP));
                r.addProperty("TotalPrice", amount);
                return r;
            }
        });
        m.put("GetRuleInfoVJ", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject rules = s.getData().getAsJsonObject("RuleInfos").getAsJsonObject(str(req, "RuleType"));
                if (rules == null) {
                    throw new Fail(EstateServer.BAD_REQUEST, "no rule of type " + str(req, "RuleType"));
                }
                JsonObject r = new JsonObject();
                r.add("RuleInfo", rules.has(str(req, "Language")) ? rules.get(str(req, "Language")) : rules.get("3"));
                return r;
            }
        });
    }

    /** The request user's trade named by the field key. */
    static JsonObject trade(EstateServer s, JsonObject req, String key) throws Fail {
        JsonObject user = s.requireUser(req);
        for (JsonElement e : s.getData().getAsJsonArray("Trades")) {
            JsonObject trade = e.getAsJsonObject();
            if (str(trade, "TradId").equals(str(req, key)) && str(trade, "UserId").equals(str(user, "UserId"))) {
                return trade;
            }
        }
        throw new Fail(EstateServer.BAD_REQUEST, "unknown order " + str(req, key));
    }
}
