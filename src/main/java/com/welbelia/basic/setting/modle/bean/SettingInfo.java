package com.welbelia.basic.setting.modle.bean;

/** The estate's setting info (GetSettingInfo reply). */
public class SettingInfo {
    private String AndroidAppLogo;
    private String PSPhone;

    public String getAndroidAppLogo() {
        return AndroidAppLogo;
    }

    /** The management office's phone. */
    public String getPSPhone() {
        return PSPhone;
    }
}
