/*
 * Receives JPush broadcasts and forwards each one to JpushManager.dispatch as four values: the
 * action, the notification id, the extra string and one text. The static checkAppRunState is
 * separate from that flow and can be called from anywhere to test whether a process with a given
 * name is running.
 */
package com.welbelia.utils.thirdParty.jPush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Takes the JPush SDK's broadcasts and hands them to JpushManager's listeners, unless push is stopped. */
public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without an action has nothing to route on, so it is dropped here too.
        String action = intent.getAction();
        if (action == null || JPushInterface.isPushStopped(context)) {
            return;
        }
        // Custom messages (ACTION_MESSAGE_RECEIVED) keep their body in EXTRA_MESSAGE. Every other
        // action is read from EXTRA_ALERT, so one text argument serves both kinds of broadcast.
        String text = intent.getStringExtra(JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)
                ? JPushInterface.EXTRA_MESSAGE : JPushInterface.EXTRA_ALERT);
        // When the intent has no notification id, 0 is passed.
        JpushManager.getInstance().dispatch(action, intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0),
                intent.getStringExtra(JPushInterface.EXTRA_EXTRA), text);
    }

    /** Whether a process of the package is running. */
    public static boolean checkAppRunState(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null process list leaves the loop unrun, and the method returns
        // false.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // This matches processName exactly, so a process named like "pkg:remote" does not
                // count as the package.
                if (packageName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
