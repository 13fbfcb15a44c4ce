/*
 * Stand-in for the WeChat SDK's IWXAPI (old package com.tencent.mm.sdk.openapi), which no registry
 * serves here. A payment service is not rebuilt: WeChat counts as not installed (API level 0).
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    int getWXAppSupportAPI();
}
