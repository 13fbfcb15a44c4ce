/*
 * Starts the follow-up slot-selection page through the inherited open helper.
 */
package com.welbelia.fun.handover.creator.followUpList.followUpAppointment;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Follow-up appointment: slot selection for a defect. */
public class FuaCreatorActivity extends ModulePageActivity {
    public static void startFoaSelection(Activity activity, String malfunctionId, int type) {
        // Extras are passed as strings here, so the int type is converted with String.valueOf; for
        // example, 2 becomes "2".
        open(activity, FuaCreatorActivity.class, R.string.modules_fua_selection, "malfunctionId", malfunctionId, "type", String.valueOf(type));
    }
}
