/*
 * Starts the lease reservation record list, or one record's detail passed under the
 * ReservationRecordId key, both on this activity through the inherited open helper.
 */
package com.welbelia.fun.lease.leaserecord.impl;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Lease reservation records: list and detail. */
public class LeaseRecordActivity extends ModulePageActivity {
    public static void startLeaseRecordListPage(Activity activity) {
        open(activity, LeaseRecordActivity.class, R.string.modules_lease_records);
    }

    public static void startLeaseRecordDetailPage(Activity activity, String reservationRecordId) {
        open(activity, LeaseRecordActivity.class, R.string.modules_lease_record_detail, "ReservationRecordId", reservationRecordId);
    }
}
