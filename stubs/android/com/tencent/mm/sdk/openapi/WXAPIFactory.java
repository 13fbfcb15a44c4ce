/*
 * Stand-in for the WeChat SDK's WXAPIFactory (old package com.tencent.mm.sdk.openapi), which no
 * registry serves here. Its IWXAPI reports WeChat as not installed (API level 0) unless a test sets
 * another level.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    private static int sSupportApi;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                return sSupportApi;
            }
        };
    }

    /** Tests only: the WeChat API level that the IWXAPIs report. */
    public static void setWXAppSupportAPI(int supportApi) {
        sSupportApi = supportApi;
    }
}
