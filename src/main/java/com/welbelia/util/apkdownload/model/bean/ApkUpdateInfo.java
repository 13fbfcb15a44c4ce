package com.welbelia.util.apkdownload.model.bean;

/**
 * The latest apk the go-shop background offers. Field names are the reply's JSON keys.
 */
public class ApkUpdateInfo {
    private String VersionName;
    private int VersionCode;
    private String DownloadUrl;
    private String VersionExplain;

    public String getVersionName() {
        return VersionName;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getVersionExplain() {
        return VersionExplain;
    }
}
