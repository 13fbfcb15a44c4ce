/*
 * Robolectric tests of MainActivity's chain of start-up prompts: disclaimer, update dialog, then
 * the HOA booking tip. The chain is steered by AppConfiguration flags and by the "AppVersions"
 * entries in the server data. shownDialogWith finds a showing dialog by its text. acceptDisclaimer
 * skips the first step of the chain, newestVersion edits one version entry in place, and
 * afterHoaTipDelay advances the clock past the tip's delay. Each test then checks which dialogs
 * appear, which flags are cleared and which activity starts.
 */
package com.welbelia.basic.fun.main.view.base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbelia.fun.handover.creator.handoverAppointment.HandoverAppointmentCreatorActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.wheelock.oasis.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main screen's prompts: first-start disclaimer, app version check and the HOA booking tip. */
public class MainActivityFirstStartTest extends AppTestBase {

    private static Dialog shownDialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ShadowDialog keeps every dialog ever shown, including dismissed ones, so isShowing
            // is needed to find the current one.
            if (dialog.isShowing() && textsOf(dialog).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    private static void afterHoaTipDelay() {
        // Moves the main looper's clock forward 800 ms so the delayed tip gets posted; settle then
        // lets the work that follows finish.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        settle();
    }

    private void acceptDisclaimer() {
        // Clears the first-warning flag and marks the estate disclaimer as shown, then saves both,
        // so the launch skips the disclaimer.
        AppConfiguration.getInstance().setFirstWarning(false).setEstateShowedTag().commitSave();
    }

    private JsonObject newestVersion() {
        // Returns the JSON object held in the server data itself, so edits to it apply to the next
        // version request.
        return mServer.server().getData().getAsJsonArray("AppVersions").get(1).getAsJsonObject();
    }

    @Test
    public void firstStartShowsDisclaimerAndAgreeClearsFlags() {
        launch(MainActivity.class);
        Dialog disclaimer = shownDialogWith("Disclaimer");
        assertNotNull(disclaimer);

        // Agreeing clears both disclaimer flags, and the chain moves on until the HOA tip is
        // shown.
        disclaimer.findViewById(R.id.agreeBtn_settings_layout_disclaimer_dialog).performClick();
        settle();
        assertFalse(AppConfiguration.getInstance().isFirstWarning());
        assertFalse(AppConfiguration.getInstance().isShowCurrentEstateDisclaimOrNot());
        assertNotNull(shownDialogWith(string(R.string.shell_hoa_tip)));
    }

    @Test
    public void updateDialogOncePerVersionThenHoaTipOnce() {
        acceptDisclaimer();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Dialog update = shownDialogWith("Faster home page.");
        View close = update.findViewById(R.id.ivDelete);
        // A visible close icon means this update can be dismissed.
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        afterHoaTipDelay();
        assertFalse(update.isShowing());
        Dialog tip = shownDialogWith(string(R.string.shell_hoa_tip));
        tip.findViewById(R.id.tryItLaterBtn_hoa_dialog_tip_reservation).performClick();
        assertFalse(tip.isShowing());

        int shown = ShadowDialog.getShownDialogs().size();
        main.pause().resume();
        settle();
        afterHoaTipDelay();
        // An unchanged shown-dialog count after resume means neither the update dialog for the
        // same version nor the tip appears a second time.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void forcedUpdateStaysOnEveryResumeWithoutClose() {
        acceptDisclaimer();
        // With UpdateLevel 3 the update becomes forced: it has no close icon and stays after
        // resume.
        newestVersion().addProperty("UpdateLevel", 3);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Dialog update = shownDialogWith("Faster home page.");
        assertEquals(View.GONE, update.findViewById(R.id.ivDelete).getVisibility());

        update.findViewById(R.id.mButton).performClick();
        Intent store = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The button opens the store as an ACTION_VIEW intent whose URL carries id= followed by
        // the app's package name.
        assertTrue(store.getDataString().contains("id=" + main.get().getPackageName()));

        int shown = ShadowDialog.getShownDialogs().size();
        main.pause().resume();
        settle();
        // The same dialog instance is still the last one shown and is still showing, and no new
        // dialog was created.
        assertTrue(lastDialog() == update && update.isShowing());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noUpdateShowsHoaTipAndNowOpensHandover() {
        acceptDisclaimer();
        // UpdateLevel 0 on every version means no update dialog, so the tip comes directly.
        for (JsonElement version : mServer.server().getData().getAsJsonArray("AppVersions")) {
            version.getAsJsonObject().addProperty("UpdateLevel", 0);
        }
        logIn("10001");
        // Being logged in and having already confirmed the handover notice lets "now" go straight
        // to the booking creator.
        AppConfiguration.getInstance().setHasConfirmNoticeOfHandoverReservation();
        launch(MainActivity.class);
        afterHoaTipDelay();
        Dialog tip = shownDialogWith(string(R.string.shell_hoa_tip));

        tip.findViewById(R.id.nowBtn_hoa_dialog_tip_reservation).performClick();
        settle();
        assertFalse(tip.isShowing());
        // Pressing "now" also clears the first-warning-dialog flag.
        assertFalse(AppConfiguration.getInstance().isFirstWarningDialog());
        assertNotNull(startedActivity(HandoverAppointmentCreatorActivity.class));
    }
}
