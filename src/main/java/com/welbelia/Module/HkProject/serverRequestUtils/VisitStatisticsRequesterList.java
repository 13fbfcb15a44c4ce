/*
 * Holds the visit-statistics requests. DoVisit records that the app was opened on this device for
 * an estate. Its constructor reads the global context, the bg server option and the current
 * language from MMKVHelper. putFields then adds the old app code and the device id to the body.
 */
package com.welbelia.Module.HkProject.serverRequestUtils;

import com.google.gson.JsonObject;
import com.welbelia.Module.moduleImpl.model.BaseAppConfiguration;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.serverrequest.JsonDataRequest;

/** The visit-statistics requests. */
public class VisitStatisticsRequesterList {

    /** "DoVisit" on the bg backend: the app was opened on this device for this estate. */
    public static class DoVisit extends JsonDataRequest {
        private final String mAppCode4Old;
        private final String mDeviceUniqueId;

        /**
         * The constructor is private, so instances come from the named factory.
         */
        private DoVisit(String appCode4Old, String deviceUniqueId) {
            // The server option and language are read once, at construction. A later change does
            // not affect a request that was already built.
            super(BaseAppConfiguration.getContext(), "DoVisit", MMKVHelper.getBgServerOption(), MMKVHelper.getCurrentLanguage());
            mAppCode4Old = appCode4Old;
            mDeviceUniqueId = deviceUniqueId;
        }

        public static DoVisit newOpenAppInstance(String appCode4Old, String deviceUniqueId) {
            return new DoVisit(appCode4Old, deviceUniqueId);
        }

        @Override
        protected void putFields(JsonObject jsonData) {
            // Gson's addProperty writes a null String as JSON null, so missing ids are sent as
            // null rather than omitted.
            jsonData.addProperty("AppCode4Old", mAppCode4Old);
            jsonData.addProperty("DeviceUniqueId", mDeviceUniqueId);
        }
    }
}
