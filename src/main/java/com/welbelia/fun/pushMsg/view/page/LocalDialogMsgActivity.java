/*
 * Shows a local, non-cancelable alert whose title and message come from the query parameters of a
 * uri with path /common/showLocalDialog, and its confirm button finishes the activity.
 */
package com.welbelia.fun.pushMsg.view.page;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.welbelia.basic.pub.view.base.AppBaseActivity;

/**
 * 显示 uri 中 title 和 message 参数的本地对话框
 */

public class LocalDialogMsgActivity extends AppBaseActivity{

    public static final String ARG_uri = "ARG_uri";

    public static void start(Context context, Uri uri) {

        Intent push = new Intent(context, LocalDialogMsgActivity.class);
        if (!(context instanceof Activity)) {
            push.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The path is checked after the Intent is built: any other path returns without starting
        // anything, and a null uri throws NullPointerException here.
        if(!"/common/showLocalDialog".equals(uri.getPath()))
            return;

        push.putExtra(ARG_uri, uri);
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
        // Any exception while reading the uri or building the dialog, such as a null uri, finishes
        // the activity instead of showing it.
        Uri uri = intent.getParcelableExtra(ARG_uri);
        try {
            // getQueryParameter returns null for a missing parameter, and that null is passed to
            // the builder as is.
            String title = uri.getQueryParameter("title");
            String message =  uri.getQueryParameter("message");

            // setCancelable(false) means only the confirm button closes the dialog and finishes
            // the activity.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle(title)
                    .setMessage(message).setCancelable(false).setPositiveButton(com.welbelia.pay.R.string.util_text_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
            showDialog(dialog);
        }catch (Exception e){
            finish();
        }

    }
}
