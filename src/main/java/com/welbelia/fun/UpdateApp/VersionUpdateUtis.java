package com.welbelia.fun.UpdateApp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Opens this app's store page, in the Play Store app or in a browser. */
public class VersionUpdateUtis {
    private static final String PLAY_STORE = "com.android.vending";

    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startAppPlayGoogle(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Bound to the store package, this intent has no handler if that app is missing, and
        // startActivity then throws ActivityNotFoundException; the installed check prevents this.
        intent.setPackage(PLAY_STORE);
        context.startActivity(intent);
    }

    public static void startWebPlayGoogle(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
