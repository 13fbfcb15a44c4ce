/*
 * Static helpers: the language is written and read through MMKV's global settings under one key,
 * the device id comes from SysRes, and the version name comes from the package manager unless a
 * demo version is given.
 */
package com.welbelia.fun.UpdateApp;

import android.content.Context;
import android.content.pm.PackageManager;

import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.SysRes;

/** Device id, the system language saved at start, and the app's version name. */
public class DeviceIdUtil {
    /**
     * This key is shared by the setter and the getter; renaming it means a value saved by earlier
     * runs is no longer found.
     */
    private static final String KEY_SYSTEM_LANGUAGE = "SystemLanguage";

    public static void setMMKVLanguage(String language) {
        MMKVHelper.setObj8Key4GlobalSettings(KEY_SYSTEM_LANGUAGE, language);
    }

    public static String getMMKVLanguage() {
        return MMKVHelper.getObj8Key4GlobalSettings(KEY_SYSTEM_LANGUAGE, String.class);
    }

    public static String getDeviceId(Context context) {
        return SysRes.getDeviceUniqueID(context);
    }

    /** demoVersion when isDemo, else the installed versionName ("" if unreadable). */
    public static String getVersionNum(Context context, boolean isDemo, String demoVersion) {
        if (isDemo) {
            return demoVersion;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
