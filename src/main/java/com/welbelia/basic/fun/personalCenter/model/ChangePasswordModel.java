package com.welbelia.basic.fun.personalCenter.model;

import android.content.Context;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import rx.Observable;

/**
 * The "ChangePassword" call: the user's id and token with the old and the new password. It
 * replies with the user JSON carrying a new token (tokens issued before answer 40004).
 */
public class ChangePasswordModel {

    public static Observable<String> changePasswordObservable(Context context, UserInterface user, String oldPassword, String newPassword) {
        UserJsonRequest request = new UserJsonRequest(context, ServerUtil.getBgServerOption(), AppConfiguration.getInstance().getLanguageMode(),
                "ChangePassword", "OldPassword", oldPassword, "NewPassword", newPassword);
        request.setUser(user);
        return request.text(null).Observable();
    }
}
