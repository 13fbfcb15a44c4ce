package com.welbelia.ecommerce.pub.view.base;

import com.welbelia.Module.moduleImpl.view.base.CaBaseActivity;

/** Base activity of the e-commerce pages. */
public class ECBaseActivity extends CaBaseActivity {
}
