/*
 * Recognises the list and detail pages of GivingGiftModule and builds the list page's URL with its
 * title.
 */
package com.welbelia.fun.givingGift.giftredemptrecord.model;

import android.net.Uri;

import com.welbelia.fun.appPage.model.AppPageUrls;
import com.welbelia.hongkong.wheelock.utils.AppLocalPage;

public class GiftRedemptRecordAppPage {
    /**
     * The check and the builder both use this name, so they always refer to the same module.
     */
    private static final String MODULE = "GivingGiftModule";

    public static boolean isGiftRedemptRecordModulePage(Uri uri) {
        return AppLocalPage.isPage(uri, MODULE, "GiftRedemptRecordList", "GiftRedemptRecordDetail");
    }

    public static class GiftRedemptRecordList {
        public static String newAppLocalInstance(String title) {
            return AppPageUrls.newAppUriBuilder().appendPath(MODULE).appendPath("GiftRedemptRecordList").appendQueryParameter("PARAMETER_PageTitle", title).build().toString();
        }
    }
}
