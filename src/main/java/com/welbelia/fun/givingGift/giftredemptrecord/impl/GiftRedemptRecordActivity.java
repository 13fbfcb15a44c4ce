package com.welbelia.fun.givingGift.giftredemptrecord.impl;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Gift redemption records: the list (under the title it is given) and one record. */
public class GiftRedemptRecordActivity extends ModulePageActivity {
    public static void startGiftRedemptRecordListPage(Activity activity, String pageTitle) {
        open(activity, GiftRedemptRecordActivity.class, pageTitle);
    }

    public static void startGiftRedemptRecordDetailPage(Activity activity, String giftRedemptRecordId) {
        open(activity, GiftRedemptRecordActivity.class, R.string.modules_gift_record_detail, "GiftRedemptRecordId", giftRedemptRecordId);
    }
}
