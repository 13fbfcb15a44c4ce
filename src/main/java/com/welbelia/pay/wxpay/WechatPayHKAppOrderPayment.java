package com.welbelia.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welbelia.pay.R;
import com.welbelia.pay.bean.PayOrderBean;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.resource.Toast;

/**
 * WeChat Pay HK. The WeChat SDK here is a stand-in that reports WeChat as not installed and sends
 * no payment, so nothing is paid; the pay screen asks the server for the result when it resumes.
 */
public class WechatPayHKAppOrderPayment {
    private static String sJumpTargetPage;

    public static class WxConfig {
        final String mTokenId;
        final String mAppId;

        public WxConfig(String tokenId, String appId) {
            mTokenId = tokenId;
            mAppId = appId;
        }
    }

    private final Activity mActivity;
    private final WxConfig mConfig;
    private final PayOrderBean mOrder;

    public WechatPayHKAppOrderPayment(Activity activity, WxConfig config, PayOrderBean order) {
        mActivity = activity;
        mConfig = config;
        mOrder = order;
    }

    public void startPay() {
        if (isWeChatInstalled(mActivity, mConfig.mAppId)) {
            L.e("WechatPay", "no WeChat SDK to send prepay %s of order %s", mConfig.mTokenId, mOrder.getOrderNo());
        }
    }

    /** The page the WeChat result returns to. */
    public static void setJumpTargetPage(String jumpTargetPage) {
        sJumpTargetPage = jumpTargetPage;
    }

    /** False (with a toast) when WeChat is not installed. */
    static boolean isWeChatInstalled(Activity activity, String appId) {
        if (WXAPIFactory.createWXAPI(activity, appId).getWXAppSupportAPI() > 0) {
            return true;
        }
        Toast.Short(activity, R.string.pay_way_wechatPay_pay_tips);
        return false;
    }
}
