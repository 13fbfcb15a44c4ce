/*
 * Opens the merchant pages through ModulePageActivity.open, starting on one shop's detail.
 */
package com.welbelia.MerchantModule.oldMerchant;

import android.app.Activity;

import com.welbelia.MerchantModule.bean.MerchantClass;
import com.welbelia.MerchantModule.bean.MerchantItem;
import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Merchant pages; opened on a shop's detail. */
public class MerchantActivityV2 extends ModulePageActivity {
    /**
     * The page receives only the shop id as a string under "ShopId", for example 1024 becomes
     * "1024". The title comes from modules_merchant_detail.
     */
    public static void startMerchantDetailPage(Activity activity, MerchantClass merchantClass, MerchantItem merchantItem, String source) {
        open(activity, MerchantActivityV2.class, R.string.modules_merchant_detail, "ShopId", String.valueOf(merchantItem.getShopId()));
    }
}
