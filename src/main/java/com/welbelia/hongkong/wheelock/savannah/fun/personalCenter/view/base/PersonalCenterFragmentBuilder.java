/*
 * Fragment builder that puts its page into android.R.id.content, the host activity's root content
 * view, so the page covers the host's whole content area.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.personalCenter.view.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.welbelia.utils.fragment.FragmentBuilder;

/** Personal-center pages fill their host's content area. */
public abstract class PersonalCenterFragmentBuilder<T extends Fragment> extends FragmentBuilder<T> {

    public PersonalCenterFragmentBuilder(Context context) {
        super(context);
    }

    protected PersonalCenterFragmentBuilder() {
    }

    @Override
    protected int getContainerResID() {
        return android.R.id.content;
    }
}
