package com.welbelia.mainland.publibs.personalcenter;

/** Exceptions of the personal-center module. */
public class PersonalCenterException {

    /** getUser() found nobody logged in. */
    public static class UserNotLoginException extends Exception {
        public UserNotLoginException(String message) {
            super(message);
        }
    }
}
