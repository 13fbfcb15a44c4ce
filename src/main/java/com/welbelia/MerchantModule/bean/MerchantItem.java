/*
 * Holds a shop's id, which MerchantActivityV2 sends as the detail page's ShopId.
 */
package com.welbelia.MerchantModule.bean;

/** A shop. */
public class MerchantItem {
    private long ShopId;

    public long getShopId() {
        return ShopId;
    }

    public void setShopId(long shopId) {
        ShopId = shopId;
    }
}
