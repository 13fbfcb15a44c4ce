package com.welbelia.fun.ecard.model;

import com.welbelia.fun.ecard.ECardModule;
import com.welbelia.utils.serverrequest.UserJsonRequest;

/** Requests of the e-card module. */
public class ECardServerInterface {

    /** The rule HTML of one e-card, for a logged-in user. */
    public static class GetECardInfoArg extends UserJsonRequest {
        public GetECardInfoArg(String buzObjId) {
            super(ECardModule.getInstance(), "GetECardInfo", "BuzObjId", buzObjId);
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
