/*
 * Builds the RxJava Observable that sends a GetSettingInfo request and yields the parsed result
 * bean. It joins the request object from OtherServerInterface with the context and background
 * server option read from the OtherModule singleton. The JSON reply is parsed with Gson, and only
 * a non-null bean counts as valid data. The protected helpers read OtherModule again on every
 * call.
 */
package com.welbelia.fun.LocalReload.GetSettingInfo.other.model;

import android.content.Context;

import com.welbelia.fun.LocalReload.GetSettingInfo.other.OtherModule;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.model.bean.GetSettingInfoResultBean;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.serverrequest.ServerOption;
import com.google.gson.Gson;

import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public class OtherDataModel {
    private final static String TAG = OtherDataModel.class.getSimpleName();

    /**
     * Context and server option are read when this method runs, so a change to the stored settings
     * only affects Observables built afterwards.
     */
    public static Observable<GetSettingInfoResultBean> GetSettingInfoObservable(final OtherServerInterface.GetSettingInfoArg lArg) {
        return new ModelSource<>(getContext(), getServerOption(), new OtherServerInterface.GetSettingInfo(lArg),
                new Func1<String, GetSettingInfoResultBean>() {
                    @Override
                    public GetSettingInfoResultBean call(String resultJson) {
                        // A null or empty reply string makes Gson return null, which the validity
                        // check below then rejects.
                        Gson gson = new Gson();
                        return gson.fromJson(resultJson, GetSettingInfoResultBean.class);
                    }
                })
                .setIsDataValidFun(new Func1<GetSettingInfoResultBean, Boolean>() {
                    @Override
                    public Boolean call(GetSettingInfoResultBean ResultBean) {
                        // Only null is rejected here; ResultType and ResultMessage are left to the
                        // shared error-code pre-handler.
                        return ResultBean != null;
                    }
                })
                .setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.createPreHandleErrorcodeFunc())
                .setLogMode(true, true)
                .setMode(2).Observable();
    }

    protected static Context getContext() {
        return OtherModule.getInstance().getContext();
    }

    protected static ServerOption getServerOption() {
        return OtherModule.getInstance().getBgServerOption();
    }

    protected static Locale getLanguageMode() {
        return OtherModule.getInstance().getLanguageMode();
    }

}
