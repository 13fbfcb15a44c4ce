package com.welbelia.utils.serverrequest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welbelia.Module.bean.UserInfo;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.model.BaseAppConfiguration;
import com.welbelia.Module.moduleImpl.model.BaseModuleConfig;
import com.welbelia.Module.moduleImpl.model.buzObj.BaseBuzObjDataManager;
import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.utils.mmkv.MMKVHelper;

import java.util.Locale;

/**
 * A JsonData request that acts for a user: the common body, UserId and UserToken ("0" and an empty
 * token without a user; read when the request is sent, so the user may be set after the source is
 * built), the given name/value pairs and the fields of putMore.
 */
public class UserJsonRequest extends JsonDataRequest implements BaseBuzObjDataManager.ModifyBuzObjArg {
    private static final Gson sGson = new Gson();
    private final Object[] mFields;
    private UserInterface mUser;

    /** fields: name, value, name, value... (values as Gson writes them) */
    public UserJsonRequest(Context context, ServerOption serverOption, Locale languageMode, String methodName, Object... fields) {
        super(context, methodName, serverOption, languageMode);
        mFields = fields;
    }

    /** In the module's context, on its server and in its language. */
    public UserJsonRequest(BaseModuleConfig module, String methodName, Object... fields) {
        this(module.getContext(), module.getServerOption(), module.getLanguageMode(), methodName, fields);
    }

    /** For the stored (MMKV) user at the time it is sent, in the app's current language. */
    public static UserJsonRequest forStoredUser(String methodName, ServerOption serverOption, Object... fields) {
        return new UserJsonRequest(BaseAppConfiguration.getContext(), serverOption, MMKVHelper.getCurrentLanguage(), methodName, fields) {
            @Override
            protected UserInterface getUser() {
                return MMKVHelper.getUserBean(UserInfo.class);
            }
        };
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
    public void setUser(UserInterface user) {
        mUser = user;
    }

    protected UserInterface getUser() {
        return mUser;
    }

    @Override
    protected final void putFields(JsonObject jsonData) {
        UserInterface user = getUser();
        jsonData.addProperty("UserId", user == null ? "0" : user.getUserId());
        jsonData.addProperty("UserToken", user == null ? "" : user.getUserToken());
        for (int i = 0; i + 1 < mFields.length; i += 2) {
            jsonData.add((String) mFields[i], sGson.toJsonTree(mFields[i + 1]));
        }
        putMore(jsonData);
    }

    protected void putMore(JsonObject jsonData) {
    }
}
