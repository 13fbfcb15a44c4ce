package com.welbelia.fun.visitorregister.other.model;

import com.google.gson.Gson;
import com.welbelia.fun.visitorregister.VisitorRegisterModule;
import com.welbelia.fun.visitorregister.other.model.bean.VisitorCarParkInfoBean;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;

import rx.Observable;
import rx.functions.Func1;

public class OtherDataModel {
    /** A StateCode other than 1001 (e.g. 1005, no permission) arrives as ErrorCodeException. */
    public static Observable<VisitorCarParkInfoBean> GetVisitorCarParkInfoObservable(OtherServerInterface.GetVisitorCarParkInfoArg arg) {
        VisitorRegisterModule module = VisitorRegisterModule.getInstance();
        return new ModelSource<VisitorCarParkInfoBean>(module.getContext(), module.getServerOption(), arg, new Func1<String, VisitorCarParkInfoBean>() {
            @Override
            public VisitorCarParkInfoBean call(String jsonStr) {
                return new Gson().fromJson(jsonStr, VisitorCarParkInfoBean.class);
            }
        }).setIsDataValidFun(new Func1<VisitorCarParkInfoBean, Boolean>() {
            @Override
            public Boolean call(VisitorCarParkInfoBean bean) {
                return bean != null;
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.<VisitorCarParkInfoBean>createPreHandleErrorcodeFunc()).setLogMode(true, true).setMode(2).Observable();
    }
}
