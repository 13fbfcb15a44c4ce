package com.welbelia.pay.bean;

/**
 * The order handed to the payment wrappers (title, order no., order type, amount, description,
 * extra); without the payment SDKs only the order number is read.
 */
public class PayOrderBean implements PayOrder {
    private final String mOrderNo;

    public PayOrderBean(String title, String orderNo, int orderType, double totalAmount, String description, Object extra) {
        mOrderNo = orderNo;
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }
}
