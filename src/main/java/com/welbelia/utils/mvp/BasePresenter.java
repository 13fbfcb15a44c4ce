/*
 * Base for presenters: attachView stores the view behind a WeakReference, and every UI helper
 * first resolves it through getView, so toasts and dialogs do nothing once the view is detached or
 * collected. All the dialog overloads end in showDialog(builder), which also skips an Activity
 * that is finishing.
 */
package com.welbelia.utils.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.welbelia.utils.resource.Toast;

import java.lang.ref.WeakReference;

/**
 * Holds its view weakly; every show* does nothing once the view is gone.
 */
public class BasePresenter<V extends BaseView> {
    /**
     * This is null before attachView and after detachView; getView handles both cases.
     */
    private WeakReference<V> mViewRef;

    public BasePresenter() {
    }

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    /**
     * retainInstance is not read here; the reference is always cleared.
     */
    public void detachView(boolean retainInstance) {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        // Null when the view was never attached, has been detached, or has been garbage-collected.
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public Context getContext() {
        V view = getView();
        return view == null ? null : view.getContext();
    }

    public void showInfo(int strRes) {
        if (isViewAttached()) {
            Toast.Short(getContext(), strRes);
        }
    }

    public void showInfo(String msg) {
        if (isViewAttached()) {
            Toast.Short(getContext(), msg);
        }
    }

    public void showDialog(String msg) {
        // With no listeners, the dialog shows only an OK button, which just dismisses it.
        showDialog(msg, null, null, true);
    }

    public void showDialog(String msg, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        showDialog(msg, ok, cancel, true);
    }

    public void showDialog(String msg, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel, boolean cancelable) {
        if (!isViewAttached()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, ok);
        // The positive button is always added, and a null listener leaves it only dismissing; the
        // negative button appears only when a listener is given.
        if (cancel != null) {
            builder.setNegativeButton(android.R.string.cancel, cancel);
        }
        showDialog(builder);
    }

    public void showDialog(AlertDialog.Builder builder) {
        Context context = getContext();
        // The check uses the view's context rather than the builder's, so no window is shown for
        // an activity that is closing.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        builder.show();
    }

    /** No presenter here keeps a loading dialog open, so there is nothing to close. */
    public void dismissLoadingDialog() {
    }
}
