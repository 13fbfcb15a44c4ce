package com.welbelia.fun.workshop;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Workshop appointment container for owners; type 1 = appointment home, 2 = other pages. */
public class WorkShopTranActivity extends ModulePageActivity {
    public static void start(Activity activity, int type) {
        open(activity, WorkShopTranActivity.class, R.string.modules_workshop, "type", String.valueOf(type));
    }
}
