/*
 * Read-only holder of the MerchantPaymentByPayWay reply. It has neither setters nor a constructor,
 * so its values can only arrive by deserialization, and each field name is the only link to a
 * reply key. The lower-case and snake_case names keep the reply's keys as they are; renaming a
 * field would leave it unset. The gateway fields and the SDK fields sit side by side, and a caller
 * reads the set that matches Payway.
 */
package com.welbelia.fun.PayView.other.model.bean;

/**
 * Reply of MerchantPaymentByPayWay: a gateway PayUrl, or the parameters of the payment SDK of
 * Payway (100 SicPay, 101 WeChat, 102 Alipay).
 */
public class MerchantPaymentByPaywayBean {
    /**
     * ResultType is a long, wider than the int Payway, so a large result code still fits.
     */
    private long ResultType;
    private String ResultMessage;
    private String PayUrl;
    private int Payway;
    private String WalletType;
    private String merchant_no;
    private String terminal_no;
    private String child_merchant_no;
    private String token_id;
    private String bank_code;
    /**
     * TotalAmount is a double, so a decimal amount such as 0.1 is held only approximately.
     */
    private double TotalAmount;
    private String OrderParam;
    /**
     * DualWallet is a number here, while WalletType is text.
     */
    private int DualWallet;
    private String OrdersCode;
    private String app_id;
    private String PartnerId;
    private String noncestr;
    private String timestamp;
    private String sign;

    public long getResultType() {
        return ResultType;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public String getPayUrl() {
        return PayUrl;
    }

    public int getPayway() {
        return Payway;
    }

    public String getWalletType() {
        return WalletType;
    }

    public String getMerchant_no() {
        return merchant_no;
    }

    public String getTerminal_no() {
        return terminal_no;
    }

    public String getChild_merchant_no() {
        return child_merchant_no;
    }

    public String getToken_id() {
        return token_id;
    }

    public String getBank_code() {
        return bank_code;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public String getOrderParam() {
        return OrderParam;
    }

    public int getDualWallet() {
        return DualWallet;
    }

    public String getOrdersCode() {
        return OrdersCode;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
