package com.welbelia.utils.mvp;

import android.content.Context;

/**
 * The view side of the app's MVP: every screen or fragment a presenter drives.
 */
public interface BaseView {
    Context getContext();
}
