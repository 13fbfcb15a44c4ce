package com.welbelia.util.apkdownload.view;

/** The "new version available" view. */
public interface NewVersionView {
}
