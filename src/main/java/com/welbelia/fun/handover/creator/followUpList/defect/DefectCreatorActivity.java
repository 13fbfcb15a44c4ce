/*
 * Launches the defect detail through the inherited open helper with string key-value extras, and
 * attaches a DefectDetailFragment whose onResume can call back into updateRepairDetail.
 */
package com.welbelia.fun.handover.creator.followUpList.defect;

import android.app.Activity;
import android.os.Bundle;

import com.welbelia.fun.handover.creator.followUpList.defect.view.page.DefectDetailFragment;
import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** A defect's detail, optionally of one matter class; DefectDetailFragment reloads it after feedback. */
public class DefectCreatorActivity extends ModulePageActivity {
    public static void startDetail(Activity activity, String malfunctionId) {
        open(activity, DefectCreatorActivity.class, R.string.modules_defect_detail, "malfunctionId", malfunctionId);
    }

    /**
     * Opens the same page, with the class id passed as a second key-value pair after the defect
     * id.
     */
    public static void startDetail(Activity activity, String malfunctionId, String malfunctionClassId) {
        open(activity, DefectCreatorActivity.class, R.string.modules_defect_detail, "malfunctionId", malfunctionId,
                "malfunctionClassId", malfunctionClassId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the tagged fragment itself and adding it again would give two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(new DefectDetailFragment(), "DefectDetail").commit();
        }
    }

    /** Shows the repair detail again. */
    public void updateRepairDetail() {
        showPage();
    }
}
