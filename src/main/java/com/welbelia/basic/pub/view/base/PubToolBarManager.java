/*
 * Wraps one Activity's Toolbar and toggles its title, its navigation arrow and three views the
 * constructor adds. Those views begin GONE, so setting an icon URL, a close listener or the save
 * text shows nothing until the matching show call makes the view visible. init() sets up the
 * default bar, and renew() returns to it so a reused bar starts clean.
 */
package com.welbelia.basic.pub.view.base;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.resource.SysRes;

/**
 * Drives a page's toolbar: title with an optional icon, the back arrow, a close icon beside it and
 * a right-hand text button ("save"). The extra views are added to the toolbar here, hidden.
 */
public class PubToolBarManager {
    private final Activity mActivity;
    private final Toolbar mToolbar;
    private final ImageView mIconIv;
    private final ImageView mCloseIv;
    private final TextView mSaveTv;

    public PubToolBarManager(Activity activity, Toolbar toolbar) {
        mActivity = activity;
        mToolbar = toolbar;
        mSaveTv = new TextView(activity);
        mSaveTv.setTextColor(Color.WHITE);
        // The padding is in raw pixels, not dp, because setPadding takes pixels.
        mSaveTv.setPadding(24, 0, 24, 0);
        // The close and icon views are added with START gravity, in this order, and then the save
        // text is added with END.
        mCloseIv = addView(new ImageView(activity), Gravity.START);
        mIconIv = addView(new ImageView(activity), Gravity.START);
        mCloseIv.setImageResource(com.welbelia.wheelock.oasis.R.drawable.shell_ic_close);
        addView(mSaveTv, Gravity.END);
    }

    private <T extends View> T addView(T view, int gravity) {
        // Converts 32 dp to pixels and truncates the result; only image views use it, as both
        // width and height.
        int size = (int) SysRes.getDpDimen(mActivity, 32);
        // Text views wrap their content so the save label fits its text; image views get the fixed
        // square size.
        Toolbar.LayoutParams params = view instanceof TextView
                ? new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, gravity)
                : new Toolbar.LayoutParams(size, size, gravity);
        // Every added view starts hidden; only the show methods reveal it.
        view.setVisibility(View.GONE);
        mToolbar.addView(view, params);
        return view;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /** The default bar: shown, with a back arrow that presses back. */
    public void init() {
        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setTitleTextColor(Color.WHITE);
        showBack(true);
        // The arrow's click calls the Activity's onBackPressed, so a subclass that overrides it
        // decides what back does.
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
    }

    /** Back to the default bar, with no title and no extra views. */
    public void renew() {
        // init() shows the bar again and restores the back arrow and its listener, replacing any
        // navigation listener set earlier.
        init();
        setTitle("");
        showIconImg(false);
        showClosePageIv(false);
        showSave(false);
    }

    public PubToolBarManager show() {
        mToolbar.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Only hides the bar; show() or init() makes it visible again.
     */
    public void removeToolBarManager() {
        mToolbar.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }

    public PubToolBarManager setTitle(int titleRes) {
        mToolbar.setTitle(titleRes);
        return this;
    }

    public PubToolBarManager showIconImg(boolean show) {
        SysRes.setVisibleOrGone(mIconIv, show);
        return this;
    }

    public void setIconImg(String url) {
        new ImageBuilder().display(mIconIv, url);
    }

    public void showBack(boolean show) {
        if (show) {
            mToolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        } else {
            // A null icon takes the navigation arrow off the bar.
            mToolbar.setNavigationIcon(null);
        }
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        mToolbar.setNavigationOnClickListener(listener);
    }

    public void showClosePageIv(boolean show) {
        SysRes.setVisibleOrGone(mCloseIv, show);
    }

    public void clickClosePageImg(View.OnClickListener listener) {
        mCloseIv.setOnClickListener(listener);
    }

    public void showSave(boolean show) {
        SysRes.setVisibleOrGone(mSaveTv, show);
    }

    /**
     * Only sets the label; the view stays hidden until showSave(true).
     */
    public void showSaveTest(String text) {
        mSaveTv.setText(text);
    }

    public void clickSave(View.OnClickListener listener) {
        mSaveTv.setOnClickListener(listener);
    }
}
