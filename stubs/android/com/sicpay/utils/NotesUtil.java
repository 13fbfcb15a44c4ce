/*
 * Stand-in for the SicPay SDK's NotesUtil, which no registry serves here: writes the note to the log.
 */
package com.sicpay.utils;

import android.content.Context;
import android.util.Log;

public class NotesUtil {

    public static void log(Context context, String note) {
        Log.d("sicpay", note);
    }
}
