package com.welbelia.fun.other.model;

public class OtherServerInterface {

    /** Argument of GetBicycleBerthPeriod: the request carries only the common fields and the user. */
    public static class GetBicycleBerthPeriodArg {
    }
}
