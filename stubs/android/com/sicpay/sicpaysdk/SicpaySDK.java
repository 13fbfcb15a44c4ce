/*
 * Stand-in for the SicPay SDK's SicpaySDK, which no registry serves here. The SDK shows no pages,
 * so the language changes nothing.
 */
package com.sicpay.sicpaysdk;

import android.app.Activity;

import java.util.Locale;

public class SicpaySDK {

    public static void changeLanguage(Activity activity, Locale locale) {
    }
}
