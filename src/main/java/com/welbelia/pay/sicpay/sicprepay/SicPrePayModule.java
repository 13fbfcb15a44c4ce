package com.welbelia.pay.sicpay.sicprepay;

import android.content.Context;

import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.serverrequest.ServerOption;

/**
 * SicPay pre-pay settings. The pay screen gets the SicPay parameters from MerchantPaymentByPayWay,
 * so nothing reads them here yet.
 */
public class SicPrePayModule {
    private static SicPrePayModule sSicPrePayModule;

    public static synchronized SicPrePayModule getInstance() {
        if (sSicPrePayModule == null) {
            sSicPrePayModule = new SicPrePayModule();
        }
        return sSicPrePayModule;
    }

    public void init(Context context, ServerOption bgServerOption, EstateBean estate, boolean isRelease, boolean enable) {
    }
}
