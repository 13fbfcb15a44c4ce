/*
 * Launches the privacy page and taps its two rows. Row 2 must open a dialog titled Disclaimer
 * whose WebView receives the estate's disclaimer HTML through loadDataWithBaseURL. Row 1 must
 * start the system app-details settings screen for this app's package.
 */
package com.welbelia.fun.PersonalCenterInfo.act;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;

import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.wheelock.oasis.R;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PrivacyActTest extends AppTestBase {

    @Test
    public void disclaimerRowShowsTheEstatesDisclaimer() {
        launch(PrivacyAct.class).findViewById(R.id.llView_2).performClick();
        // The disclaimer dialog appears asynchronously, so the test polls for it before inspecting
        // it.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return lastDialog() != null;
            }
        });
        Dialog dialog = lastDialog();
        assertTrue(textsOf(dialog).contains("Disclaimer\n"));
        WebView content = dialog.findViewById(com.welbelia.fun.goShop.R.id.msgWv_settings_layout_disclaimer_dialog);
        // The shadow records the HTML handed to loadDataWithBaseURL, so the exact disclaimer
        // markup can be compared.
        assertEquals("<p>The information in this app is for reference only.</p>",
                Shadows.shadowOf(content).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void settingsRowOpensTheAppsDetails() {
        launch(PrivacyAct.class).findViewById(R.id.llView_1).performClick();
        Intent started = nextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The package: URI names which app's details screen the settings action opens.
        assertEquals("package:com.welbelia.wheelock.oasis", started.getDataString());
    }
}
