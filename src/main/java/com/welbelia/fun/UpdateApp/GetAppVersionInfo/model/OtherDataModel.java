/*
 * Builds the Rx observable of the app-version request. A ModelSource sends GetAppVersionInfo with
 * the version name and code through the module's context and background server option. It parses
 * the reply JSON with Gson into GetAppVersionInfoResultBean, accepts only a non-null bean as data
 * and applies the shared server error-code pre-handler.
 */
package com.welbelia.fun.UpdateApp.GetAppVersionInfo.model;

import com.google.gson.Gson;
import com.welbelia.fun.UpdateApp.GetAppVersionInfo.OtherModule;
import com.welbelia.fun.UpdateApp.GetAppVersionInfo.model.bean.GetAppVersionInfoResultBean;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;

import rx.Observable;
import rx.functions.Func1;

public class OtherDataModel {

    public static Observable<GetAppVersionInfoResultBean> GetAppVersionInfoObservable(String versionName, String versionCode) {
        return new ModelSource<>(OtherModule.getInstance().getContext(), OtherModule.getInstance().getBgServerOption(),
                new OtherServerInterface.GetAppVersionInfo(versionName, versionCode), new Func1<String, GetAppVersionInfoResultBean>() {
            @Override
            public GetAppVersionInfoResultBean call(String json) {
                return new Gson().fromJson(json, GetAppVersionInfoResultBean.class);
            }
        }).setIsDataValidFun(new Func1<GetAppVersionInfoResultBean, Boolean>() {
            @Override
            public Boolean call(GetAppVersionInfoResultBean bean) {
                // A reply that parses to null, such as an empty body, counts as no data.
                return bean != null;
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.<GetAppVersionInfoResultBean>createPreHandleErrorcodeFunc())
                .setLogMode(true, true).setMode(2).Observable();
    }
}
