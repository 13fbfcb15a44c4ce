/*
 * Holds one pay way from a MerchantPayWay reply, read-only and filled by field name. Its PayWayId,
 * Wallet, PayConfigServiceChargeId and AppPayWayId match the arguments that
 * MerchantPaymentByPayWay sends for a chosen way.
 */
package com.welbelia.fun.PayView.other.model.bean;

import java.math.BigDecimal;

/** One selectable pay way of MerchantPayWay; TransactionRate is the service charge when PayConfigServiceChargeId > 0. */
public class MerchantPayWayBean {
    private int PayWayId;
    private int AppPayWayId;
    private String PayWayName;
    private String Wallet;
    private boolean OfflinePay;
    private int PayConfigServiceChargeId;
    /**
     * BigDecimal keeps the rate exact, without the binary rounding a double would add to a decimal
     * value.
     */
    private BigDecimal TransactionRate;

    public int getPayWayId() {
        return PayWayId;
    }

    public int getAppPayWayId() {
        return AppPayWayId;
    }

    public String getPayWayName() {
        return PayWayName;
    }

    public String getWallet() {
        return Wallet;
    }

    public boolean isOfflinePay() {
        return OfflinePay;
    }

    public int getPayConfigServiceChargeId() {
        return PayConfigServiceChargeId;
    }

    public BigDecimal getTransactionRate() {
        return TransactionRate;
    }
}
