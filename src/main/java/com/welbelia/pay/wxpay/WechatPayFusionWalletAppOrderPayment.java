/*
 * Keeps a dual-wallet WeChat prepay config and, on startPay, checks for WeChat through
 * WechatPayHKAppOrderPayment.isWeChatInstalled, which shows a toast when WeChat is missing; only
 * when it is found does the prepay id get logged.
 */
package com.welbelia.pay.wxpay;

import android.app.Activity;

import com.welbelia.utils.resource.L;

/** WeChat Pay with the dual (fusion) wallet; as WechatPayHKAppOrderPayment, nothing is paid here. */
public class WechatPayFusionWalletAppOrderPayment {

    /**
     * Only the app id and the prepay id are kept; the partner id, nonce, timestamp and sign are
     * accepted and dropped.
     */
    public static class WxConfig {
        final String mAppId;
        final String mPrepayId;

        public WxConfig(String appId, String partnerId, String prepayId, String nonceStr, String timestamp, String sign) {
            mAppId = appId;
            mPrepayId = prepayId;
        }
    }

    private final Activity mActivity;
    private final WxConfig mConfig;

    public WechatPayFusionWalletAppOrderPayment(Activity activity, WxConfig config) {
        mActivity = activity;
        mConfig = config;
    }

    public void startPay() {
        if (WechatPayHKAppOrderPayment.isWeChatInstalled(mActivity, mConfig.mAppId)) {
            L.e("WechatPay", "no WeChat SDK to send prepay %s", mConfig.mPrepayId);
        }
    }
}
