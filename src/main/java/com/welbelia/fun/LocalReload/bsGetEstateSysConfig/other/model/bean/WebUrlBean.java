package com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.model.bean;

/** The page the floating icon opens. */
public class WebUrlBean {
    private String Url;

    public String getUrl() {
        return Url;
    }
}
