package com.welbelia.MerchantModule.bean;

/** A merchant server reply's result type. */
public class ServerResultTypeBean {
}
