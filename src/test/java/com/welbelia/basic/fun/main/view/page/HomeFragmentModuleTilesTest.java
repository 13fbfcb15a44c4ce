/*
 * Taps the home page's module tiles as users with different roles. Each tap either starts a module
 * activity, whose intent extras are then checked, or shows a permission or period dialog or toast.
 * home logs in, launches MainActivity and empties the started-activity queue, so opened sees only
 * what a tap starts. tap moves the Robolectric clock forward before each click, because the shared
 * listener ignores taps that come close together. assertShown polls the shown dialogs and the last
 * toast for a given text.
 */
package com.welbelia.basic.fun.main.view.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.fun.LocalReload.LocalReloadWebViewAct;
import com.welbelia.fun.bikeparking.impl.BikeParkingActivity;
import com.welbelia.fun.handover.creator.followUpList.defect.DefectCreatorListActivity;
import com.welbelia.fun.interestclass.courseclass.impl.CourseClassActivity;
import com.welbelia.fun.lease.leaseproduct.impl.LeaseProductActivity;
import com.welbelia.fun.visitorregister.registerrecord.impl.RegisterRecordActivity;
import com.welbelia.fun.workshop.WorkShopTranActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.clubhouseBooking.ClubHouseBookingActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.wheelock.oasis.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page's module tiles, tapped by a logged-in user. */
public class HomeFragmentModuleTilesTest extends AppTestBase {
    /**
     * Set by home and read by tap, so every test must call home before tapping.
     */
    private MainActivity mMain;

    private void home(String userId) {
        logIn(userId);
        mMain = launch(MainActivity.class);
        // Stops at the first null, so later opened calls see only intents started by taps.
        while (nextStartedActivity() != null) {
            // pages opened by the start itself
        }
    }

    /** Taps a tile (the tiles share one listener that drops a tap within 800 ms of the last). */
    private void tap(int tileId) {
        // One second is longer than the 800 ms window, so back-to-back taps in a loop all
        // register. Without this step, the second tile in tilesOpenTheirModulePages would be
        // dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        mMain.findViewById(tileId).performClick();
    }


    /** Waits for a dialog (among those shown, the start's update dialog too) or a toast with the text. */
    private void assertShown(final String text) {
        // The condition is kept in a variable so it can be checked once more after waitFor. If the
        // wait returns without the condition holding, the final assert fails with the missing text
        // as its message.
        StandInServerRule.Condition shown = new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                // Every shown dialog is searched, not only the newest, because the wanted text may
                // sit under another dialog. The toast is checked only when no dialog matches.
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (textsOf(dialog).contains(text)) {
                        return true;
                    }
                }
                return text.equals(lastToast());
            }
        };
        waitFor(shown);
        assertTrue(text, shown.holds());
    }

    @Test
    public void tilesOpenTheirModulePages() {
        home("10001");
        // Each row pairs a tile's view id with the activity class its tap must start. The cast in
        // the loop relies on column 1 always holding an Activity subclass.
        Object[][] tiles = {
                {R.id.InterestClassLl_main_fragment_home, CourseClassActivity.class},
                {R.id.Borrow_ReturnLl_main_fragment_home, LeaseProductActivity.class},
                {R.id.clubhouseBookingCv_main_fragment_home, ClubHouseBookingActivity.class},
                {R.id.FollowUpListCv_main_fragment_left_menu, DefectCreatorListActivity.class},
        };
        for (Object[] tile : tiles) {
            tap((Integer) tile[0]);
            opened((Class<? extends Activity>) tile[1]);
        }
    }

    @Test
    public void shopAndServiceTilesReportTheVisitAndOpenTheirPages() {
        home("10001");
        // Each row is {tile id, expected ARG_UrlType extra, visit key suffix}. For example, the
        // goShop row expects URL type 7 and a visit recorded under "24100/1".
        int[][] tiles = {{R.id.goShopLl_main_fragment_home, 7, 1}, {R.id.d1ShopLl_main_fragment_home, 8, 3}, {R.id.serviceLl_main_fragment_home, 9, 2}};
        final JsonObject visits = mServer.server().getData().getAsJsonObject("Visits");
        for (final int[] tile : tiles) {
            tap(tile[0]);
            assertEquals(tile[1], opened(LocalReloadWebViewAct.class).getIntExtra(LocalReloadWebViewAct.ARG_UrlType, 0));
            // The visit report reaches the server asynchronously, so the key is polled for before
            // it is asserted.
            waitFor(new StandInServerRule.Condition() {
                @Override
                public boolean holds() {
                    return visits.has("24100/" + tile[2]);
                }
            });
            assertTrue(visits.has("24100/" + tile[2]));
        }
    }

    @Test
    public void visitorParkingOpensTheRecordsPage() {
        home("10001");
        tap(R.id.VisitorParkingCv_main_fragment_home);
        Intent page = opened(RegisterRecordActivity.class);
        assertEquals(string(R.string.modules_visitor_home), page.getStringExtra("EXTRA_PageTitle"));
        // The records page also gets the type extra as the string "1", not as an int.
        assertEquals("1", page.getStringExtra("type"));
    }

    @Test
    public void visitorParkingWithoutPermissionShowsTheDialog() {
        // For user 10003 the tap shows the you_no_pressiom text instead of starting the records
        // page.
        home("10003");
        tap(R.id.VisitorParkingCv_main_fragment_home);
        assertShown(string(R.string.you_no_pressiom));
    }

    @Test
    public void bikeParkingOpensTheApplicationOrTheDisclaimer() {
        home("10001");
        tap(R.id.BikeParkingCv_main_fragment_home);
        assertEquals(string(R.string.modules_bike_detail), opened(BikeParkingActivity.class).getStringExtra("EXTRA_PageTitle"));
        // Switches user without relaunching the screen; tap's clock step keeps this second tap
        // from being dropped. For user 10002 the same tile opens the disclaimer title, with
        // ToApply set to the string "true".
        logIn("10002");
        tap(R.id.BikeParkingCv_main_fragment_home);
        Intent page = opened(BikeParkingActivity.class);
        assertEquals(string(R.string.modules_bike_disclaimer), page.getStringExtra("EXTRA_PageTitle"));
        assertEquals("true", page.getStringExtra("ToApply"));
    }

    @Test
    public void bikeParkingBeforeThePeriodShowsTheNotStartedDialog() {
        // Moves the berth period's From far into the future before login, so the tile reports that
        // the period has not started instead of opening the page.
        mServer.server().getData().getAsJsonObject("BicycleBerthPeriod").addProperty("From", "2098-01-01");
        home("10002");
        tap(R.id.BikeParkingCv_main_fragment_home);
        assertShown(string(R.string.not_yet_started_bikeparking));
    }

    @Test
    public void bikeParkingIsForOwnersAndTenants() {
        // User 10003 gets the workshop no-permission text from the bike tile, not the
        // visitor-parking one.
        home("10003");
        tap(R.id.BikeParkingCv_main_fragment_home);
        assertShown(string(R.string.workshop_you_do_not_have_the_permission));
    }

    @Test
    public void workshopLinkShowsWhenTheServerAllowsAndOpensTheWorkshop() {
        home("10001");
        final View workshop = mMain.findViewById(R.id.WorkShopTv_main_fragment_home);
        // The workshop link stays hidden until a server reply enables it, so its visibility is
        // polled before the click.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return workshop.getVisibility() == View.VISIBLE;
            }
        });
        workshop.performClick();
        assertEquals("1", opened(WorkShopTranActivity.class).getStringExtra("type"));
    }
}
