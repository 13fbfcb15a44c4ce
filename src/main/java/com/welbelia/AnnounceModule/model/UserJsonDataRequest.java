package com.welbelia.AnnounceModule.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.model.buzObj.BaseBuzObjDataManager;
import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.serverrequest.JsonDataRequest;
import com.welbelia.utils.serverrequest.ServerOption;

import java.lang.reflect.Type;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

/**
 * A JsonData request of the inbox and notice pages: the common body, the user (UserId "0" and an
 * empty token when logged out) and the fields putArgs adds.
 */
public class UserJsonDataRequest extends JsonDataRequest implements BaseBuzObjDataManager.ModifyBuzObjArg {
    private final Context mContext;
    private final ServerOption mServerOption;
    private UserInterface mUser;

    public UserJsonDataRequest(Context context, ServerOption serverOption, Locale languageMode, String methodName) {
        super(context, methodName, serverOption, languageMode);
        mContext = context;
        mServerOption = serverOption;
    }

    @Override
    public void setUser(UserInterface user) {
        mUser = user;
    }

    /** The view's user, or null when nobody is logged in. */
    public static UserInterface optionalUser(UserBadAuthorityView<?> view) {
        try {
            return (UserInterface) view.getUser_2();
        } catch (UserNotLoginException e) {
            return null;
        }
    }

    @Override
    protected final void putFields(JsonObject jsonData) {
        jsonData.addProperty("UserId", mUser == null ? "0" : mUser.getUserId());
        jsonData.addProperty("UserToken", mUser == null ? "" : mUser.getUserToken());
        putArgs(jsonData);
    }

    protected void putArgs(JsonObject jsonData) {
    }

    /** The reply's field (the whole reply when field is null) read as type; a missing field is no valid data. */
    public <T> Observable<T> toObservable(final String field, final Type type) {
        return new ModelSource<T>(mContext, mServerOption, this, new Func1<String, T>() {
            @Override
            public T call(String text) {
                JsonElement e = new JsonParser().parse(text);
                if (field != null) {
                    e = e.getAsJsonObject().get(field);
                }
                return e == null || e.isJsonNull() ? null : new Gson().<T>fromJson(e, type);
            }
        }).setIsDataValidFun(new Func1<T, Boolean>() {
            @Override
            public Boolean call(T data) {
                return data != null;
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.<T>createPreHandleErrorcodeFunc()).setLogMode(true, true).setMode(2).Observable();
    }
}
