/*
 * Mutable holder of the pay screen's order details, filled field by field through setters. tradId,
 * payType and source line up with the arguments of MerchantPayWay. orderNo lines up with the
 * argument of PaidResultVJ and OrdersCurrencyExchange.
 */
package com.welbelia.fun.PayView.other.model.bean;

/** The decoded PaymentNeedCallback payload of the pay screen. */
public class PayBean {
    private String title;
    private String callbackUrl;
    private String tradId;
    private String orderNo;
    /**
     * actualPayment is a double, so the amount is binary floating point and may differ slightly
     * from its decimal text, for example 0.1.
     */
    private double actualPayment;
    private String createTime;
    private String currentServiceTime;
    private int payType;
    /**
     * A long holds counts beyond the int range, such as long spans counted in milliseconds.
     */
    private long countdownTime;
    private int source;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getTradId() {
        return tradId;
    }

    public void setTradId(String tradId) {
        this.tradId = tradId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(double actualPayment) {
        this.actualPayment = actualPayment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentServiceTime(String currentServiceTime) {
        this.currentServiceTime = currentServiceTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
