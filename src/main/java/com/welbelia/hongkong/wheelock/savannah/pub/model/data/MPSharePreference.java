/*
 * Reads and writes the login page's remembered values in one private SharedPreferences file named
 * by NAME, under four fixed keys. Each getter falls back to an empty string or false when its key
 * was never written. Each saver applies its one change asynchronously, but a read right after it
 * in the same process already sees the new value.
 */
package com.welbelia.hongkong.wheelock.savannah.pub.model.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The login page's remembered account and password, and its two "remember" switches. */
public class MPSharePreference {
    /**
     * The file name; changing it would leave values saved under the old name unread.
     */
    private static final String NAME = "MPSharePreference";

    public static String getUsername(Context context) {
        return prefs(context).getString("Username", "");
    }

    public static String getPassword(Context context) {
        return prefs(context).getString("Password", "");
    }

    public static boolean getUsernameState(Context context) {
        return prefs(context).getBoolean("UsernameState", false);
    }

    public static boolean getPasswordState(Context context) {
        return prefs(context).getBoolean("PasswordState", false);
    }

    public static void saveUsername(Context context, String username) {
        prefs(context).edit().putString("Username", username).apply();
    }

    public static void saveUsernameState(Context context, boolean state) {
        prefs(context).edit().putBoolean("UsernameState", state).apply();
    }

    public static void savePassword(Context context, String password) {
        prefs(context).edit().putString("Password", password).apply();
    }

    public static void savePasswordState(Context context, boolean state) {
        prefs(context).edit().putBoolean("PasswordState", state).apply();
    }

    /**
     * Looked up again on every call; within a process Android hands back the same instance for the
     * same name, so all methods share one file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
