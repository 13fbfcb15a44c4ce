package com.welbelia.hkUtils.easyLife.model.bean;

/** The web URL of a type; empty when the native page stands in. */
public class EasyLifeUrlBean {
    private String WebUrl;

    public String getWebUrl() {
        return WebUrl;
    }
}
