package com.welbelia.mainland.publibs.personalcenter;

/** The personal-center module's logged-in user. */
public interface User {
    String getUserToken();
}
