package com.welbelia.fun.lease.leaseproduct.model;

import android.net.Uri;

import com.welbelia.hongkong.wheelock.utils.AppLocalPage;

/** Only the product pages: the lease-record pages share the /LeaseProduct/ module. */
public class LeaseProductAppPage {
    public static boolean isLeaseProductModulePage(Uri uri) {
        return AppLocalPage.isPage(uri, "LeaseProduct", "LeaseProductList", "GetLeaseProductDetails", "LeaseProductCreator");
    }
}
