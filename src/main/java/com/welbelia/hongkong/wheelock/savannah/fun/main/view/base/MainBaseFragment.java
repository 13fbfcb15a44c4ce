package com.welbelia.hongkong.wheelock.savannah.fun.main.view.base;

import android.app.Activity;

import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.view.base.AppBaseMvpFragment;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.BaseView;

/**
 * Base of the main screen's fragments (home page, left menu), which keep their presenters
 * themselves; MainActivity is their host.
 */
public abstract class MainBaseFragment extends AppBaseMvpFragment<BaseView, BasePresenter<BaseView>> {
    protected MainActivity mContainerView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContainerView = (MainActivity) activity;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    public MainActivity getContainerView() {
        return mContainerView;
    }

    /** @return true when the page took the back press itself */
    public boolean onBackPressed() {
        return false;
    }
}
