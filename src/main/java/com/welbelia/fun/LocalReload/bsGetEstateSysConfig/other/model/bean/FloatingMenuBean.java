package com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.model.bean;

/** The estate's floating icon: shown or not, its image, the page it opens and how. */
public class FloatingMenuBean {
    private boolean ESG_isFullScreen;
    private boolean Show;
    private String IconUrl;
    private int TypeId;

    public boolean isESG_isFullScreen() {
        return ESG_isFullScreen;
    }

    public boolean isShow() {
        return Show;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public int getTypeId() {
        return TypeId;
    }
}
