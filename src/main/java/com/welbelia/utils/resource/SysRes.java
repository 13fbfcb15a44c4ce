/*
 * Static helpers over platform services: choosing content by locale, describing and identifying
 * the device, view visibility, dp conversion, placeholder checks, keyboard control and launching
 * mail or other apps. Both launchers go through start, which adds NEW_TASK outside an activity and
 * logs instead of throwing when no app handles the intent.
 */
package com.welbelia.utils.resource;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welbelia.utils.helper.Helper_SpV2;

import java.util.Locale;
import java.util.UUID;

public class SysRes {
    /**
     * Key under which Helper_SpV2 keeps the generated fallback id.
     */
    private static final String KEY_DEVICE_UNIQUE_ID = "DeviceUniqueId";

    /** en for English and anything else, hk for Traditional Chinese (HK, TW, MO, Hant), cn for other Chinese. */
    public static <T> T chooseContentAccordingToLanguageMode(Locale mode, T en, T hk, T cn) {
        // A null locale counts as English.
        if (mode == null || !"zh".equals(mode.getLanguage())) {
            return en;
        }
        String country = mode.getCountry();
        // zh_TW and zh-Hant pick hk; zh_CN and zh_SG pick cn.
        boolean traditional = "Hant".equals(mode.getScript())
                || "HK".equals(country) || "TW".equals(country) || "MO".equals(country);
        return traditional ? hk : cn;
    }

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }

    /** ANDROID_ID, or else a random id made once and kept. */
    public static String getDeviceUniqueID(Context context) {
        // The system id is used whenever it is non-empty; the stored id is read only without it.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = (String) Helper_SpV2.get(context, KEY_DEVICE_UNIQUE_ID, "");
        // The random id is saved when first needed, so later calls return the same value while the
        // store keeps it.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            Helper_SpV2.put(context, KEY_DEVICE_UNIQUE_ID, id);
        }
        return id;
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** dp in pixels. */
    public static float getDpDimen(Context context, int dp) {
        // Scales by display density: 16 dp at density 2.0 gives 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** False for null, empty and the "N/A" / "NA" placeholders. */
    public static boolean isNotNAstring(String s) {
        if (s == null) {
            return false;
        }
        String t = s.trim();
        // Trimmed and case-insensitive: " n/a " and "na" are placeholders, "N.A" is not.
        return !t.isEmpty() && !t.equalsIgnoreCase("N/A") && !t.equalsIgnoreCase("NA");
    }

    public static void showSoftInputOrNot(View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // The view takes focus first, since showSoftInput acts on the focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Opens a mail app on a mailto: draft; chooserTitle, when not empty, titles the app chooser. */
    public static void sendEmail(Context context, String to, String subject, String body, String chooserTitle) {
        // A null recipient gives a bare mailto: for the user to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (to == null ? "" : to)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(context, Intent.createChooser(intent, chooserTitle));
    }

    /** Launches the installed app, or else opens its store page. */
    public static void openAppByPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs NEW_TASK, or the platform
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing handler is only logged, so callers get no signal.
            L.e("SysRes", "no app for %s", intent);
        }
    }
}
