/*
 * Lazily creates one shared instance that keeps the pay screen's host through a weak reference.
 * setPayViewApp must run before getPayViewApp, or the getter throws.
 */
package com.welbelia.fun.PayView.other;

import com.welbelia.fun.PayView.PayViewApp;

import java.lang.ref.WeakReference;

/** Keeps the pay screen's host weakly. */
public class PayViewModule {
    private static PayViewModule sPayViewModule;
    private WeakReference<PayViewApp> mPayViewApp;

    public static synchronized PayViewModule getInstance() {
        if (sPayViewModule == null) {
            sPayViewModule = new PayViewModule();
        }
        return sPayViewModule;
    }

    public PayViewApp getPayViewApp() {
        if (mPayViewApp == null) {
            throw new IllegalStateException("Call PayViewModule.getInstance().setPayViewApp(..) in the Application first");
        }
        // This can still return null after the host has been garbage collected.
        return mPayViewApp.get();
    }

    public void setPayViewApp(PayViewApp payViewApp) {
        mPayViewApp = new WeakReference<>(payViewApp);
    }
}
