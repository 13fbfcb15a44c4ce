/*
 * Fragment builder whose pages all go into MainActivity's container; it takes the id from
 * MainActivity's static constant, so both always use the same id.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.main.view.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.utils.fragment.FragmentBuilder;

/**
 * Puts a main-screen page into MainActivity's container.
 */
public abstract class MainFragmentBuilder<T extends Fragment> extends FragmentBuilder<T> {

    public MainFragmentBuilder(Context context) {
        super(context);
    }

    @Override
    protected int getContainerResID() {
        return MainActivity.mContainerResID;
    }
}
