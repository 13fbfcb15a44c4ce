/*
 * Opens the clubhouse-booking module page. Each starter passes this activity and a string resource
 * naming the page, and the facility page also carries the facility's id as an extra.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.clubhouseBooking;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Clubhouse booking: home, booking records, one facility's booking. */
public class ClubHouseBookingActivity extends ModulePageActivity {
    public static void startHomePage(Activity activity) {
        open(activity, ClubHouseBookingActivity.class, R.string.modules_clubhouse_home);
    }

    public static void startRecordPage(Activity activity) {
        open(activity, ClubHouseBookingActivity.class, R.string.modules_clubhouse_records);
    }

    /**
     * Only this starter adds an extra, under the key facilityId.
     */
    public static void startFacilityBookingDetailPage(Activity activity, String facilityId) {
        open(activity, ClubHouseBookingActivity.class, R.string.modules_clubhouse_facility, "facilityId", facilityId);
    }
}
