package com.welbelia.basic.pub.view.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.basic.pub.view.base.PubToolBarManager;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.wheelock.oasis.R;

/**
 * The plainest page: a toolbar with back arrow and title, a text, an optional button and a
 * container. Started by itself for targets that have no page of their own, and the base of the
 * shell's other simple screens.
 */
public class PlainPageActivity extends AppBaseActivity {
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_TEXT = "EXTRA_TEXT";
    protected PubToolBarManager mToolBarManager;
    private TextView mTextTv;
    private TextView mButton;

    public static void start(Context context, String title, String text) {
        launch(context, new Intent(context, PlainPageActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_TEXT, text));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shell_activity_page);
        mToolBarManager = new PubToolBarManager(this, (Toolbar) findViewById(R.id.toolbar_pub_title_bar));
        mToolBarManager.init();
        mTextTv = (TextView) findViewById(R.id.shell_text_page);
        mButton = (TextView) findViewById(R.id.shell_button_page);
        showPage(getIntent().getStringExtra(EXTRA_TITLE), getIntent().getStringExtra(EXTRA_TEXT));
    }

    protected void showPage(String title, String text) {
        mToolBarManager.setTitle(title);
        mTextTv.setText(text);
        SysRes.setVisibleOrGone(mTextTv, !TextUtils.isEmpty(text));
    }

    protected void showButton(int textRes, View.OnClickListener listener) {
        mButton.setVisibility(View.VISIBLE);
        mButton.setText(textRes);
        mButton.setOnClickListener(listener);
    }

    protected ViewGroup getContainer() {
        return (ViewGroup) findViewById(R.id.shell_container_page);
    }

    /** Back pops the container's pages down to the first one, then closes the screen. */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    public PubToolBarManager getToolBarManager() {
        return mToolBarManager;
    }
}
