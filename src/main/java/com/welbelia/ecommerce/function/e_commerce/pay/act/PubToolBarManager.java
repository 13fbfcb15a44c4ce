package com.welbelia.ecommerce.function.e_commerce.pay.act;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/** The e-commerce pages' toolbar: the app's toolbar manager. */
public class PubToolBarManager extends com.welbelia.basic.pub.view.base.PubToolBarManager {

    public PubToolBarManager(Activity activity, Toolbar toolbar) {
        super(activity, toolbar);
    }
}
