/*
 * Two static starters open this module page through ModulePageActivity.open, each with a title
 * string and one key and value: the record id under Id, or ToApply as the text true or false.
 */
package com.welbelia.fun.bikeparking.impl;

import android.content.Context;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Bike parking: the application's detail, or the disclaimer before applying. */
public class BikeParkingActivity extends ModulePageActivity {
    public static void startBikeParkingDetailPage(Context context, String id) {
        open(context, BikeParkingActivity.class, R.string.modules_bike_detail, "Id", id);
    }

    public static void startBikeParkingDisclaimerPage(Context context, boolean toApply) {
        open(context, BikeParkingActivity.class, R.string.modules_bike_disclaimer, "ToApply", String.valueOf(toApply));
    }
}
