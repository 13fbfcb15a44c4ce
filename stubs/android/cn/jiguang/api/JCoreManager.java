/*
 * Stand-in for JCore, the JPush SDK's connection core (cn.jiguang.api), which no registry serves
 * here: a plain stand-in. Its settings (e.g. heartbeat_interval) tune a push connection that this
 * stand-in does not open, so they are taken and not used.
 */
package cn.jiguang.api;

import android.content.Context;
import android.os.Bundle;

public class JCoreManager {

    public static void setSDKConfigs(Context context, Bundle configs) {
    }
}
