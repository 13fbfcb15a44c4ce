package com.welbelia.fun.ecard.model;

import com.google.gson.JsonObject;
import com.welbelia.fun.ecard.ECardModule;
import com.welbelia.hkUtils.pc_hk.model.HkUserRequest;

/** Requests of the e-card module. */
public class ECardServerInterface {

    /** The rule HTML of one e-card, for a logged-in user. */
    public static class GetECardInfoArg extends HkUserRequest {
        private final String mBuzObjId;

        public GetECardInfoArg(String buzObjId) {
            super(ECardModule.getInstance(), "GetECardInfo");
            mBuzObjId = buzObjId;
        }

        @Override
        protected void putMore(JsonObject jsonData) {
            jsonData.addProperty("BuzObjId", mBuzObjId);
        }
    }

    /** The image URL of an e-card ("" = the estate's card). */
    public static class GetECardImageArg extends GetECardInfoArg {
        public GetECardImageArg(String buzObjId) {
            super(buzObjId);
        }

        @Override
        public String getMethodName() {
            return "GetECardImage";
        }
    }
}
