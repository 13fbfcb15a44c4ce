/*
 * Opens the e-card page in PersonalCenterActivity through a controller kept for teardown, then
 * checks the member QR code and number, the bright, awake window, the card image and the rules
 * page. The QR test shortens the QR lifetime on the server so the page refetches, and edits the
 * profile so the refetched number differs.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.wheelock.oasis.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E-card: CicMemberDetailFragment in PersonalCenterActivity (member QR on a bright screen, e-card image, e-card rules). */
public class CicMemberDetailFragmentTest extends AppTestBase {
    /**
     * Kept so close can end the activity's lifecycle after each test.
     */
    private ActivityController<PersonalCenterActivity> mController;

    private PersonalCenterActivity open() {
        // A plain activity serves only as the start for startCicMemberDetail.
        Activity from = Robolectric.setupActivity(Activity.class);
        PersonalCenterActivity.startCicMemberDetail(from);
        // Built here rather than through launch so the controller stays reachable for teardown.
        mController = Robolectric.buildActivity(PersonalCenterActivity.class, nextStartedActivity()).setup();
        return mController.get();
    }

    /** Also stops the QR refetch timer, which would fire in a later test. */
    @After
    public void close() {
        // Null when a test fails before open runs.
        if (mController != null) {
            // Pause, stop, destroy in lifecycle order, so the page's timers end with the test.
            mController.pause().stop().destroy();
        }
    }

    /**
     * Polls the visible texts under the page until the text appears, for at most ten seconds.
     */
    private static void waitForText(final View page, final String text) {
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return textsOf(page).contains(text);
            }
        });
    }

    @Test
    public void showsTheMemberQrAndNumberAndRefetchesThemWhenTheQrExpires() {
        // logIn returns the server's own user object; editing its Profile changes what later
        // replies carry.
        JsonObject profile = logIn("10001").getAsJsonObject("Profile");
        // A QR lifetime of 1 makes the page refetch soon after showing it.
        profile.addProperty("QRCodeEffectiveDuration", 1);
        PersonalCenterActivity activity = open();
        View page = activity.findViewById(R.id.viewAnimator_personal_center_fragment_cic_member_info);
        // The number shown is the profile's UserName after "No.: ".
        waitForText(page, "No.: owner01");
        assertNotNull(((ImageView) activity.findViewById(R.id.qrCodeIv_personal_center_fragment_cic_member_info)).getDrawable());
        assertEquals(string(R.string.user_ecard), ((TextView) activity.findViewById(R.id.titleTv_personal_center_title_bar)).getText().toString());
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        // A brightness of 1 is full brightness; the keep-screen-on flag must be set too.
        assertTrue(window.screenBrightness == 1 && (window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // Only the refetch can bring this new name to the page.
        profile.addProperty("UserName", "owner01b");
        waitForText(page, "No.: owner01b");
        // waitForText does not fail on timeout, so the text is asserted here.
        assertTrue(textsOf(page).contains("No.: owner01b"));
    }

    @Test
    public void showsTheECardImageAndOpensTheCardRules() {
        logIn("10001");
        PersonalCenterActivity activity = open();
        final View cardIcon = activity.findViewById(R.id.membershipCardIv_personal_center_title_bar);
        // The card icon turns visible once the card data has loaded.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return cardIcon.getVisibility() == View.VISIBLE;
            }
        });
        // UIL's key for the view: the image URL and the view's size
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) activity.findViewById(R.id.member_ic_card))
                .startsWith(mServer.server().getBaseUrl() + "img/ecard.png_"));

        // Tapping the icon opens the card rules as HTML in a web page titled with the rule string.
        cardIcon.performClick();
        Intent web = nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("<p>Show this card at the clubhouse and estate shops.</p>", web.getStringExtra(WebViewActivity.INTENT_GET_HTML_CONTENT));
        assertEquals(string(R.string.resident_card_rule), web.getStringExtra(WebViewActivity.INTENT_GET_TITLE));
    }
}
