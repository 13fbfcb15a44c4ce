package com.welbelia.Module.bean;

/** The logged-in user, as every request that carries a user reads it. */
public interface UserInterface {
    String getUserId();

    String getUserToken();
}
