/*
 * Adds a readable description of the server method to a request.
 */
package com.welbelia.utils.serverrequest;

public interface HttpRequestableV2 extends HttpRequestable {
    String getMethodDescription();
}
