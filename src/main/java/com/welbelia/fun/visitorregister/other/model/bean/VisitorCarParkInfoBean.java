package com.welbelia.fun.visitorregister.other.model.bean;

/** The visitor car park on one day. */
public class VisitorCarParkInfoBean {
    private String Date;
    private int TotalSpaces;
    private int UsedSpaces;
    private int FreeSpaces;
}
