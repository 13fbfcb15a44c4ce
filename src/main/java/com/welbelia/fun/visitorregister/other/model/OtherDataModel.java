package com.welbelia.fun.visitorregister.other.model;

import com.welbelia.fun.visitorregister.other.model.bean.VisitorCarParkInfoBean;

import rx.Observable;

public class OtherDataModel {
    /** A StateCode other than 1001 (e.g. 1005, no permission) arrives as ErrorCodeException. */
    public static Observable<VisitorCarParkInfoBean> GetVisitorCarParkInfoObservable(OtherServerInterface.GetVisitorCarParkInfoArg arg) {
        return arg.source(VisitorCarParkInfoBean.class).Observable();
    }
}
