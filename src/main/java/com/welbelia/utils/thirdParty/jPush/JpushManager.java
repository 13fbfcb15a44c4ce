/*
 * Wraps the JPush API in a singleton that keeps the application context, the notification target
 * activity and two listener lists. init must run first, because every JPush call and dispatch uses
 * the stored context. Each tag or alias call takes a fresh sequence number from one counter.
 * dispatch sends opened notifications to the receive listeners, or opens the target activity when
 * there are none, and sends every other action to the other-action listeners. A lifecycle callback
 * counts started activities, so isAppInFront can tell whether any activity of the app is started.
 */
package com.welbelia.utils.thirdParty.jPush;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's side of JPush: switches push on and off, sets the device's tags and alias, and hands
 * the pushes JpushReceiver gets to the listeners: opened notifications to the receive listeners,
 * every other push action to the "other action" listeners.
 */
public class JpushManager {
    private static JpushManager sInstance;

    /**
     * Copy-on-write lists let listeners be added or cleared while dispatch iterates without a
     * ConcurrentModificationException.
     */
    private final List<JpushMessageReceiveListener> mReceiveListeners = new CopyOnWriteArrayList<>();
    private final List<JpushMessageReceiveListener> mOtherActionListeners = new CopyOnWriteArrayList<>();
    private Context mContext;
    private Class<? extends Activity> mNotificationTarget;
    /**
     * Incremented before each tag or alias call, so each call gets its own sequence number;
     * setTagsAndAlias and deleteTagsAndAlias each use two.
     */
    private int mSequence;
    /**
     * Started minus stopped activities of the tracked application.
     */
    private int mStartedActivityCount;
    private Application mTrackedApp;

    public static synchronized JpushManager getInstance() {
        if (sInstance == null) {
            sInstance = new JpushManager();
        }
        return sInstance;
    }

    /** notificationTarget opens when a notification is tapped and no receive listener takes it. */
    public void init(Context context, Class<? extends Activity> notificationTarget) {
        mContext = context.getApplicationContext();
        mNotificationTarget = notificationTarget;
        // Callbacks are registered once per Application instance, so a repeated init with the same
        // app does not double-count; a new app resets the count.
        if (mContext instanceof Application && mContext != mTrackedApp) {
            mTrackedApp = (Application) mContext;
            mStartedActivityCount = 0;
            mTrackedApp.registerActivityLifecycleCallbacks(new ActivityCounter());
        }
    }

    public void setDebugMode(boolean debugMode) {
        JPushInterface.setDebugMode(debugMode);
    }

    public void stopOrResumeJpush(boolean open) {
        if (open) {
            JPushInterface.resumePush(mContext);
        } else {
            JPushInterface.stopPush(mContext);
        }
    }

    public void setTagsAndAlias(TagAlia tagAlia) {
        if (TextUtils.isEmpty(tagAlia.mAlias)) {
            // A null or empty alias deletes the alias instead of setting it.
            JPushInterface.deleteAlias(mContext, ++mSequence);
        } else {
            JPushInterface.setAlias(mContext, ++mSequence, tagAlia.mAlias);
        }
        Set<String> tags = new LinkedHashSet<>();
        // A null array means an empty set; {" a ", "", null, "a"} becomes {"a"}, since blanks and
        // nulls drop out, trimmed duplicates merge and insertion order is kept.
        for (String tag : tagAlia.mTags == null ? new String[0] : tagAlia.mTags) {
            if (tag != null && !tag.trim().isEmpty()) {
                tags.add(tag.trim());
            }
        }
        JPushInterface.setTags(mContext, ++mSequence, tags);
    }

    public void deleteTagsAndAlias() {
        JPushInterface.deleteAlias(mContext, ++mSequence);
        JPushInterface.cleanTags(mContext, ++mSequence);
    }

    public void clearOtherActionListener() {
        mOtherActionListeners.clear();
    }

    public void addOtherActionListener(JpushMessageReceiveListener listener) {
        mOtherActionListeners.add(listener);
    }

    public void clearReceiveListener() {
        mReceiveListeners.clear();
    }

    public void addReceiveListener(JpushMessageReceiveListener listener) {
        mReceiveListeners.add(listener);
    }

    /** Whether an activity of the app is started; null before init has tracked activities. */
    public Boolean isAppInFront() {
        // null separates "not tracked yet" from "no activity started".
        return mTrackedApp != null ? mStartedActivityCount > 0 : null;
    }

    void dispatch(String action, int code, String extra, String alert) {
        boolean opened = JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action);
        List<JpushMessageReceiveListener> listeners = opened ? mReceiveListeners : mOtherActionListeners;
        // The target opens only for an opened notification with no receive listener; NEW_TASK is
        // needed because the application context is not an activity.
        if (opened && listeners.isEmpty() && mNotificationTarget != null) {
            mContext.startActivity(new Intent(mContext, mNotificationTarget).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Listeners run on the caller's thread in the order they were added.
        for (JpushMessageReceiveListener listener : listeners) {
            listener.OnReceiveJpushMessage(action, code, extra, alert);
        }
    }

    public static class TagAlia {
        private final String mAlias;
        private final String[] mTags;

        public TagAlia(String alias, String[] tags) {
            mAlias = alias;
            mTags = tags;
        }
    }

    public interface JpushMessageReceiveListener {
        void OnReceiveJpushMessage(String action, int code, String extra, String alert);
    }

    private class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Paired with onActivityStopped, so the count falls back to zero once every started
            // activity has stopped.
            mStartedActivityCount++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedActivityCount--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
