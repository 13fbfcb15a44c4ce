/*
 * A dialog whose whole content is one TextView showing the new-version text in the
 * core_selector_row style; setMainColor changes only that text's colour.
 */
package com.welbelia.util.apkdownload.view.sample;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.welbelia.util.apkdownload.view.NewVersionView;
import com.welbelia.wheelock.oasis.R;

public class DefaultNewVersionDialog extends Dialog implements NewVersionView {
    private final TextView mTitleTv;

    public DefaultNewVersionDialog(Context context) {
        super(context);
        // The four-argument TextView constructor applies core_selector_row as the default style
        // resource; this constructor exists from API 21.
        mTitleTv = new TextView(context, null, 0, R.style.core_selector_row);
        mTitleTv.setText(R.string.core_new_version);
        setContentView(mTitleTv);
    }

    /** Tints the dialog's text with the app's main colour. */
    public void setMainColor(int colorRes) {
        // colorRes must be a colour resource id, which ContextCompat resolves against the dialog's
        // context, not a colour value.
        mTitleTv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
