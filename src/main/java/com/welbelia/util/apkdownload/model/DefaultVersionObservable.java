package com.welbelia.util.apkdownload.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welbelia.Module.HkProject.serverRequestUtils.ServerOptionConstants;
import com.welbelia.util.apkdownload.model.bean.ApkUpdateInfo;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.serverrequest.JsonDataRequest;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public class DefaultVersionObservable {

    /** "GetApkUpdateInfo" on the go-shop backend: the latest apk of the app appId. */
    public static Observable<ApkUpdateInfo> getUpdateInfoObservable4GoShopBg(Context context, final String appId, Locale languageMode, boolean isRelease) {
        ServerOption serverOption = ServerOptionConstants.GoShopBackground.newServerOptionHttpsInstance(isRelease);
        JsonDataRequest request = new JsonDataRequest(context, "GetApkUpdateInfo", serverOption, languageMode) {
            @Override
            protected void putFields(JsonObject jsonData) {
                jsonData.addProperty("AppId", appId);
            }
        };
        return new ModelSource<>(context, serverOption, request, new Func1<String, ApkUpdateInfo>() {
            @Override
            public ApkUpdateInfo call(String text) {
                return new Gson().fromJson(text, ApkUpdateInfo.class);
            }
        })
                .setIsDataValidFun(new Func1<ApkUpdateInfo, Boolean>() {
                    @Override
                    public Boolean call(ApkUpdateInfo info) {
                        return info != null;
                    }
                })
                .setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.createPreHandleErrorcodeFunc())
                .setLogMode(true, true)
                .Observable();
    }
}
