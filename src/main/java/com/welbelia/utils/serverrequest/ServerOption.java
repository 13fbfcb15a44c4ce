package com.welbelia.utils.serverrequest;

/**
 * One backend: its API secret. Every backend is reached at the address of the one setting,
 * the system property {@link #SERVER_URL_PROPERTY}; no address in the code is ever called.
 */
public class ServerOption {
    public static final String SERVER_URL_PROPERTY = "welbelia.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8089/";

    private String mMasterSecret;

    public ServerOption(String masterSecret) {
        mMasterSecret = masterSecret;
    }

    public String getMasterSecret() {
        return mMasterSecret;
    }

    public String getBaseUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}
