/*
 * Drives the personal-centre page under Robolectric against the test server in mServer, with user
 * 10001 logged in before each test. Each test launches the page and polls with waitFor until
 * server data has rendered. It then checks the shown texts, the MMKV cache, the intents started or
 * the visits the server recorded. The cache key from key() must match the one the page reads, so
 * it joins the user id with the language and estate ids from OtherServerInterface.
 */
package com.welbelia.fun.PersonalCenterInfo.act;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.gson.JsonElement;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.fun.PersonalCenterInfo.adapter.PersonalCenterInfoAdapter;
import com.welbelia.fun.PersonalCenterInfo.other.model.OtherServerInterface;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.mmkv.MMKVHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The personal centre: cached sections, then the server's, and the card taps. */
public class PersonalCenterInfoActTest extends AppTestBase {
    /**
     * MMKV map id under which the page keeps the section JSON; each entry inside it is addressed
     * by key().
     */
    private static final String CACHE = "MMAPID_GetPersonalCenterInfo";

    @Before
    public void setUp() {
        logIn("10001");
    }

    @Test
    public void cachedSectionsGiveWayToTheServersAndAreCachedAgain() {
        // Seeds the cache before launch so the page opens with one stale section; the later checks
        // prove the server's list replaces it rather than being merged with it.
        MMKVHelper.setObj8Key(CACHE, key(), "{\"FunctionTypeList\":[{\"FunctionTypeName\":\"Old offers\",\"DataType\":4,"
                + "\"FunctionInfoList\":[{\"FunctionName\":\"Old card\",\"LinkType\":1,\"LinkAddress\":\"\"}]}]}");
        final PersonalCenterInfoAct page = launch(PersonalCenterInfoAct.class);
        // Waits for a server-only text, since a weaker check such as a non-empty list would
        // already pass on the cached card.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return textsOf(page.mRecyclerView).contains("CIC Coin");
            }
        });
        String texts = textsOf(page.getWindow().getDecorView());
        assertTrue(texts.contains("owner01\n"));
        // The trailing newlines make these checks match whole texts, so 1250 must come directly
        // before the CIC Coin label.
        assertTrue(texts.contains("1250\nCIC Coin\n"));
        assertFalse(texts.contains("Old card"));
        // The cache now has to hold the server's payload, recognised by its quantity field, so the
        // next launch starts from fresh data.
        assertTrue(MMKVHelper.getObj8Key(CACHE, key(), String.class).contains("\"Quantity\":\"1250\""));
    }

    @Test
    public void bannerTapReportsItAndOpensItsWebPageAndCardTapOpensItsPage() {
        PersonalCenterInfoAct page = loaded();
        // Adapter position 1 holds the banner section as a Type2Holder; clicking the first child
        // of its pager should open the banner's web page and report a visit.
        RecyclerView list = page.mRecyclerView;
        ((PersonalCenterInfoAdapter.Type2Holder) list.findViewHolderForAdapterPosition(1)).mViewPager.getChildAt(0).performClick();
        Intent web = nextStartedActivity();
        assertEquals(mServer.server().getBaseUrl() + "web/fair", web.getStringExtra(WebViewActivity.INTENT_GET_WEB_URL));
        // Visits maps a path to a count; the report arrives asynchronously, so the test polls
        // until the key exists and only then checks that it was counted once.
        final com.google.gson.JsonObject visits = mServer.server().getData().getAsJsonObject("Visits");
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return visits.has("24800/100");
            }
        });
        assertEquals(1, visits.get("24800/100").getAsInt());
        // Scrolls and settles so that the row at position 3 is laid out; click only searches views
        // that are currently attached.
        list.scrollToPosition(3);
        settle();
        click(list, "Privacy");
        assertEquals(PrivacyAct.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /** slips.md 16: a refresh equal to the shown list leaves the failure view. */
    @Test
    public void listComesBackAfterAFailedRefresh() {
        loaded();
        // With the section data removed the next request fails, so the freshly created page should
        // land on animator child 3.
        JsonElement sections = mServer.server().getData().remove("PersonalCenter");
        // Only create() runs here; start and resume are held back until the data is back, and the
        // test expects them to bring the page out of the failure view.
        ActivityController<PersonalCenterInfoAct> again = Robolectric.buildActivity(PersonalCenterInfoAct.class).create();
        final ViewAnimator animator = again.get().findViewById(com.welbelia.fun.goShop.R.id.mViewAnimator);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return animator.getDisplayedChild() == 3;
            }
        });
        assertEquals(3, animator.getDisplayedChild());
        // Restores the very same sections, so the retried response equals what was shown before,
        // yet the page must still switch back to child 0.
        mServer.server().getData().add("PersonalCenter", sections);
        again.start().resume();
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return animator.getDisplayedChild() == 0;
            }
        });
        assertEquals(0, animator.getDisplayedChild());
    }

    /**
     * Launches the page and waits until the recycler holds more than one row, so callers can use
     * the server's sections straight away.
     */
    private PersonalCenterInfoAct loaded() {
        final PersonalCenterInfoAct page = launch(PersonalCenterInfoAct.class);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return page.mRecyclerView.getChildCount() > 1;
            }
        });
        return page;
    }

    /**
     * Example: with language id 1 and estate id 7 this yields Type_10001_1_7.
     */
    private static String key() {
        return "Type_10001_" + OtherServerInterface.getLanguageId() + "_" + OtherServerInterface.getAppEstateId();
    }

    /**
     * Depth-first search of the view tree: at a TextView whose text equals the target, it climbs
     * to the nearest view with a click listener and clicks that view; every matching TextView is
     * clicked, not only the first.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
