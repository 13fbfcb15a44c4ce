/*
 * Checks the LocalReload page, which asks the server for a jump target by DataType and KeyId. A
 * web target opens WebViewActivity and an app-link target opens that app page. With no target, the
 * server's message is shown as a toast and nothing opens.
 */
package com.welbelia.fun.LocalReload;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.fun.PersonalCenterInfo.act.PrivacyAct;
import com.welbelia.testsupport.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A /common/LocalReload link: the server's jump target for DataType and KeyId. */
public class LocalReloadActivityTest extends AppTestBase {

    @Test
    public void linkOpensTheWebPageAndCloses() {
        // Starting the link from an app page shows that the local link router sends it to
        // LocalReloadActivity; its query values 2 and 5 end up in the notice URL.
        launch(PrivacyAct.class).getAppPageStarterPresenter()
                .startAppPage("App://com.welbelia.local/common/LocalReload?DataType=2&KeyId=5");
        Intent web = openedBy(launch(LocalReloadActivity.class, nextStartedActivity()));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(mServer.server().getBaseUrl() + "web/notice/5", web.getStringExtra(WebViewActivity.INTENT_GET_WEB_URL));
    }

    @Test
    public void appPageJumpOpensTheAppPage() {
        JsonObject jump = mServer.server().getData().getAsJsonArray("JumpUrls").get(0).getAsJsonObject();
        jump.addProperty("WebUrl", "App://com.welbelia.local/PersonalCenter/Privacy");
        assertEquals(PrivacyAct.class.getName(), openedBy(open("1", "1")).getComponent().getClassName());
    }

    @Test
    public void noTargetShowsTheServersMessageAndCloses() {
        assertNull(openedBy(open("9", "9")));
        assertEquals("No page for DataType 9, KeyId 9", lastToast());
    }

    /**
     * start only fires an intent from the application context; the test launches that intent
     * itself.
     */
    private static LocalReloadActivity open(String dataType, String keyId) {
        LocalReloadActivity.start(RuntimeEnvironment.getApplication(), dataType, keyId);
        return launch(LocalReloadActivity.class, nextStartedActivity());
    }

}
