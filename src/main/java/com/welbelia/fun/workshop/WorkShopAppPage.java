/*
 * Builds and recognises in-app page URIs of the workshop appointment module, both through the same
 * MODULE segment. For example, AppointmentHome.newAppLocalInstance(1) appends
 * wheelockWorkShopAppointment/appointmentHome?fromType=1 to the app URI base.
 */
package com.welbelia.fun.workshop;

import android.net.Uri;

import com.welbelia.fun.appPage.model.AppPageUrls;
import com.welbelia.hongkong.wheelock.utils.AppLocalPage;

public class WorkShopAppPage {
    private static final String MODULE = "wheelockWorkShopAppointment";

    public static boolean isWheelockWorkShopAppointmentPage(Uri uri) {
        return AppLocalPage.isPage(uri, MODULE);
    }

    public static class AppointmentHome {
        public static String newAppLocalInstance(int fromType) {
            return AppPageUrls.newAppUriBuilder().appendPath(MODULE).appendPath("appointmentHome").appendQueryParameter("fromType", String.valueOf(fromType)).build().toString();
        }
    }
}
