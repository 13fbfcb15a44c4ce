/*
 * Base fragment for screens hosted in LoginActivity. When attached, it registers itself as that
 * activity's current fragment and takes the activity's support fragment manager. When its view is
 * created, it takes and renews the activity's toolbar manager before the base class sets up the
 * view.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.pub.view.base.PubToolBarManager;
import com.welbelia.hongkong.wheelock.savannah.pub.view.base.AppBaseMvpFragment;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.serverrequest.TranProgressDialog;

/**
 * 功能：get mActivity and mToolBarManager in LoginActivity
 */
abstract public class LoginBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends AppBaseMvpFragment<V, P> {

    protected LoginActivity mActivity;
    protected PubToolBarManager mToolBarManager;
    private TranProgressDialog mTranProgressDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host fields are set only when the host is a LoginActivity; otherwise mActivity stays
        // null.
        if (activity instanceof LoginActivity) {
            mActivity = (LoginActivity) activity;
            mActivity.setCurrentFragment(this);

            mFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on mActivity being set in onAttach, so the fragment must be hosted by a
        // LoginActivity.
        mToolBarManager = mActivity.getToolBarManager();
        if (mToolBarManager != null)
            mToolBarManager.renew();

        // Runs after the toolbar is renewed, so subclass setup in the base class sees the
        // refreshed toolbar.
        super.onViewCreated(view, savedInstanceState);
    }

}
