/*
 * Immutable pair of a reply's state code and message, carried to views inside ErrorCodeException.
 */
package com.welbelia.utils.serverrequest;

/** A reply's StateCode and StateMsg. */
public class RequestStatus {
    private final int mStateCode;
    private final String mStateMsg;

    public RequestStatus(int stateCode, String stateMsg) {
        mStateCode = stateCode;
        mStateMsg = stateMsg;
    }

    public int getStateCode() {
        return mStateCode;
    }

    public String getStateMsg() {
        return mStateMsg;
    }
}
