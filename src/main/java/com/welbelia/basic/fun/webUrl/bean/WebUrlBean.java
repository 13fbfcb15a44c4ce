package com.welbelia.basic.fun.webUrl.bean;

/** A web URL reply. */
public class WebUrlBean {
    private String WebUrl;

    public String getWebUrl() {
        return WebUrl;
    }
}
