/*
 * Read-only holder of one ad's image and its target URLs, with no setters, so its fields are
 * filled by field-level deserialisation.
 */
package com.welbelia.basic.fun.LimitBuyAdList.other.model.bean;

/** One ad of GetLimitBuyAdListVJ (AdType 1 merchant, 2 product, 3 external link, 4 app download, 5 call, 6 link). */
public class LimitBuyAdListBean {
    private String ImageUrl;
    /**
     * Compare with the AdType codes as a long; a missing value reads as 0, which matches none of
     * them.
     */
    private long AdType;
    private String CardappUniversalJumpURL;
    private String AdExternalLinksWebURL;
    private String AndroidDownLoadURL;

    public String getImageUrl() {
        return ImageUrl;
    }

    public long getAdType() {
        return AdType;
    }

    public String getCardappUniversalJumpURL() {
        return CardappUniversalJumpURL;
    }

    public String getAdExternalLinksWebURL() {
        return AdExternalLinksWebURL;
    }

    public String getAndroidDownLoadURL() {
        return AndroidDownLoadURL;
    }
}
