package com.welbelia.fun.visitorregister.other.model;

import com.google.gson.JsonObject;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.fun.visitorregister.VisitorRegisterModule;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.serverrequest.HttpRequestableV2;
import com.welbelia.utils.serverrequest.JsonDataRequest;

/** Requests of the visitor-register module. */
public class OtherServerInterface {
    /** The visitor car park's state on a day ("yyyy-MM-dd") for the set user. */
    public static class GetVisitorCarParkInfoArg extends JsonDataRequest implements HttpRequestableV2 {
        private final String mDate;
        private UserInterface mUser;

        public GetVisitorCarParkInfoArg(String date) {
            super(VisitorRegisterModule.getInstance().getContext(), "GetVisitorCarParkInfo",
                    VisitorRegisterModule.getInstance().getServerOption(), VisitorRegisterModule.getInstance().getLanguageMode());
            mDate = date;
        }

        public void setUser(UserInterface user) {
            mUser = user;
        }

        @Override
        protected void putFields(JsonObject jsonData) {
            jsonData.addProperty("UserId", mUser.getUserId());
            jsonData.addProperty("UserToken", mUser.getUserToken());
            jsonData.addProperty("Date", mDate);
        }

        @Override
        public String getMethodDescription() {
            L.showMethodPathInLogCat4Req(this);
            return "GetVisitorCarParkInfo: visitor car park info of a day";
        }
    }
}
