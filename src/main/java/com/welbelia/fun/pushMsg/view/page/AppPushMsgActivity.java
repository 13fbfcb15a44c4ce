/*
 * Hosts a push message: the static start methods pack a PushMsgBean and a Type code into an
 * Intent, and onCreate copies that code into ServerUtil.Type, sends a request when it is 24900,
 * then hands the bean to a PushMsgPresenter and starts its handling. The activity implements
 * PushMsgView so the presenter can open announcements or close the page. showPushMsgUi's dialog
 * either finishes the activity or runs the handling again, and onDestroy detaches the view from
 * the presenter.
 */
package com.welbelia.fun.pushMsg.view.page;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.fun.LocalReload.other.model.OtherDataModel;
import com.welbelia.fun.LocalReload.other.model.bean.ResultBean;
import com.welbelia.fun.oldAnnounce.AnnounceActivity;
import com.welbelia.fun.pushMsg.model.bean.PushMsgBean;
import com.welbelia.fun.pushMsg.presenter.PushMsgPresenter;
import com.welbelia.fun.pushMsg.view.inter.PushMsgView;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.utils.resource.Toast;

import rx.functions.Action1;

public class AppPushMsgActivity extends AppBaseActivity implements PushMsgView {
    /**
     * Intent extra key under which every start method stores the PushMsgBean that onCreate reads
     * back as a Serializable.
     */
    public static final String ARG_PushMsgBean = "ARG_PushMsgBean";

    /**
     * 启动Activity
     */
    public static void start(Context context, PushMsgBean pushMsgBean) {

        Intent push = new Intent(context, AppPushMsgActivity.class);
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added;
        // each start method repeats this check.
        if (!(context instanceof Activity)) {
            push.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // This overload and the next fix Type at 24600, which onCreate copies into
        // ServerUtil.Type; only the third overload lets the caller choose it.
        push.putExtra("Type", 24600);
        push.putExtra(ARG_PushMsgBean, pushMsgBean);
        context.startActivity(push);
    }

    /**
     * 启动Activity
     */
    public static void start(Context context, String content) {

        Intent push = new Intent(context, AppPushMsgActivity.class);
        if (!(context instanceof Activity)) {
            push.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        push.putExtra("Type", 24600);
        // A bare content string is wrapped in a new bean, with 10001 and an empty string as its
        // other arguments.
        push.putExtra(ARG_PushMsgBean, new PushMsgBean(
                10001, content, ""));
        context.startActivity(push);
    }

    /**
     * 启动Activity
     */
    public static void start(Context context, String content, int Type) {

        Intent push = new Intent(context, AppPushMsgActivity.class);
        if (!(context instanceof Activity)) {
            push.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        push.putExtra("Type", Type);
        push.putExtra(ARG_PushMsgBean, new PushMsgBean(
                10001, content, ""));
        context.startActivity(push);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // The Type extra goes into a static field, so it stays visible to other code after this
        // activity; a missing extra gives -1.
        ServerUtil.Type = getIntent().getIntExtra("Type",-1);

        if(ServerUtil.Type==24900) {

            // For type 24900 a request is sent with version 0, and both its result and any error
            // are ignored, so the page goes on whatever the outcome.
            int version = 0;
            OtherDataModel.DoVisitVJObservable(ServerUtil.Type,version)
                    .subscribe(new Action1<ResultBean>() {
                        @Override
                        public void call(ResultBean resultBean) {

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }



        // The bean comes back as a Serializable; the view is attached before startHandling4Jpush
        // so the presenter already has a view when handling begins.
        PushMsgBean PushMsgBean = (PushMsgBean) intent.getSerializableExtra(ARG_PushMsgBean);
        mPushMsgPresenter = new PushMsgPresenter(PushMsgBean);
        mPushMsgPresenter.attachView(this);
        mPushMsgPresenter.startHandling4Jpush();
    }

    private AlertDialog mPushMsgDialog;
    private PushMsgPresenter mPushMsgPresenter;


    public void showPushMsgUi(String msg) {
        // The dialog is built once and reused; each later call only swaps the message and shows it
        // again.
        if (mPushMsgDialog == null) {
            mPushMsgDialog = new AlertDialog.Builder(this)
                    .setNegativeButton(com.welbelia.do_visit.R.string.util_text_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppPushMsgActivity.this.finish();
                        }
                    })
                    .setPositiveButton(com.welbelia.wheelock.oasis.R.string.push_btn_check, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The check button runs the presenter's handling again on the same
                            // bean, while the cancel button or back finishes the activity.
                            mPushMsgPresenter.startHandling4Jpush();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            AppPushMsgActivity.this.finish();
                        }
                    }).create();
        }
        mPushMsgDialog.setMessage(msg);
        mPushMsgDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in onCreate, so it is set by the time the activity is
        // destroyed.
        mPushMsgPresenter.detachView(false);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showAnnounceUi(String id) {

        if (AppConfiguration.getInstance().ifIsLogin()) {
            // Long.parseLong throws NumberFormatException when id is not a decimal number; a
            // logged-out user only gets a toast.
            long Id = Long.parseLong(id);
            AnnounceActivity.startDetail(getActivity(), "Push" , Id);
        } else {
            Toast.Short(getActivity(), com.welbelia.basic.R.string.login_please_login);
        }
    }
}
