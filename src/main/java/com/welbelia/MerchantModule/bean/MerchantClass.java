package com.welbelia.MerchantModule.bean;

/** A merchant category (the detail page is opened with an empty one). */
public class MerchantClass {
}
