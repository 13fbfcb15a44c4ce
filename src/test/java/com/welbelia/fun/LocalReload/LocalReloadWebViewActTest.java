package com.welbelia.fun.LocalReload;

import android.content.Intent;

import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.fun.PersonalCenterInfo.act.PrivacyAct;
import com.welbelia.fun.ciccoin.impl.CICCoinStartActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The local web-URL router: the server's page for a UrlType, else the native page. */
public class LocalReloadWebViewActTest extends AppTestBase {

    @Test
    public void shopHomeLinkOpensTheServersPageWithItsRule() {
        // The shop-home link is routed through this page, which must open the server's terms URL
        // with RuleType 28.
        launch(PrivacyAct.class).getAppPageStarterPresenter().startAppPage("App://com.welbelia.local/goShopEcommerce/ecHome");
        Intent web = openedBy(launch(LocalReloadWebViewAct.class, nextStartedActivity()));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(mServer.server().getBaseUrl() + "web/terms", web.getStringExtra(WebViewActivity.INTENT_GET_WEB_URL));
        assertEquals(28, web.getIntExtra("RuleType", 0));
    }

    @Test
    public void emptyUrlOpensTheNativePage() {
        assertEquals(CICCoinStartActivity.class.getName(), openedBy(open(10)).getComponent().getClassName());
    }

    @Test
    public void missingUrlOfType9StillOpensTheWebPage() {
        // With WebUrl removed from type 9's entry, the page is still expected to open the web
        // page, with RuleType 29.
        mServer.server().getData().getAsJsonObject("WebUrls").getAsJsonObject("9").remove("WebUrl");
        Intent web = openedBy(open(9));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(29, web.getIntExtra("RuleType", 0));
    }

    @Test
    public void notLoggedInOpensLogin() {
        assertEquals(LoginActivity.class.getName(), openedBy(open(16)).getComponent().getClassName());
    }

    @Test
    public void invalidIdentityShowsItsDialog() {
        logIn("10001");
        // Dropping the user's first token on the server leaves the app logged in locally while its
        // token is refused.
        mServer.server().user("10001").getAsJsonArray("Tokens").remove(0);
        final LocalReloadWebViewAct page = open(16);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return lastDialog() != null;
            }
        });
        assertTrue(textsOf(lastDialog()).contains(string(com.welbelia.basic.R.string.utils_User_tips_Invalid_account)));
        // The dialog case logs the user out but leaves the page open beneath the dialog.
        assertFalse(AppConfiguration.getInstance().ifIsLogin());
        assertFalse(page.isFinishing());
    }

    private static LocalReloadWebViewAct open(int urlType) {
        LocalReloadWebViewAct.start(RuntimeEnvironment.getApplication(), urlType);
        return launch(LocalReloadWebViewAct.class, nextStartedActivity());
    }

}
