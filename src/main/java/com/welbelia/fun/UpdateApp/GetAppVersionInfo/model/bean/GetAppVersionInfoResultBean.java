/*
 * Gson fills the private fields by their exact names, so they must match the reply's keys, case
 * included; the getters only read them.
 */
package com.welbelia.fun.UpdateApp.GetAppVersionInfo.model.bean;

/** The app-version reply: UpdateLevel 0 none, 3 forced; TextContext is HTML. */
public class GetAppVersionInfoResultBean {
    /**
     * Any level is returned as read; nothing here checks its range.
     */
    private int UpdateLevel;
    private String VersionName;
    private String VersionExplain;
    private String TextContext;

    public int getUpdateLevel() {
        return UpdateLevel;
    }

    public String getVersionName() {
        return VersionName;
    }

    public String getVersionExplain() {
        return VersionExplain;
    }

    public String getTextContext() {
        return TextContext;
    }
}
