/*
 * Holds the OrdersCurrencyExchange reply. The exchange price arrives as ready-made text, while
 * TotalPrice is numeric, so only the total can be used in arithmetic.
 */
package com.welbelia.fun.PayView.other.model.bean;

/** Reply of OrdersCurrencyExchange: the exchange note and the order's total. */
public class OrdersCurrencyExchangeBean {
    private String CurrencyExchangeTipsTitle;
    private String CurrencyExchangeTipsMsg;
    private String CurrencyExchangePrice;
    /**
     * This is a double, so decimal totals are approximate.
     */
    private double TotalPrice;

    public String getCurrencyExchangeTipsTitle() {
        return CurrencyExchangeTipsTitle;
    }

    public String getCurrencyExchangeTipsMsg() {
        return CurrencyExchangeTipsMsg;
    }

    public String getCurrencyExchangePrice() {
        return CurrencyExchangePrice;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }
}
