package com.welbelia.utils.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Builds one page fragment and puts it into its host's container, on the back stack under its
 * page tag. The context must be the host, a FragmentActivity.
 */
public abstract class FragmentBuilder<T extends Fragment> {
    private Context mContext;

    public FragmentBuilder(Context context) {
        mContext = context;
    }

    /** For subclasses restored from a Parcel; such a builder has no host to display in. */
    protected FragmentBuilder() {
    }

    public abstract T create();

    public abstract String getPageTag();

    protected abstract int getContainerResID();

    /** Replaces the container's page with a new one; the transaction runs with the host's next loop. */
    public T display() {
        T fragment = create();
        getFragmentManager().beginTransaction()
                .replace(getContainerResID(), fragment, getPageTag())
                .addToBackStack(getPageTag())
                .commitAllowingStateLoss();
        return fragment;
    }

    /** As display, but the page is in place when this returns. */
    public T displayV2() {
        T fragment = display();
        getFragmentManager().executePendingTransactions();
        return fragment;
    }

    private FragmentManager getFragmentManager() {
        return ((FragmentActivity) mContext).getSupportFragmentManager();
    }
}
