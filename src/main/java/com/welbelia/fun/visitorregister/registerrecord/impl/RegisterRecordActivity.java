/*
 * Opens the visitor-registration home or record-list page in this ModulePageActivity. The two
 * starters differ only in the title string, and both pass type as a text extra under the key
 * "type", so type 2 becomes "2".
 */
package com.welbelia.fun.visitorregister.registerrecord.impl;

import android.content.Context;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Visitor registration: home and record list. */
public class RegisterRecordActivity extends ModulePageActivity {
    public static void startRegisterRecordHomePage(Context context, int type) {
        open(context, RegisterRecordActivity.class, R.string.modules_visitor_home, "type", String.valueOf(type));
    }

    public static void startRegisterRecordListPage(Context context, int type) {
        open(context, RegisterRecordActivity.class, R.string.modules_visitor_records, "type", String.valueOf(type));
    }
}
