/*
 * Starts either the registration-record list or one record's detail on this same activity; the two
 * calls differ only in title resource and extras.
 */
package com.welbelia.fun.interestclass.registerrecord.impl;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Course registration records: list and detail. */
public class RegisterRecordActivity extends ModulePageActivity {
    public static void startRegisterRecordListPage(Activity activity) {
        open(activity, RegisterRecordActivity.class, R.string.modules_course_records);
    }

    public static void startRegisterRecordDetailPage(Activity activity, String courseBookId, boolean isCourseRecord) {
        // The flag is sent as the string "true" or "false", because extras are passed as strings
        // here.
        open(activity, RegisterRecordActivity.class, R.string.modules_course_record_detail, "CourseBookId", courseBookId,
                "IsCourseRecord", String.valueOf(isCourseRecord));
    }
}
