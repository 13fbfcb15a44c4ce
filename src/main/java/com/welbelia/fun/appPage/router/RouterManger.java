package com.welbelia.fun.appPage.router;

import android.content.Context;

import com.welbelia.basic.AppBaseApplication;
import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.fun.appPage.model.AppPageUrls;
import com.welbelia.wheelock.oasis.R;

/**
 * The module pages the app reaches through ARouter. ARouter finds no routes without a dex, so the
 * targets are started here with an Intent; those with no screen in this build open a plain page.
 */
public class RouterManger {

    private static void openPlainPage(int titleRes) {
        Context context = AppBaseApplication.getContext();
        PlainPageActivity.start(context, context.getString(titleRes), context.getString(R.string.shell_no_records));
    }

    public static class TakeoutModuleAppPage {
        public static class OrderMgt {
            public static void routerNavigation() {
                openPlainPage(R.string.shell_takeout_orders);
            }
        }
    }

    public static class MerchantModuleAppPage {
        public static class Merchant {
            public static void routerNavigation() {
                openPlainPage(R.string.shell_merchants);
            }
        }
    }

    public static class CICCoinAppPage {
        public static class CICCoinList {
            public static String newAppLocalInstance() {
                return AppPageUrls.page("CICCoinModule", "CICCoinList");
            }
        }
    }
}
