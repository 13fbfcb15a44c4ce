package com.welbelia.ecommerce.pub.view.inter;

/** Host of the e-commerce pages: opens an app-page URL. */
public interface EcommerceContainerApp {
    void startAppPage(String url);
}
