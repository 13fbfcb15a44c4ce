package com.welbelia.basic.fun.login.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.login.view.page.LoginFragment;
import com.welbelia.wheelock.oasis.R;

import rx.Observable;
import rx.functions.Action1;
import rx_activity_result.Result;
import rx_activity_result.RxActivityResult;

/**
 * The login screen: LoginFragment (then FindPassword8EmailFragment) in its container under its
 * own toolbar. LoginFragment finishes it with RESULT_OK once the user is stored.
 */
public class LoginActivity extends PlainPageActivity {
    public static int mContainerResID = R.id.shell_container_page;
    private Fragment mCurrentFragment;

    public static void start(Context context) {
        launch(context, new Intent(context, LoginActivity.class));
    }

    /**
     * Opens the login screen at once and emits its result to every subscriber (also to one that
     * subscribes after it has closed).
     */
    public static Observable<Result<AppBaseActivity>> start(AppBaseActivity activity) {
        Observable<Result<AppBaseActivity>> result = RxActivityResult.on(activity)
                .startIntent(new Intent(activity, LoginActivity.class)).cache();
        result.subscribe(new Action1<Result<AppBaseActivity>>() {
            @Override
            public void call(Result<AppBaseActivity> r) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new LoginFragment.Builder(this).display();
        }
    }

    public void setCurrentFragment(Fragment fragment) {
        mCurrentFragment = fragment;
    }
}
