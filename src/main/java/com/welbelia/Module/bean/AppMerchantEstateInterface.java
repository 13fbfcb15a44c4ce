package com.welbelia.Module.bean;

/** The current estate's ids, which every request body carries. */
public interface AppMerchantEstateInterface {
    String getAppEstateId();

    String getAppMerchantId();
}
