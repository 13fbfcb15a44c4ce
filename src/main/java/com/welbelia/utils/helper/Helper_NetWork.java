/*
 * Labels the device's current connection by asking ConnectivityManager for the active network,
 * answering Wi-Fi or a non-mobile type directly, and mapping a mobile network's radio subtype to a
 * generation.
 */
package com.welbelia.utils.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Helper_NetWork {

    /** "WIFI", "2G"/"3G"/"4G"/"5G", another connection's type name, or "NONE". */
    @SuppressWarnings("deprecation")
    public static String getAPNTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled like having no network, so the method returns
        // "NONE" rather than failing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // This also covers a network that exists but is not yet connected, such as one still
        // connecting.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Types other than Wi-Fi and mobile, such as Ethernet, return the platform's own type name
        // as it is.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return info.getTypeName();
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Every mobile subtype not listed here, including an unknown one, is reported as "3G".
            default:
                return "3G";
        }
    }
}
