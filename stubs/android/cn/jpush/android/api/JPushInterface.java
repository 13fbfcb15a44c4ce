/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api), which no registry serves here: a plain
 * stand-in for a push service. No push arrives from a network. It keeps what the app sets (push
 * stopped or resumed, alias, tags) and gives the registration id of the system property
 * "jpush.registration.id" ("" when unset). Its constants name the broadcasts the SDK sends the
 * app's receiver and their extras; a test may broadcast such an intent as the SDK would.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The push's JSON payload. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** A custom message's text. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** A notification's text. */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static boolean sPushStopped;
    private static String sAlias;
    private static final Set<String> sTags = new LinkedHashSet<>();

    public static String getRegistrationID(Context context) {
        return System.getProperty("jpush.registration.id", "");
    }

    /** The SDK's own logging; nothing to log here. */
    public static void setDebugMode(boolean debugMode) {
    }

    public static synchronized void resumePush(Context context) {
        sPushStopped = false;
    }

    public static synchronized void stopPush(Context context) {
        sPushStopped = true;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return sPushStopped;
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    public static synchronized String getAlias(Context context) {
        return sAlias;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        sTags.clear();
        sTags.addAll(tags);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        sTags.clear();
    }

    public static synchronized Set<String> getTags(Context context) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(sTags));
    }
}
