/*
 * Opens the CIC coin module page through ModulePageActivity.open: the list with its title alone,
 * and the detail with its title and the id under the key CICCoinId.
 */
package com.welbelia.fun.ciccoin.impl;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** CIC coin records: list and detail. */
public class CICCoinActivity extends ModulePageActivity {
    public static void startCICCoinListPage(Activity activity) {
        open(activity, CICCoinActivity.class, R.string.modules_ciccoin_list);
    }

    public static void startCICCoinDetailPage(Activity activity, String cicCoinId) {
        open(activity, CICCoinActivity.class, R.string.modules_ciccoin_detail, "CICCoinId", cicCoinId);
    }
}
