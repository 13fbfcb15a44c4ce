package com.welbelia.utils.serverrequest;

/** One server call: the method name and its arguments. */
public interface HttpRequestable {
    RequestArg[] getHttpRequestArgs();

    String getMethodName();

    String getTypeTag();
}
