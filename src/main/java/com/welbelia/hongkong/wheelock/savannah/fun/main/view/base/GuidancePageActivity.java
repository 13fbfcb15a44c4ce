/*
 * Shows a guide page with a title, text and one button. The button only finishes the activity, so
 * nothing is stored and the guide appears whenever start is called.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.main.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.wheelock.oasis.R;

/**
 * The guide to the app's main functions; its button closes it.
 */
public class GuidancePageActivity extends PlainPageActivity {

    public static void start(Context context) {
        launch(context, new Intent(context, GuidancePageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(getString(R.string.shell_guide_title), getString(R.string.shell_guide_text));
        // finish returns to whichever page launched the guide.
        showButton(R.string.shell_guide_start, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
