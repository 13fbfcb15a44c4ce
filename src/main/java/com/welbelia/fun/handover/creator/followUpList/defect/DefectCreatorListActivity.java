/*
 * Starts the defect-list page through the inherited open helper, with the modules_defect_list
 * title and no extras.
 */
package com.welbelia.fun.handover.creator.followUpList.defect;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** The owner's defect list. */
public class DefectCreatorListActivity extends ModulePageActivity {
    public static void start(Activity activity) {
        open(activity, DefectCreatorListActivity.class, R.string.modules_defect_list);
    }
}
