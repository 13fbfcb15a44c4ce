/*
 * Checks the estate's floating icon on the main screen. Setup logs in and waits for the icon to
 * become visible. The tests then drag it with raw touch events to see it snap to the nearer side
 * and store its place in MMKV, tap it to open its web page, or log out to hide it.
 */
package com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.presenter;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.wheelock.oasis.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The estate's floating icon on the main screen. */
public class GetFloatingMenuListPresenterTest extends AppTestBase {
    /**
     * Kept as a controller so a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> mMain;
    private View mIcon;

    @Before
    public void setUp() {
        logIn("10001");
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        mIcon = mMain.get().findViewById(R.id.ivIconUrl);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return mIcon.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.VISIBLE, mIcon.getVisibility());
    }

    @Test
    public void droppedIconSnapsToTheNearerEdgeAndATapOpensItsPage() {
        // The gestures change this same layout params object, so the margins are read from it
        // after each drag.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIcon.getLayoutParams();
        int width = mMain.get().getResources().getDisplayMetrics().widthPixels;
        // The icon starts against the right edge, so its left margin is the screen width minus its
        // width.
        assertEquals(width - params.width, params.leftMargin);
        // The drag starts near the right edge and drops at width / 2 - 40, left of the middle, so
        // the icon snaps to the left edge (margin 0). Its top margin becomes 300 minus half its
        // height, centring it on the drop point, and both margins are stored under FloatingMenu.
        touch(MotionEvent.ACTION_DOWN, width - 10, 200);
        touch(MotionEvent.ACTION_MOVE, width / 2 - 40, 300);
        touch(MotionEvent.ACTION_UP, width / 2 - 40, 300);
        assertEquals(0, params.leftMargin);
        assertEquals(0, (int) MMKVHelper.getObj8Key("FloatingMenu", "leftMargin", Integer.class));
        assertEquals(300 - params.height / 2, (int) MMKVHelper.getObj8Key("FloatingMenu", "topMargin", Integer.class));

        // A 5-pixel move between down and up is expected to count as a tap, not a drag.
        touch(MotionEvent.ACTION_DOWN, 20, 300);
        touch(MotionEvent.ACTION_UP, 25, 305);
        final Intent[] web = new Intent[1];
        // nextStartedActivity consumes each intent, so the first one with a component is kept in a
        // one-element array the anonymous Condition can write to; intents without a component are
        // passed over.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                Intent next = nextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    web[0] = next;
                }
                return web[0] != null;
            }
        });
        assertEquals(WebViewActivity.class.getName(), web[0].getComponent().getClassName());
        // The page URL carries the logged-in user's id.
        assertEquals(mServer.server().getBaseUrl() + "web/chefin?UserId=10001", web[0].getStringExtra(WebViewActivity.INTENT_GET_WEB_URL));
    }

    @Test
    public void iconHidesAfterLogout() {
        // Clearing the login bean and cycling pause and resume makes the main screen check again
        // and hide the icon.
        AppConfiguration.getInstance().setUserLoginBean(null).commitSave();
        mMain.pause().resume();
        assertEquals(View.GONE, mIcon.getVisibility());
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state.
        mIcon.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
