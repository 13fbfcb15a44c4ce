/*
 * Starts the lease product list, or one product's detail keyed by ProductId, both on this activity
 * through the inherited open helper with different title resources.
 */
package com.welbelia.fun.lease.leaseproduct.impl;

import android.app.Activity;

import com.welbelia.hongkong.wheelock.utils.ModulePageActivity;
import com.welbelia.wheelock.oasis.R;

/** Borrowable products: list and detail. */
public class LeaseProductActivity extends ModulePageActivity {
    public static void startLeaseProductListPage(Activity activity) {
        open(activity, LeaseProductActivity.class, R.string.modules_lease_products);
    }

    public static void startLeaseProductDetailPage(Activity activity, String productId) {
        open(activity, LeaseProductActivity.class, R.string.modules_lease_product_detail, "ProductId", productId);
    }
}
