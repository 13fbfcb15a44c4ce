/*
 * Builds RxJava Observables for five server calls, each by pairing a request object from
 * OtherServerInterface with a ModelSource that receives the shared Context and ServerOption from
 * the OtherModule singleton. Every method hands ModelSource the same pipeline: a Gson parser from
 * the reply string to a result bean, a validity check that rejects only a null bean, the
 * error-code pre-handler from ServerResultErrorCodePreHandler, and the same log and mode settings.
 * Only DoVisitVJObservable can skip the server, by returning a ready bean when Type is -1.
 */
package com.welbelia.fun.LocalReload.other.model;

import android.content.Context;

import com.welbelia.fun.LocalReload.other.OtherModule;
import com.welbelia.fun.LocalReload.other.model.bean.GetJumpUrlResultBean;
import com.welbelia.fun.LocalReload.other.model.bean.GetMyCICCoinResultBean;
import com.welbelia.fun.LocalReload.other.model.bean.ResultBean;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.serverrequest.ServerOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public class OtherDataModel {
    private final static String TAG = OtherDataModel.class.getSimpleName();

    /**
     * Requests a jump URL for the given DataType and KeyId; both strings go unchanged into the
     * GetJumpUrl request, which writes them into its JSON body.
     */
    public static Observable<GetJumpUrlResultBean> GetJumpUrlObservable(String DataType, String KeyId) {
        return new ModelSource<GetJumpUrlResultBean>(getContext(), getServerOption(), new OtherServerInterface.GetJumpUrl(DataType, KeyId), new Func1<String, GetJumpUrlResultBean>() {
            @Override
            public GetJumpUrlResultBean call(String jsonStr) {
                // The anonymous TypeToken carries the concrete bean type to Gson; if the reply
                // parses to null, the validity function below is the step that rejects it.
                GetJumpUrlResultBean lst =
                        new Gson().fromJson(jsonStr, new TypeToken<GetJumpUrlResultBean>() {
                        }.getType());
                return lst;
            }
        }).setIsDataValidFun(new Func1<GetJumpUrlResultBean, Boolean>() {
            @Override
            public Boolean call(GetJumpUrlResultBean bean) {
                // Only null counts as invalid, so a parsed bean with empty or missing fields still
                // reaches subscribers.
                return bean != null;
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.<GetJumpUrlResultBean>createPreHandleErrorcodeFunc()).setLogMode(true, true).setMode(2).Observable();
    }

    /**
     * Same pipeline and same result bean as GetJumpUrlObservable, but the request is GetWebUrl,
     * keyed by one integer UrlType instead of two strings.
     */
    public static Observable<GetJumpUrlResultBean> GetWebUrlObservable(int UrlType) {
        return new ModelSource<GetJumpUrlResultBean>(getContext(), getServerOption(), new OtherServerInterface.GetWebUrl(UrlType), new Func1<String, GetJumpUrlResultBean>() {
            @Override
            public GetJumpUrlResultBean call(String jsonStr) {
                GetJumpUrlResultBean lst =
                        new Gson().fromJson(jsonStr, new TypeToken<GetJumpUrlResultBean>() {
                        }.getType());
                return lst;
            }
        }).setIsDataValidFun(new Func1<GetJumpUrlResultBean, Boolean>() {
            @Override
            public Boolean call(GetJumpUrlResultBean bean) {
                return bean != null;
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.<GetJumpUrlResultBean>createPreHandleErrorcodeFunc()).setLogMode(true, true).setMode(2).Observable();
    }

    /**
     * Takes no arguments because the GetMyCICCoin request fills its whole body from the shared
     * base fields and the stored user.
     */
    public static Observable<GetMyCICCoinResultBean> GetMyCICCoinObservable() {
        return new ModelSource<GetMyCICCoinResultBean>(getContext(), getServerOption(), new OtherServerInterface.GetMyCICCoin(), new Func1<String, GetMyCICCoinResultBean>() {
            @Override
            public GetMyCICCoinResultBean call(String jsonStr) {
                GetMyCICCoinResultBean lst =
                        new Gson().fromJson(jsonStr, new TypeToken<GetMyCICCoinResultBean>() {
                        }.getType());
                return lst;
            }
        }).setIsDataValidFun(new Func1<GetMyCICCoinResultBean, Boolean>() {
            @Override
            public Boolean call(GetMyCICCoinResultBean bean) {
                return bean != null;
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.<GetMyCICCoinResultBean>createPreHandleErrorcodeFunc()).setLogMode(true, true).setMode(2).Observable();
    }

    /**
     * Reports a visit event for a Type and FunctionType pair; the DoVisitVJ request turns both
     * numbers into a readable Title field.
     */
    public static Observable<ResultBean> DoVisitVJObservable(int  Type, int FunctionType) {
        // A Type of -1 sends nothing to the server: subscribers still receive one freshly built
        // ResultBean, with no parsing or error-code handling involved.
        if (Type == -1) {
            return Observable.just(new ResultBean());
        }
        return new ModelSource<ResultBean>(getContext(), getServerOption(), new OtherServerInterface.DoVisitVJ(Type, FunctionType), new Func1<String, ResultBean>() {
            @Override
            public ResultBean call(String jsonStr) {
                ResultBean lst =
                        new Gson().fromJson(jsonStr, new TypeToken<ResultBean>() {
                        }.getType());
                return lst;
            }
        }).setIsDataValidFun(new Func1<ResultBean, Boolean>() {
            @Override
            public Boolean call(ResultBean bean) {
                return bean != null;
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.<ResultBean>createPreHandleErrorcodeFunc()).setLogMode(true, true).setMode(2).Observable();
    }

    /**
     * Variant of DoVisitVJObservable without the -1 shortcut; keyId is handed to the request,
     * which sends it as the PointId field.
     */
    public static Observable<ResultBean> DoVisitVJ24800Observable(int  Type, int FunctionType, String keyId) {
        return new ModelSource<ResultBean>(getContext(), getServerOption(), new OtherServerInterface.DoVisitVJ24800(Type, FunctionType,keyId), new Func1<String, ResultBean>() {
            @Override
            public ResultBean call(String jsonStr) {
                ResultBean lst =
                        new Gson().fromJson(jsonStr, new TypeToken<ResultBean>() {
                        }.getType());
                return lst;
            }
        }).setIsDataValidFun(new Func1<ResultBean, Boolean>() {
            @Override
            public Boolean call(ResultBean bean) {
                return bean != null;
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.<ResultBean>createPreHandleErrorcodeFunc()).setLogMode(true, true).setMode(2).Observable();
    }


    //获取公共变量数据

    protected static Context getContext() {
        // These getters read the OtherModule singleton on every call, so each Observable built
        // above uses the module's context, background server option and language as they are at
        // build time.
        return OtherModule.getInstance().getContext();
    }

    protected static ServerOption getServerOption() {
        return OtherModule.getInstance().getBgServerOption();
    }

    protected static Locale getLanguageMode() {
        return OtherModule.getInstance().getLanguageMode();
    }
}
