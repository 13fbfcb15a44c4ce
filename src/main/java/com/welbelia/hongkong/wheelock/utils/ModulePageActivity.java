/*
 * Shows a module screen as a title plus a text body built from name/value pairs carried in the
 * launching Intent. The open helpers store the title, the whole pair array, and each pair again as
 * its own string extra. onCreate rebuilds "name: value" lines from the array and passes them to
 * PlainPageActivity's showPage.
 */
package com.welbelia.hongkong.wheelock.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;

/**
 * The plain page of a module screen: its title and the named values it was opened with (each
 * value is also an extra under its name).
 */
public class ModulePageActivity extends PlainPageActivity {
    private static final String EXTRA_TITLE = "EXTRA_PageTitle";
    private static final String EXTRA_VALUES = "EXTRA_PageValues";

    /** namedValues: name, value, name, value... */
    protected static void open(Context context, Class<? extends ModulePageActivity> page, int titleRes, String... namedValues) {
        open(context, page, context.getString(titleRes), namedValues);
    }

    protected static void open(Context context, Class<? extends ModulePageActivity> page, String title, String... namedValues) {
        Intent intent = new Intent(context, page)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_VALUES, namedValues);
        // A trailing name without a value is skipped; for example, five strings give two extras.
        for (int i = 0; i + 1 < namedValues.length; i += 2) {
            intent.putExtra(namedValues[i], namedValues[i + 1]);
        }
        launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage();
    }

    protected void showPage() {
        String[] values = getIntent().getStringArrayExtra(EXTRA_VALUES);
        StringBuilder info = new StringBuilder();
        // A null value prints as empty, and the final trim drops the last newline and trailing
        // spaces; ["No.","12","Unit",null] gives "No.: 12\nUnit:".
        for (int i = 0; values != null && i + 1 < values.length; i += 2) {
            info.append(values[i]).append(": ").append(values[i + 1] == null ? "" : values[i + 1]).append('\n');
        }
        showPage(getIntent().getStringExtra(EXTRA_TITLE), info.toString().trim());
    }
}
