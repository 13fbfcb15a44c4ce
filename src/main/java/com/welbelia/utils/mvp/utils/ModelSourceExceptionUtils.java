package com.welbelia.utils.mvp.utils;

import android.content.Context;

import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.resource.Toast;
import com.welbelia.wheelock.oasis.R;

import java.io.IOException;

public class ModelSourceExceptionUtils {

    /**
     * A transport failure (no connection, timeout, non-200 reply) gets a toast on the view and
     * returns true; anything else returns false for the caller to handle.
     */
    public static boolean dealCommonException(Throwable throwable, BaseView view) {
        if (!(throwable instanceof IOException)) {
            return false;
        }
        Context context = view == null ? null : view.getContext();
        if (context != null) {
            Toast.Short(context, R.string.utils_toast_network_failed);
        }
        return true;
    }
}
