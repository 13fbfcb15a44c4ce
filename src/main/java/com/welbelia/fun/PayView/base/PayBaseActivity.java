package com.welbelia.fun.PayView.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.welbelia.Module.moduleImpl.view.base.CaBaseActivity;

/**
 * Base of the pay screens: presenters first (a bad payload finishes the page before any view is
 * made), then the layout, views, listeners and data.
 */
public abstract class PayBaseActivity extends CaBaseActivity {
    protected Context mContext;

    protected abstract void initPresenter();

    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initOnClickListener();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initPresenter();
        if (isFinishing()) {
            return;
        }
        setContentView(initLayout());
        initView();
        initOnClickListener();
        initData();
    }

    public Activity getActivity() {
        return this;
    }
}
