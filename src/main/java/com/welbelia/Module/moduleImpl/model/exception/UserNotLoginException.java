/*
 * Checked exception signalling that no logged-in user is available.
 */
package com.welbelia.Module.moduleImpl.model.exception;

public class UserNotLoginException extends Exception {

    public UserNotLoginException(String msg) {
        super(msg);
    }
}
