package com.welbelia.hkUtils.setting.modle.bean;

/** The estate's disclaimer: title and HTML content. */
public class DisclaimerBean {
    private String Title;
    private String Content;

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }
}
