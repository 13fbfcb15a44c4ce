package com.welbelia.fun.PayView.other.model.bean;

import com.welbelia.basic.fun.LimitBuyAdList.other.model.bean.LimitBuyAdListBean;

/** One pay-screen ad: an ad of GetLimitBuyAdListVJ with the call fields (AdType 5). */
public class AdsImageBean extends LimitBuyAdListBean {
    private String TEL;
    private String Content;
    private String Title;

    public String getTEL() {
        return TEL;
    }

    public String getContent() {
        return Content;
    }

    public String getTitle() {
        return Title;
    }
}
