package com.welbelia.hongkong.wheelock.savannah.fun.settings.view.page;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welbelia.wheelock.oasis.R;

/** The settings page's fragment; only its disclaimer dialog is used. */
public class SettingsFragment extends Fragment {

    /**
     * The disclaimer HTML in a dialog. With showAgreeBtn the button reads "agree" and only it closes
     * the dialog; otherwise it reads confirm and the dialog can be cancelled. The button runs onAgree.
     */
    public static void showDisclaimerDialog(Context ctx, String title, String content, boolean showAgreeBtn, final View.OnClickListener onAgree) {
        if (!(ctx instanceof Activity) || ((Activity) ctx).isDestroyed()) {
            return;
        }
        View layout = View.inflate(ctx, R.layout.settings_layout_disclaimer_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(ctx).setTitle(title).setView(layout).setCancelable(!showAgreeBtn).create();
        ((WebView) layout.findViewById(R.id.msgWv_settings_layout_disclaimer_dialog)).loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        TextView agreeBtn = (TextView) layout.findViewById(R.id.agreeBtn_settings_layout_disclaimer_dialog);
        if (!showAgreeBtn) {
            agreeBtn.setText(com.welbelia.pay.R.string.util_text_confirm);
        }
        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onAgree != null) {
                    onAgree.onClick(v);
                }
            }
        });
        dialog.show();
    }
}
