/*
 * Logging shorthands over android.util.Log.
 */
package com.welbelia.utils.resource;

import android.util.Log;

public class L {

    public static void e(String tag, String msg, Object... args) {
        // String.format runs only when args are given, so a message containing % logs unchanged
        // without args.
        Log.e(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
    }

    /** Logs which request class is about to call which server method. */
    public static void showMethodPathInLogCat4Req(Object request) {
        // Objects that are not HttpRequestable log with an empty method name.
        String method = request instanceof com.welbelia.utils.serverrequest.HttpRequestable
                ? ((com.welbelia.utils.serverrequest.HttpRequestable) request).getMethodName() : "";
        Log.d("Request", request.getClass().getName() + " -> " + method);
    }
}
