package com.welbelia.Module.HkProject.serverRequestUtils;

import com.welbelia.utils.serverrequest.ServerOption;

/**
 * The server options of the backends other than bg and merchant. Release and test builds reach the
 * same one setting (see ServerOption), so the release flags pick nothing here.
 */
public class ServerOptionConstants {

    /** Build type 0 is release, 1 debug, any other test. */
    public static <T> T getObj8BuildType(int buildType, T release, T debug, T test) {
        switch (buildType) {
            case 0:
                return release;
            case 1:
                return debug;
            default:
                return test;
        }
    }

    public static class GoShopBackground {
        public static ServerOption newServerOptionHttpsInstance(boolean isRelease) {
            return new ServerOption("WB-GOSHOP-1001");
        }
    }

    public static class HkMerchantBackground {
        public static ServerOption newServerOptionInstance(boolean isRelease) {
            return new ServerOption("WB-HKMERCHANT-1001");
        }
    }

    public static class HardwareBackground {
        public static ServerOption newServerOptionHttpsInstance() {
            return new ServerOption("WB-HARDWARE-1001");
        }
    }
}
