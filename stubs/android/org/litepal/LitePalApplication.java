/*
 * Stand-in for LitePal (1.x API), which no registry serves here: keeps the application context
 * for DataSupport, whose tables live in the app's own SQLite database.
 */
package org.litepal;

import android.content.Context;

public class LitePalApplication {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
