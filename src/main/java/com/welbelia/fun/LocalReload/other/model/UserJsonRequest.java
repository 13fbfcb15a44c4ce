package com.welbelia.fun.LocalReload.other.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welbelia.Module.moduleImpl.model.BaseAppConfiguration;
import com.welbelia.basic.pub.view.newbase.UserBean;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.serverrequest.JsonDataRequest;
import com.welbelia.utils.serverrequest.ServerOption;

import rx.Observable;
import rx.functions.Func1;

/**
 * A JsonData request of the pushweb modules: the common body, the stored user (UserId "0" and an
 * empty UserToken when logged out) and the given name/value pairs; observable() parses the reply
 * into a bean with Gson.
 */
public class UserJsonRequest extends JsonDataRequest {
    private static final Gson sGson = new Gson();
    private final ServerOption mServerOption;
    private final Object[] mFields;

    public UserJsonRequest(String methodName, ServerOption serverOption, Object... fields) {
        super(BaseAppConfiguration.getContext(), methodName, serverOption, MMKVHelper.getCurrentLanguage());
        mServerOption = serverOption;
        mFields = fields;
    }

    @Override
    protected void putFields(JsonObject jsonData) {
        UserBean user = MMKVHelper.getUserBean(UserBean.class);
        jsonData.addProperty("UserId", user != null ? user.getUserId() : "0");
        jsonData.addProperty("UserToken", user != null ? user.getUserToken() : "");
        for (int i = 0; i + 1 < mFields.length; i += 2) {
            jsonData.add((String) mFields[i], sGson.toJsonTree(mFields[i + 1]));
        }
    }

    public <T> Observable<T> observable(final Class<T> beanClass) {
        return new ModelSource<T>(BaseAppConfiguration.getContext(), mServerOption, this, new Func1<String, T>() {
            @Override
            public T call(String json) {
                return sGson.fromJson(json, beanClass);
            }
        }).setIsDataValidFun(new Func1<T, Boolean>() {
            @Override
            public Boolean call(T bean) {
                return bean != null;
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.<T>createPreHandleErrorcodeFunc())
                .setLogMode(true, true).setMode(2).Observable();
    }
}
