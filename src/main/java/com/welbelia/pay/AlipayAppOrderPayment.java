package com.welbelia.pay;

import android.app.Activity;

import com.welbelia.pay.bean.PayOrderBean;

/** Alipay (CN wallet) with the server's order parameters. */
public class AlipayAppOrderPayment extends OrderPayment {

    public AlipayAppOrderPayment(Activity activity, PayOrderBean order, String orderParam, OnFragmentCallBack callBack) {
        super(activity, order, orderParam, callBack);
    }
}
