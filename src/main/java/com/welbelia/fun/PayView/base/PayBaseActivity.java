package com.welbelia.fun.PayView.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.resource.Toast;

/**
 * Base of the pay screens: presenters first (a bad payload finishes the page before any view is
 * made), then the layout, views, listeners and data.
 */
public abstract class PayBaseActivity extends AppCompatActivity implements BaseView {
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

    @Override
    public Context getContext() {
        return this;
    }

    public String getResourceString(int resId) {
        return getString(resId);
    }

    public void showInfo(String msg) {
        Toast.Short(this, msg);
    }

    public void showInfo(int resId) {
        Toast.Short(this, resId);
    }
}
