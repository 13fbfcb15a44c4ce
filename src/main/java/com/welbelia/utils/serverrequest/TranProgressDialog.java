package com.welbelia.utils.serverrequest;

import android.app.ProgressDialog;
import android.content.Context;

/** The spinner shown while a server request runs. */
public class TranProgressDialog extends ProgressDialog {

    public TranProgressDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCancelable(false);
    }
}
