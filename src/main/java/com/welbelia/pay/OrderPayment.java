package com.welbelia.pay;

import android.app.Activity;

import com.welbelia.pay.bean.PayOrder;
import com.welbelia.pay.bean.PayOrderBean;
import com.welbelia.utils.resource.L;

/**
 * Base of the Alipay payments. No Alipay SDK is in this build, so startPay pays nothing: it reports
 * PayFail as the SDK does when Alipay is not installed, and the caller asks the server for the result.
 */
public abstract class OrderPayment {

    public interface OnFragmentCallBack {
        void paySucc(PayOrder order, String resultStatus, String result);

        void PayFail(String resultStatus, String result);
    }

    private final PayOrderBean mOrder;
    private final OnFragmentCallBack mCallBack;

    protected OrderPayment(Activity activity, PayOrderBean order, String orderParam, OnFragmentCallBack callBack) {
        mOrder = order;
        mCallBack = callBack;
    }

    public void startPay() {
        L.e("OrderPayment", "Alipay is not installed; order %s stays unpaid", mOrder.getOrderNo());
        mCallBack.PayFail("4000", "Alipay is not installed");
    }
}
