/*
 * Follows the /PersonalCenter/Address link from a PrivacyAct host, with ServerUtil.Type set to
 * 24300 first. It checks that the link opens AddressActivity and that the server records one visit
 * under "24300/9".
 */
package com.welbelia.basic.pub.view.base;

import com.google.gson.JsonObject;
import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.fun.PersonalCenterInfo.act.PrivacyAct;
import com.welbelia.fun.goShop.ecPersonalCenter.addressManage.AddressActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The /PersonalCenter links of the app-URI router. */
public class PersonalCenterRoutesTest extends AppTestBase {

    @Test
    public void addressLinkReportsItsVisitAndOpensTheAddresses() {
        PrivacyAct host = launch(PrivacyAct.class);
        ServerUtil.Type = 24300;
        host.getAppPageStarterPresenter().startAppPage("App://com.welbelia.local/PersonalCenter/Address");
        assertEquals(AddressActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        final JsonObject visits = mServer.server().getData().getAsJsonObject("Visits");
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return visits.has("24300/9");
            }
        });
        // Expecting exactly 1 shows that the single link reported its visit once.
        assertEquals(1, visits.get("24300/9").getAsInt());
    }
}
