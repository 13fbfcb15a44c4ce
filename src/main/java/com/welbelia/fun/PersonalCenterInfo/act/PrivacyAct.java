/*
 * Builds a privacy screen with three tappable rows. One row opens the system app-details settings
 * page for this package. One asks a DisclaimerPresenter for disclaimer text and shows it as HTML
 * in a dialog, and one shows a fixed informational alert. The presenter is created and attached in
 * initPresenter, calls back into showDisclaimerUi with a title and HTML content, and is detached
 * in onDestroy. The row views are looked up in initView and used in initOnClickListener, so
 * initView has to run before listeners are set.
 */
package com.welbelia.fun.PersonalCenterInfo.act;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welbelia.fun.PersonalCenterInfo.base.PersonalCenterInfoBaseActivity;
import com.welbelia.hkUtils.setting.presenter.DisclaimerPresenter;
import com.welbelia.hkUtils.setting.view.inter.DisclaimerView;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.welbelia.wheelock.oasis.R;

public class PrivacyAct extends PersonalCenterInfoBaseActivity implements DisclaimerView {

    View llView_1;
    View llView_2;
    View llView_3;
    private DisclaimerPresenter<DisclaimerView> mDisclaimerPresenter;

    @Override
    protected int initLayout() {
        return R.layout.personal_center_privacy_act;
    }

    /**
     * Launches this screen with a bare intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mDisclaimerPresenter = new DisclaimerPresenter<>();
        // Attaching this activity as the DisclaimerView lets the presenter reply through
        // showDisclaimerUi.
        mDisclaimerPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_privacy);
        llView_1 = this.findViewById(R.id.llView_1);
        llView_2 = this.findViewById(R.id.llView_2);
        llView_3 = this.findViewById(R.id.llView_3);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClickListener() {
        llView_1.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The "package:" URI built from this app's own package name makes Settings open
                // the details page of this app rather than a list of apps.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });

        llView_2.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The presenter supplies the text by calling showDisclaimerUi, which opens the
                // dialog.
                mDisclaimerPresenter.showDisclaimer();
            }
        });

        llView_3.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                new AlertDialog.Builder(getContext())
                        .setTitle(com.welbelia.basic.R.string.hkUtils_settings_about_cic)
                        .setMessage(com.welbelia.basic.R.string.hkUtils_settings_about_CIC_detail)
                        .setPositiveButton(com.welbelia.pay.R.string.util_text_confirm, new DialogInterface.OnClickListener() {
                            // The handler is empty because an alert's positive button closes the
                            // dialog by itself, so confirming only dismisses it.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }
        });
    }

    /**
     * 声明 - 内容
     */
    @Override
    public void showDisclaimerUi(String title, String content) {
        // Passing false shows a confirm button and leaves the dialog cancelable; null means the
        // button only closes the dialog.
        showDisclaimerDialog(getActivity(), title, content, false, null);
    }

    /**
     * 声明对话框
     *
     * @param uri             HTML 内容
     * @param showAgreeBtn    为 false 时按钮显示为确认，且对话框可取消
     * @param agreeBtnForward 点击按钮后的回调, 可为空
     */
    public void showDisclaimerDialog(final Context context, final String title, final String uri, final boolean showAgreeBtn, final View.OnClickListener agreeBtnForward) {
        // A dialog needs an Activity window, so this returns early when the context is not an
        // Activity or is already destroyed rather than attaching a window to a finished activity.
        if (!(context instanceof Activity))
            return;
        if (((Activity) context).isDestroyed())
            return;
        final View layout = View.inflate(context, com.welbelia.fun.goShop.R.layout.settings_layout_disclaimer_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();

        final WebView mMsgWv = (WebView) layout.findViewById(com.welbelia.fun.goShop.R.id.msgWv_settings_layout_disclaimer_dialog);
        // The string is HTML content, not a URL; with a null base URL it is rendered inline as
        // text/html in UTF-8.
        mMsgWv.loadDataWithBaseURL(null, uri, "text/html", "utf-8", null);

        TextView mAgreeBtn = (TextView) layout.findViewById(com.welbelia.fun.goShop.R.id.agreeBtn_settings_layout_disclaimer_dialog);
        if (!showAgreeBtn) mAgreeBtn.setText(com.welbelia.pay.R.string.util_text_confirm);
        mAgreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the forward callback runs, so the callback always
                // sees it closed.
                dialog.dismiss();
                if (agreeBtnForward != null) agreeBtnForward.onClick(view);
            }
        });


        dialog.setTitle(title);
        dialog.setView(layout);
        // With the agree button shown, back presses and outside taps cannot close the dialog, so
        // the user has to press the button; otherwise it can be cancelled freely.
        dialog.setCancelable(!showAgreeBtn);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initPresenter, releasing this view from the presenter at
        // teardown.
        mDisclaimerPresenter.detachView(false);
    }
}
