package com.welbelia.utils.serverrequest;

/** One named request parameter; it goes on the wire as String.valueOf(value). */
public class RequestArg {
    private final String mName;
    private final Object mValue;

    public RequestArg(String name, Object value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return String.valueOf(mValue);
    }
}
