package com.welbelia.fun.handover.creator.followUpList.defect.view.page;

import android.support.v4.app.Fragment;

import com.welbelia.fun.handover.creator.followUpList.defect.DefectCreatorActivity;

/** Reloads its defect page's repair detail on resume after a feedback was sent. */
public class DefectDetailFragment extends Fragment {
    public static boolean sIsUpdateRepairDetailOnResume = false;

    @Override
    public void onResume() {
        super.onResume();
        if (sIsUpdateRepairDetailOnResume) {
            sIsUpdateRepairDetailOnResume = false;
            ((DefectCreatorActivity) getActivity()).updateRepairDetail();
        }
    }
}
