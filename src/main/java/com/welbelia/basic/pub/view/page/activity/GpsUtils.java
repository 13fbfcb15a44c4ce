package com.welbelia.basic.pub.view.page.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welbelia.utils.resource.Toast;

/**
 * Navigation to a place in the Baidu, AMap (Gaode) or Tencent map app; notInstalledMsg is shown
 * when that app is not installed.
 */
public class GpsUtils {

    public static void gotoBaiduMap(Context context, double lat, double lng, String address, String notInstalledMsg) {
        open(context, "com.baidu.BaiduMap", "baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + Uri.encode(address) + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName(), notInstalledMsg);
    }

    public static void gotoGaodeMap(Context context, double lat, double lng, String address, String notInstalledMsg) {
        open(context, "com.autonavi.minimap", "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng
                + "&dname=" + Uri.encode(address) + "&dev=0&t=0", notInstalledMsg);
    }

    public static void gotoTengxunMap(Context context, double lat, double lng, String address, String notInstalledMsg) {
        open(context, "com.tencent.map", "qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng
                + "&to=" + Uri.encode(address) + "&referer=" + context.getPackageName(), notInstalledMsg);
    }

    /** Views the URI in the given app (any app when packageName is null), or shows the message. */
    static void open(Context context, String packageName, String uri, String notInstalledMsg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.Short(context, notInstalledMsg);
        } else {
            context.startActivity(intent);
        }
    }
}
