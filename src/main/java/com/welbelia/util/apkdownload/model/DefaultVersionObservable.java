/*
 * Builds the request that asks the go-shop backend for the newest apk of an app and maps the reply
 * to ApkUpdateInfo.
 */
package com.welbelia.util.apkdownload.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.welbelia.Module.HkProject.serverRequestUtils.ServerOptionConstants;
import com.welbelia.util.apkdownload.model.bean.ApkUpdateInfo;
import com.welbelia.utils.serverrequest.JsonDataRequest;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

import rx.Observable;

public class DefaultVersionObservable {

    /** "GetApkUpdateInfo" on the go-shop backend: the latest apk of the app appId. */
    public static Observable<ApkUpdateInfo> getUpdateInfoObservable4GoShopBg(Context context, final String appId, Locale languageMode, boolean isRelease) {
        // isRelease selects the release or the test HTTPS server option of the go-shop background.
        ServerOption serverOption = ServerOptionConstants.GoShopBackground.newServerOptionHttpsInstance(isRelease);
        // The anonymous subclass adds AppId as the only body field; the action name and the
        // language go to JsonDataRequest.
        JsonDataRequest request = new JsonDataRequest(context, "GetApkUpdateInfo", serverOption, languageMode) {
            @Override
            protected void putFields(JsonObject jsonData) {
                jsonData.addProperty("AppId", appId);
            }
        };
        // ApkUpdateInfo.class tells the request which bean to map the reply into.
        return request.source(ApkUpdateInfo.class).Observable();
    }
}
