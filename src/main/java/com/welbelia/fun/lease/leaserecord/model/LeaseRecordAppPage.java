package com.welbelia.fun.lease.leaserecord.model;

import android.net.Uri;

import com.welbelia.hongkong.wheelock.utils.AppLocalPage;

/** The lease-record pages of the /LeaseProduct/ module (GetLeaseRecordList is the MY page's). */
public class LeaseRecordAppPage {
    public static boolean isLeaseRecordModulePage(Uri uri) {
        return AppLocalPage.isPage(uri, "LeaseProduct", "LeaseRecordList", "GetLeaseRecordDetails", "LeaseRecordCreator", "LeaseHome");
    }
}
