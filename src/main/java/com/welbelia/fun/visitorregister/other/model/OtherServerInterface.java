package com.welbelia.fun.visitorregister.other.model;

import com.welbelia.fun.visitorregister.VisitorRegisterModule;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.serverrequest.HttpRequestableV2;
import com.welbelia.utils.serverrequest.UserJsonRequest;

/** Requests of the visitor-register module. */
public class OtherServerInterface {
    /** The visitor car park's state on a day ("yyyy-MM-dd") for the set user. */
    public static class GetVisitorCarParkInfoArg extends UserJsonRequest implements HttpRequestableV2 {

        public GetVisitorCarParkInfoArg(String date) {
            super(VisitorRegisterModule.getInstance(), "GetVisitorCarParkInfo", "Date", date);
        }

        @Override
        public String getMethodDescription() {
            L.showMethodPathInLogCat4Req(this);
            return "GetVisitorCarParkInfo: visitor car park info of a day";
        }
    }
}
