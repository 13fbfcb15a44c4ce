package com.welbelia.basic.settinginfo.model.bean;

/** The setting detail: whether the workshop entry is open. */
public class SettingInfoBean {
    private boolean CanUseWorkShop;

    public boolean isCanUseWorkShop() {
        return CanUseWorkShop;
    }
}
