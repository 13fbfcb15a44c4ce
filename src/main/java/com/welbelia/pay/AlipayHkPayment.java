/*
 * Adds only the AlipayHK type to OrderPayment; startPay and the callbacks behave as in the base
 * class.
 */
package com.welbelia.pay;

import android.app.Activity;

import com.welbelia.pay.bean.PayOrderBean;

/** AlipayHK with the server's order parameters. */
public class AlipayHkPayment extends OrderPayment {

    public AlipayHkPayment(Activity activity, PayOrderBean order, String orderParam, OnFragmentCallBack callBack) {
        super(activity, order, orderParam, callBack);
    }
}
