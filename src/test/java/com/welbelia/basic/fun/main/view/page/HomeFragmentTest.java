/*
 * Checks the home fragment inside MainActivity with no user logged in, since no test here calls
 * logIn. It covers where the fragment is placed, the items hidden by default, the
 * property-management link, the menu toggle, the server-driven marketing badges and the
 * four-in-one easy-living tile. setUp turns off the first-start dialogs so nothing covers the
 * views. home finds views under getHomeRl, so mMain must be launched before it is called.
 */
package com.welbelia.basic.fun.main.view.page;

import android.content.Intent;
import android.view.View;

import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.wheelock.oasis.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page in the main screen: its links and menu, the four-in-one tiles, badges and easy living. */
public class HomeFragmentTest extends AppTestBase {
    private MainActivity mMain;

    @Before
    public void setUp() {
        skipFirstStartDialogs();
    }

    private View home(int id) {
        // Lookups are limited to the layout getHomeRl returns; calling this before launch
        // dereferences a null mMain.
        return mMain.getHomeRl().findViewById(id);
    }

    @Test
    public void homeShowsInContainerWithLinkAndMenu() {
        mMain = launch(MainActivity.class);
        assertTrue(mMain.getSupportFragmentManager().findFragmentById(R.id.containerFl_main_layout_home) instanceof HomeFragment);
        assertEquals(View.GONE, home(R.id.CarLiftIv_main_layout_home).getVisibility());
        // Without the EnableFourInOne setting the four-in-one row stays GONE; the easy-living test
        // turns the setting on.
        assertEquals(View.GONE, home(R.id.llGOItem_1).getVisibility());

        home(R.id.PropertyManagementTv).performClick();
        Intent web = startedActivity(WebViewActivity.class);
        assertEquals("https://www.property-management.example/", web.getStringExtra(WebViewActivity.INTENT_GET_WEB_URL));

        View up = home(R.id.mainUpIv_main_fragment_home);
        assertEquals(View.VISIBLE, up.getVisibility());
        home(R.id.SwitchMenuView).performClick();
        // The same up-arrow view, held from before the click, goes from VISIBLE to GONE when the
        // menu switch is tapped.
        assertEquals(View.GONE, up.getVisibility());
    }

    @Test
    public void marketingBadgesShowTheServersActiveOnes() {
        mMain = launch(MainActivity.class);
        // The badges come from a server reply. service_iv turning visible marks that reply as
        // applied, so the other three badges are then checked in their final state.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return home(R.id.service_iv).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.VISIBLE, home(R.id.basic_life_iv).getVisibility());
        assertEquals(View.GONE, home(R.id.goShop_iv).getVisibility());
        assertEquals(View.GONE, home(R.id.d1Shop_iv).getVisibility());
    }

    @Test
    public void easyLivingTileReportsVisitAndOpensItsPage() {
        // Set before launch so the newly built home page shows the four-in-one row straight away.
        MMKVHelper.setObj8Key4GlobalSettings("EnableFourInOne", true);
        mMain = launch(MainActivity.class);
        assertEquals(View.VISIBLE, home(R.id.llGOItem_1).getVisibility());

        home(R.id.easyLivingLl_main_fragment_home).performClick();
        // The click reports a visit under "24100/5" to the server; settle then lets the page
        // start.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return mServer.server().getData().getAsJsonObject("Visits").has("24100/5");
            }
        });
        settle();
        Intent web = startedActivity(WebViewActivity.class);
        // The URL must begin with the test server's base URL followed by web/easylife and a
        // Language query.
        assertTrue(web.getStringExtra(WebViewActivity.INTENT_GET_WEB_URL).startsWith(mServer.server().getBaseUrl() + "web/easylife?Language="));
        // A count of 1 shows that the click was reported exactly once.
        assertEquals(1, mServer.server().getData().getAsJsonObject("Visits").get("24100/5").getAsInt());
    }
}
