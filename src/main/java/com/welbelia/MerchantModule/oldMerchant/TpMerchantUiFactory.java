package com.welbelia.MerchantModule.oldMerchant;

/** This app's UI factory for the merchant module (its pages are MerchantActivityV2). */
public class TpMerchantUiFactory {
}
