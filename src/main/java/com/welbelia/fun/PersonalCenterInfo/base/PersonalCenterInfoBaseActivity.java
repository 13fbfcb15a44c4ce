/*
 * onCreate fixes an order that subclasses rely on. The layout is set before any findViewById.
 * mContext and the toolbar are ready before the first hook runs, so every hook can use them.
 */
package com.welbelia.fun.PersonalCenterInfo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.wheelock.oasis.R;

/**
 * A personal-centre page: its layout (with the toolbar pushweb_toolbar, whose back arrow closes
 * the page), then presenter, views, data and listeners, in that order.
 */
public abstract class PersonalCenterInfoBaseActivity extends AppBaseActivity {
    protected Context mContext;
    private Toolbar mToolbar;

    protected abstract int initLayout();

    protected abstract void initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initOnClickListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout returned by initLayout must contain pushweb_toolbar; otherwise mToolbar is
        // null and the calls below throw.
        setContentView(initLayout());
        mContext = this;
        mToolbar = findViewById(R.id.pushweb_toolbar);
        // The toolbar becomes the action bar, so a later setTitle shows on it.
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.personal_center_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The hooks run after the toolbar is set up, so subclasses can use getToolbar and
        // findViewById in any of them.
        initPresenter();
        initView();
        initData();
        initOnClickListener();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }
}
