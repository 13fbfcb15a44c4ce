package com.welbelia.utils.view;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

/**
 * Passes a click on to onDebouncedClick unless the last one it passed on is less than the
 * debounce time ago. Subclasses are mostly anonymous inside screens: declare nothing here that
 * would hide a member of the enclosing screen.
 */
public abstract class OnDebouncedClickListener implements View.OnClickListener {
    private static final int DEFAULT_DEBOUNCE_MS = 500;
    private final int mDebounceMs;
    private long mLastClickTime = -1;

    public OnDebouncedClickListener() {
        this(DEFAULT_DEBOUNCE_MS);
    }

    public OnDebouncedClickListener(int debounceMs) {
        mDebounceMs = debounceMs;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (mLastClickTime >= 0 && now - mLastClickTime < mDebounceMs) {
            return;
        }
        mLastClickTime = now;
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);

    /** Logs the class and line that handle this click. */
    public void showMethodPathInLogCat() {
        StackTraceElement site = new Throwable().getStackTrace()[1];
        Log.d("OnDebouncedClick", site.getClassName() + "." + site.getMethodName()
                + "(" + site.getFileName() + ":" + site.getLineNumber() + ")");
    }
}
