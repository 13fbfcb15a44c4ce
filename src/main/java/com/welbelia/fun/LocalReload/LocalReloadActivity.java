/*
 * Acts as a short-lived loading screen. It takes a data type and key id, asks GetJumpUrlPresenter
 * for a jump target, opens that target and closes itself. A progress bar shows while the request
 * is pending, and both the success and failure callbacks hide it and call finish, so the activity
 * never stays after a reply. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.welbelia.fun.LocalReload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.fun.LocalReload.other.model.bean.GetJumpUrlResultBean;
import com.welbelia.fun.LocalReload.other.presenter.GetJumpUrlPresenter;
import com.welbelia.fun.LocalReload.other.view.inter.GetJumpUrlView;

public class LocalReloadActivity extends AppBaseActivity implements GetJumpUrlView {
    public static final String ARG_DataType = "ARG_DataType";
    public static final String ARG_KeyId = "ARG_KeyId";
    private GetJumpUrlPresenter getJumpUrlPresenter;
    ProgressBar mProgressBar;

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void start(Context context, String dataType, String keyId) {
        Intent intent = new Intent(context, LocalReloadActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ARG_DataType, dataType);
        intent.putExtra(ARG_KeyId, keyId);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.welbelia.wheelock.oasis.R.layout.act_local_reload_web_view);
        mProgressBar = findViewById(com.welbelia.pay.R.id.mProgressBar);
        Intent intent = getIntent();

        getJumpUrlPresenter = new GetJumpUrlPresenter();
        getJumpUrlPresenter.attachView(this);
        // The extras are null when the activity was not launched through start, and they are
        // passed on unchanged.
        String dataType = intent.getStringExtra(ARG_DataType);
        String keyId = intent.getStringExtra(ARG_KeyId);

        getJumpUrlPresenter.GetJumpUrl(dataType, keyId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        getJumpUrlPresenter.detachView(false);
    }

    @Override
    public void showGetJumpUrlSuccUi(GetJumpUrlResultBean getJumpUrlResultBean) {
        mProgressBar.setVisibility(View.INVISIBLE);
        // A resultType of 1 means navigate: a jumpType of 1 opens the URL as an in-app page
        // through the page starter, and any other jumpType opens it in a web view. For example,
        // resultType 1 with jumpType 2 goes to WebViewActivity. Any other resultType only shows
        // the server's message.
        if (getJumpUrlResultBean.getResultType() == 1) {
            if (getJumpUrlResultBean.getJumpType() == 1) {
                getAppPageStarterPresenter().startAppPage(getJumpUrlResultBean.getWebUrl());
            } else {
                WebViewActivity.start(this, getJumpUrlResultBean.getWebUrl());
            }
        } else {
            showInfo(getJumpUrlResultBean.getResultMessage());
        }
        // Runs on every branch, so this screen closes whether it navigated or only showed a
        // message.
        this.finish();
    }

    @Override
    public void showGetJumpUrlFailUi() {
        mProgressBar.setVisibility(View.INVISIBLE);
        this.finish();
    }
}
