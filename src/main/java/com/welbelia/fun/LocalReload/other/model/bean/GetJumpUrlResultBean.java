package com.welbelia.fun.LocalReload.other.model.bean;

/** Reply of GetJumpUrl and GetWebUrl: JumpType 1 = app page, else web page. */
public class GetJumpUrlResultBean extends ResultBean {
    private int JumpType;
    private String WebUrl;

    public int getJumpType() {
        return JumpType;
    }

    public String getWebUrl() {
        return WebUrl;
    }
}
