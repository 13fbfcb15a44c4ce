package com.welbelia.hkUtils.pc_hk.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.model.BaseModuleConfig;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.utils.serverrequest.JsonDataRequest;

import rx.functions.Func1;

/**
 * A JsonData request of the user-side modules: the common body plus UserId and UserToken (read
 * when the request is sent, so the user may be set after the ModelSource is built), plus the
 * fields of putMore.
 */
public abstract class HkUserRequest extends JsonDataRequest {
    private final BaseModuleConfig mModule;
    private UserInterface mUser;

    protected HkUserRequest(BaseModuleConfig module, String methodName) {
        super(module.getContext(), methodName, module.getServerOption(), module.getLanguageMode());
        mModule = module;
    }

    public void setUser(UserInterface user) {
        mUser = user;
    }

    @Override
    protected void putFields(JsonObject jsonData) {
        jsonData.addProperty("UserId", mUser == null ? "0" : mUser.getUserId());
        jsonData.addProperty("UserToken", mUser == null ? "" : mUser.getUserToken());
        putMore(jsonData);
    }

    protected void putMore(JsonObject jsonData) {
    }

    /** The reply parsed by Gson into type; null is invalid. */
    public <T> ModelSource<T> source(final Class<T> type) {
        return source(new Func1<String, T>() {
            @Override
            public T call(String text) {
                return new Gson().fromJson(text, type);
            }
        }, new Func1<T, Boolean>() {
            @Override
            public Boolean call(T bean) {
                return bean != null;
            }
        });
    }

    /** The reply's field key as text (the whole reply when key is null); empty is invalid. */
    public ModelSource<String> source(final String key) {
        return source(new Func1<String, String>() {
            @Override
            public String call(String text) {
                if (key == null) {
                    return text;
                }
                JsonElement e = new JsonParser().parse(text).getAsJsonObject().get(key);
                return e == null || e.isJsonNull() ? null : e.getAsString();
            }
        }, new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return s != null && !s.isEmpty();
            }
        });
    }

    private <T> ModelSource<T> source(Func1<String, T> parser, Func1<T, Boolean> isValid) {
        return new ModelSource<T>(mModule.getContext(), mModule.getServerOption(), this, parser)
                .setIsDataValidFun(isValid)
                .setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.<T>createPreHandleErrorcodeFunc())
                .setLogMode(true, true)
                .setMode(2);
    }

    /** A failed call's toast: network, the server's StateMsg, or "failed to get data". */
    public static void showError(BasePresenter<?> presenter, Throwable t) {
        if (ModelSourceExceptionUtils.dealCommonException(t, presenter.getView())) {
            return;
        }
        if (t instanceof ErrorCodeException) {
            presenter.showInfo(((ErrorCodeException) t).getRequestStatus().getStateMsg());
        } else {
            presenter.showInfo(com.welbelia.do_visit.R.string.util_toast_failed_get_data);
        }
    }
}
