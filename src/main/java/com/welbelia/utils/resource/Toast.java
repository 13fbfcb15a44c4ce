/*
 * Shorthands for short platform toasts, one taking a string resource id and one taking text.
 */
package com.welbelia.utils.resource;

import android.content.Context;

public class Toast {

    public static void Short(Context context, int strRes) {
        android.widget.Toast.makeText(context, strRes, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void Short(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
