/*
 * Tells whether an app-local URI is a page of the BikeParking module, by delegating to
 * AppLocalPage.isPage.
 */
package com.welbelia.fun.bikeparking.model;

import android.net.Uri;

import com.welbelia.hongkong.wheelock.utils.AppLocalPage;

public class BikeParkingAppPage {
    public static boolean isBikeParkingModulePage(Uri uri) {
        return AppLocalPage.isPage(uri, "BikeParking");
    }
}
