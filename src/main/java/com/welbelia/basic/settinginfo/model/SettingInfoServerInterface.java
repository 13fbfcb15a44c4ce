/*
 * Holds the GetSettingInfoDetail request argument, which keeps only the asking page's fromType so
 * the detail presenter can hand it back to its view.
 */
package com.welbelia.basic.settinginfo.model;

public class SettingInfoServerInterface {

    /** Argument of GetSettingInfoDetail: the page asking (FromType). */
    public static class GetSettingInfoDetailArg {
        private final int mFromType;

        public GetSettingInfoDetailArg(int fromType) {
            mFromType = fromType;
        }

        public int getFromType() {
            return mFromType;
        }
    }
}
