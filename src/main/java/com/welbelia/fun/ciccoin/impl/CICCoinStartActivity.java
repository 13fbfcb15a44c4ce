/*
 * Opens the CIC coin home page through ModulePageActivity.open with its title string and no
 * parameters.
 */
package com.welbelia.fun.ciccoin.impl;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** CIC coin home. */
public class CICCoinStartActivity extends ModulePageActivity {
    public static void start(Activity activity) {
        open(activity, CICCoinStartActivity.class, R.string.modules_ciccoin_home);
    }
}
