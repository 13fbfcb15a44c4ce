package com.welbelia.fun.LocalReload.other.model;

import com.google.gson.JsonObject;
import com.welbelia.basic.AppApplication;
import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.fun.pushMsg.view.page.AppPushMsgActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The visit report the pages send (DoVisitVJ). */
public class OtherDataModelTest extends AppTestBase {
    private static final String PRIVACY = "App://com.welbelia.local/PersonalCenter/Privacy";

    @Test
    public void eCardAdPageReportsItsVisit() {
        ((AppApplication) RuntimeEnvironment.getApplication()).startAppPage(PRIVACY, 24900);
        launch(AppPushMsgActivity.class, nextStartedActivity());
        awaitVisit("24900/0");
    }

    @Test
    public void typeMinusOneSendsNothing() {
        ((AppApplication) RuntimeEnvironment.getApplication()).startAppPage(PRIVACY);
        AppPushMsgActivity page = launch(AppPushMsgActivity.class, nextStartedActivity());
        // The first call runs with the type the test name gives as -1 and must send nothing. Only
        // after ServerUtil.Type is set does the same call report.
        page.DoVisitVJ(9);
        ServerUtil.Type = 24300;
        page.DoVisitVJ(9);
        awaitVisit("24300/9");
        // settle lets any late report arrive before checking that no -1 key was counted.
        settle();
        assertFalse(visits().has("-1/9"));
    }

    private JsonObject visits() {
        return mServer.server().getData().getAsJsonObject("Visits");
    }

    private void awaitVisit(final String key) {
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return visits().has(key);
            }
        });
        // Requiring a count of exactly 1 also catches duplicate reports.
        assertEquals(1, visits().get(key).getAsInt());
    }
}
