/*
 * A horizontal progress dialog that shows the downloading message while an apk downloads.
 */
package com.welbelia.util.apkdownload.view.sample;

import android.app.ProgressDialog;
import android.content.Context;

import com.welbelia.util.apkdownload.view.ApkDownloadView;
import com.welbelia.wheelock.oasis.R;

public class DefaultApkDownloadDialog extends ProgressDialog implements ApkDownloadView {

    public DefaultApkDownloadDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMessage(context.getString(R.string.core_apk_downloading));
        // Not cancelable, so the back key or a tap outside cannot dismiss it during the download.
        setCancelable(false);
    }
}
