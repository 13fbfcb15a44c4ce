/*
 * Builds the Rx Observable that fetches the limited-buy advertisement list. Context and server
 * option come from the ECardLimitModule singleton and are paired with the GetLimitBuyAdListVJ
 * request inside a ModelSource. The reply string is parsed with Gson into a list of
 * LimitBuyAdListBean, checked by a validity function, and passed through the shared error-code
 * pre-handler with logging on.
 */
package com.welbelia.basic.fun.LimitBuyAdList.other.model;

import android.content.Context;

import com.welbelia.basic.fun.LimitBuyAdList.other.ECardLimitModule;
import com.welbelia.basic.fun.LimitBuyAdList.other.model.bean.LimitBuyAdBean;
import com.welbelia.basic.fun.LimitBuyAdList.other.model.bean.LimitBuyAdListBean;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.serverrequest.HttpRequestableV2;
import com.welbelia.utils.serverrequest.ServerOption;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public class OtherDataModel {
    private static final String TAG = OtherDataModel.class.getSimpleName();

    public static Observable<List<LimitBuyAdListBean>> GetLimitBuyAdListVJObservable() {

        Context context = getContext();
        ServerOption serverOption = getServerOption();
        HttpRequestableV2 httpRequestableV2 = new OtherServerInterface.GetLimitBuyAdListVJ();
        return new ModelSource<>(context, serverOption, httpRequestableV2, new Func1<String, List<LimitBuyAdListBean>>() {
            @Override
            public List<LimitBuyAdListBean> call(String jsonString) {
                // Gson returns null for an empty reply, which is why the result is checked for
                // null below.
                LimitBuyAdBean data = new Gson().fromJson(jsonString, LimitBuyAdBean.class);
                if (data != null) {
                    // The advertisement list can itself be null when the JSON has no such field;
                    // the validity check below then rejects it.
                    return data.getAdvertisement();
                }

                // An empty list is not null, so the validity check accepts it and subscribers get
                // zero ads rather than an error.
                return new ArrayList<>();
            }
        }).setIsDataValidFun(new Func1<List<LimitBuyAdListBean>, Boolean>() {
            @Override
            public Boolean call(List<LimitBuyAdListBean> categories) {
                // Only a null list counts as invalid; a list of any length, including zero, is
                // treated as valid data.
                return categories != null;
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.createPreHandleErrorcodeFunc()).setLogMode(true, true).setMode(2).Observable();
    }

    protected static Context getContext() {
        return ECardLimitModule.getInstance().getContext();
    }

    protected static ServerOption getServerOption() {
        return ECardLimitModule.getInstance().getBgServerOption();
    }

    protected static Locale getLanguageMode() {
        return ECardLimitModule.getInstance().getLanguageMode();
    }
}
