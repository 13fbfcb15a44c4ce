package com.welbelia.util.apkdownload.view;

/** The apk download progress view. */
public interface ApkDownloadView {
}
