/*
 * Stand-in for the SicPay SDK's SicpayCenter, which no registry serves here. A payment service is not
 * rebuilt: startSicpay opens no payment page and delivers no result (request code 0xff01, extra
 * "sicpayPayResult"), so nothing is ever paid.
 */
package com.sicpay.sicpaysdk;

import android.app.Activity;

import org.json.JSONObject;

public class SicpayCenter {

    public static void startSicpay(Activity activity, JSONObject order, String title) {
    }
}
