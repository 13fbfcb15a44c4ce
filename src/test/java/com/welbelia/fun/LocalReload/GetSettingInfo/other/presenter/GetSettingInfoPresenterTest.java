package com.welbelia.fun.LocalReload.GetSettingInfo.other.presenter;

import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.mmkv.MMKVHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** The server switches the main screen stores on resume. */
public class GetSettingInfoPresenterTest extends AppTestBase {

    @Test
    public void switchesAreStored() {
        // Stored as false first, so a later true can only have come from the server's reply.
        MMKVHelper.setObj8Key4GlobalSettings("IsEnablePersonalCenterKeyMayFair", false);
        mServer.server().getData().getAsJsonObject("Settings").addProperty("EnableFourInOne", true);
        launch(MainActivity.class);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return Boolean.TRUE.equals(stored("EnableFourInOne"));
            }
        });
        assertTrue(stored("EnableFourInOne"));
        assertTrue(stored("IsEnablePersonalCenterKeyMayFair"));
    }

    @Test
    public void failureShowsAToastAndKeepsTheStoredSwitches() {
        MMKVHelper.setObj8Key4GlobalSettings("EnableFourInOne", true);
        // Removing the whole Settings object is what makes the request fail.
        mServer.server().getData().remove("Settings");
        launch(MainActivity.class);
        final String failed = string(com.welbelia.do_visit.R.string.util_toast_failed_get_data);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast(failed);
            }
        });
        assertTrue(ShadowToast.showedToast(failed));
        assertTrue(stored("EnableFourInOne"));
    }

    /**
     * Reads back a switch as a Boolean; the wait uses Boolean.TRUE.equals so a null value just
     * keeps it waiting.
     */
    private static Boolean stored(String key) {
        return MMKVHelper.getObj8Key4GlobalSettings(key, Boolean.class);
    }
}
