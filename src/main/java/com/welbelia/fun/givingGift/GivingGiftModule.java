package com.welbelia.fun.givingGift;

/** Giving-gift module config: the gift type this app redeems. */
public class GivingGiftModule {
    private static final GivingGiftModule sInstance = new GivingGiftModule();
    private String mGiftType;

    public static GivingGiftModule getInstance() {
        return sInstance;
    }

    public void init(String giftType) {
        mGiftType = giftType;
    }
}
