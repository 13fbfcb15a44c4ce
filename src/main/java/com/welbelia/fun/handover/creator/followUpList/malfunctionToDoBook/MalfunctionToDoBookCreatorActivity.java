/*
 * Starts the page of defects awaiting a follow-up booking through the inherited open helper, with
 * the modules_malfunction_to_book title and no extras.
 */
package com.welbelia.fun.handover.creator.followUpList.malfunctionToDoBook;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Defects still to be booked for follow-up. */
public class MalfunctionToDoBookCreatorActivity extends ModulePageActivity {
    public static void startGetMalfunctionToDoBookRecordListPage(Activity activity) {
        open(activity, MalfunctionToDoBookCreatorActivity.class, R.string.modules_malfunction_to_book);
    }
}
