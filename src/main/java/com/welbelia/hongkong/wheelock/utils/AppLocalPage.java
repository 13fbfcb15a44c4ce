package com.welbelia.hongkong.wheelock.utils;

import android.net.Uri;

/**
 * Path tests of the modules' app-page URLs (App://com.welbelia.local/{module}/{page}?query).
 */
public final class AppLocalPage {
    private AppLocalPage() {
    }

    /** True when the path is /{module}/{page} for one of pages, or any page of module when none is given. */
    public static boolean isPage(Uri uri, String module, String... pages) {
        String path = uri.getPath();
        String prefix = "/" + module + "/";
        if (path == null || !path.startsWith(prefix)) {
            return false;
        }
        for (String page : pages) {
            if (path.equals(prefix + page)) {
                return true;
            }
        }
        return pages.length == 0;
    }
}
