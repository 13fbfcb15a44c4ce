/*
 * Part of the stand-in for the app's backend server (which can't be had here): the methods the
 * pay area's requests call, each computing its reply from the request and EstateServer's data.
 */
package standin.server;

import java.util.Map;

import standin.server.EstateServer.Method;

final class PayMethods {
    private PayMethods() {
    }

    static void add(Map<String, Method> m) {
    }
}
