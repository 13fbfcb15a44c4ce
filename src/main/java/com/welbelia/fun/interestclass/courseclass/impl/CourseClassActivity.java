/*
 * Starts the list of course classes through the inherited open helper, with the
 * modules_course_classes title and no extras.
 */
package com.welbelia.fun.interestclass.courseclass.impl;

import android.content.Context;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Interest-class home: the course classes. */
public class CourseClassActivity extends ModulePageActivity {
    public static void startCourseClassListPage(Context context) {
        open(context, CourseClassActivity.class, R.string.modules_course_classes);
    }
}
