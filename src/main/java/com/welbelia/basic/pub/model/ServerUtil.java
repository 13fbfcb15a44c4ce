package com.welbelia.basic.pub.model;

import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.serverrequest.ServerOption;
import com.welbelia.utils.serverrequest.ServerRequest;

/** The app's backends and default estate. Every backend's address is the one setting (ServerOption). */
public class ServerUtil {
    /** Source page of the next DoVisitVJ report (24100 home, 24300 personal center, ...); -1 sends none. */
    public static int Type = -1;
    public static String PAY_PAL_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";

    public static ServerOption getBgServerOption() {
        return new ServerOption("WB-BG-1001");
    }

    public static ServerOption getMerchantServerOption() {
        return new ServerOption("WB-MERCHANT-1001");
    }

    /** The estate this app is built for. */
    public static EstateBean getDefaultSelectedEstate() {
        return new EstateBean("1", "", "101", "OASIS", "WBOASIS", "oasis");
    }

    /** Points the fire-and-forget requests at the main background. */
    public static void initServerRequest() {
        ServerRequest.getInstance().init(getBgServerOption());
    }
}
