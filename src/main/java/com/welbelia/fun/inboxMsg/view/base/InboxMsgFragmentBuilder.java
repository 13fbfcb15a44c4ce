/*
 * Base fragment builder for inbox pages. Subclasses supply the fragment, while the container id is
 * fixed to InboxMsgActivity's static mContainerResID, so built fragments go into that activity's
 * container.
 */
package com.welbelia.fun.inboxMsg.view.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.welbelia.hongkong.wheelock.savannah.fun.inboxMsg.view.base.InboxMsgActivity;
import com.welbelia.utils.fragment.FragmentBuilder;

/** Inbox pages go into InboxMsgActivity's container. */
public abstract class InboxMsgFragmentBuilder<T extends Fragment> extends FragmentBuilder<T> {

    public InboxMsgFragmentBuilder(Context context) {
        super(context);
    }

    /** For builders restored from a Parcel. */
    protected InboxMsgFragmentBuilder() {
    }

    @Override
    protected int getContainerResID() {
        return InboxMsgActivity.mContainerResID;
    }
}
