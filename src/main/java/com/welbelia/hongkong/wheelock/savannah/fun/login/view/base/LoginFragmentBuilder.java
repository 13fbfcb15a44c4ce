/*
 * Fragment builder that places every fragment it builds into LoginActivity's shared container
 * view.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.utils.fragment.FragmentBuilder;

abstract public class LoginFragmentBuilder<T extends Fragment> extends FragmentBuilder<T> {
    public LoginFragmentBuilder(Context pActivity) {
        super(pActivity);
    }

    @Override
    protected int getContainerResID() {
        // Read from a static field, so all login fragments share one container.
        return LoginActivity.mContainerResID;
    }
}
