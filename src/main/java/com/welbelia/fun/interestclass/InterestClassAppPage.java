/*
 * Checks an app-page Uri against the InterestClass module name through AppLocalPage.isPage.
 */
package com.welbelia.fun.interestclass;

import android.net.Uri;

import com.welbelia.hongkong.wheelock.utils.AppLocalPage;

public class InterestClassAppPage {
    public static boolean isInterestClassModulePage(Uri uri) {
        return AppLocalPage.isPage(uri, "InterestClass");
    }
}
