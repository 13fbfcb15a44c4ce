/*
 * Starts a course's detail page through the inherited open helper, passing the course id under the
 * CourseId key.
 */
package com.welbelia.fun.interestclass.course.impl;

import android.content.Context;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** An interest-class course's detail. */
public class CourseActivity extends ModulePageActivity {
    public static void startCourseDetailPage(Context context, String courseId) {
        open(context, CourseActivity.class, R.string.modules_course_detail, "CourseId", courseId);
    }
}
