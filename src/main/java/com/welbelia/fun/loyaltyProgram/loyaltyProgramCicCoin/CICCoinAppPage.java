/*
 * Matches app-page Uris of the CICCoinModule module against its home, gift list, coin list and
 * coin detail page names.
 */
package com.welbelia.fun.loyaltyProgram.loyaltyProgramCicCoin;

import android.net.Uri;

import com.welbelia.hongkong.wheelock.utils.AppLocalPage;

public class CICCoinAppPage {
    public static boolean isCICCoinModulePage(Uri uri) {
        return AppLocalPage.isPage(uri, "CICCoinModule", "HomePage", "GiftList", "CICCoinList", "CICCoinDetail");
    }
}
