/*
 * Starts the handover slot-selection page through the inherited open helper, with the
 * modules_hoa_selection title and no extras.
 */
package com.welbelia.fun.handover.creator.handoverAppointment;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Handover appointment: slot selection. */
public class HandoverAppointmentCreatorActivity extends ModulePageActivity {
    public static void startHoaSelection(Activity activity) {
        open(activity, HandoverAppointmentCreatorActivity.class, R.string.modules_hoa_selection);
    }
}
