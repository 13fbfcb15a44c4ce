/*
 * Carries a server reply's RequestStatus as an unchecked exception; its message joins code and
 * message with a space, so code 5 with "Bad" gives "5 Bad".
 */
package com.welbelia.utils.mvp.model.exception;

import com.welbelia.utils.serverrequest.RequestStatus;

/** A server reply whose StateCode is not success. */
public class ErrorCodeException extends RuntimeException {
    private final RequestStatus mRequestStatus;

    public ErrorCodeException(RequestStatus requestStatus) {
        super(requestStatus.getStateCode() + " " + requestStatus.getStateMsg());
        mRequestStatus = requestStatus;
    }

    public RequestStatus getRequestStatus() {
        return mRequestStatus;
    }
}
