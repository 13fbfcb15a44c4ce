package com.welbelia.pay.bean;

/** An order being paid. */
public interface PayOrder {
    String getOrderNo();
}
