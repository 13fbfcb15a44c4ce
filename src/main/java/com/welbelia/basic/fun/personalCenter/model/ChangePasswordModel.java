package com.welbelia.basic.fun.personalCenter.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.serverrequest.JsonDataRequest;

import rx.Observable;
import rx.functions.Func1;

/**
 * The "ChangePassword" call: the user's id and token with the old and the new password. It
 * replies with the user JSON carrying a new token (tokens issued before answer 40004).
 */
public class ChangePasswordModel {

    public static Observable<String> changePasswordObservable(Context context, final UserInterface user,
                                                              final String oldPassword, final String newPassword) {
        JsonDataRequest request = new JsonDataRequest(context, "ChangePassword", ServerUtil.getBgServerOption(),
                AppConfiguration.getInstance().getLanguageMode()) {
            @Override
            protected void putFields(JsonObject jsonData) {
                jsonData.addProperty("UserId", user.getUserId());
                jsonData.addProperty("UserToken", user.getUserToken());
                jsonData.addProperty("OldPassword", oldPassword);
                jsonData.addProperty("NewPassword", newPassword);
            }
        };
        return new ModelSource<String>(context, ServerUtil.getBgServerOption(), request, new Func1<String, String>() {
            @Override
            public String call(String userJson) {
                return userJson;
            }
        }).setIsDataValidFun(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String userJson) {
                return !TextUtils.isEmpty(userJson);
            }
        }).setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.createPreHandleErrorcodeFunc())
                .setLogMode(true, true).setMode(2).Observable();
    }
}
