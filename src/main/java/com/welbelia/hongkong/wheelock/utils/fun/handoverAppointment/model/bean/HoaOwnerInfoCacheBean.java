package com.welbelia.hongkong.wheelock.utils.fun.handoverAppointment.model.bean;

import org.litepal.crud.DataSupport;

/** Cached owner info (LitePal table); all rows are deleted on logout. */
public class HoaOwnerInfoCacheBean extends DataSupport {
}
