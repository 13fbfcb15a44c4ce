package com.welbelia.ecommerce.pub.view.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

/** Base activity of the e-commerce pages. */
public class ECBaseActivity extends AppCompatActivity {

    public Context getContext() {
        return this;
    }
}
