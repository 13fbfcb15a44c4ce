package com.welbelia.utils.helper;

import android.os.Build;
import android.os.Environment;

import com.welbelia.Module.moduleImpl.model.BaseAppConfiguration;

import java.io.File;

public class FileUtilAndroidV11 {

    /** The pictures directory: app-specific external storage from Android 11 on, the shared one before. */
    @SuppressWarnings("deprecation")
    public static File getDirectory() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return BaseAppConfiguration.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }
}
