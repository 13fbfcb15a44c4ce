/*
 * Wraps the reply's ad list in one field with no setter, so it is filled by field-level
 * deserialisation.
 */
package com.welbelia.basic.fun.LimitBuyAdList.other.model.bean;

import java.util.List;

/** Reply of GetLimitBuyAdListVJ. */
public class LimitBuyAdBean {
    private List<LimitBuyAdListBean> Advertisement;

    public List<LimitBuyAdListBean> getAdvertisement() {
        return Advertisement;
    }
}
