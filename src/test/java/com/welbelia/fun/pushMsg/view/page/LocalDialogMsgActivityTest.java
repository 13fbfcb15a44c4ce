/*
 * Follows a local-dialog app link from a page and checks that LocalDialogMsgActivity shows the
 * decoded title and message in a dialog that only its button can close.
 */
package com.welbelia.fun.pushMsg.view.page;

import android.app.Dialog;

import com.welbelia.fun.PersonalCenterInfo.act.PrivacyAct;
import com.welbelia.testsupport.AppTestBase;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LocalDialogMsgActivityTest extends AppTestBase {

    @Test
    public void localDialogLinkShowsTitleAndMessageUntilConfirmed() {
        // The message is URL-encoded; %20 must come out as spaces in the dialog.
        launch(PrivacyAct.class).getAppPageStarterPresenter()
                .startAppPage("App://com.welbelia.local/common/showLocalDialog?title=Reminder&message=Clubhouse%20closes%20at%2022:00");
        LocalDialogMsgActivity page = launch(LocalDialogMsgActivity.class, nextStartedActivity());
        Dialog dialog = lastDialog();
        // startsWith, because the button texts follow title and message.
        assertTrue(textsOf(dialog).startsWith("Reminder\nClubhouse closes at 22:00\n"));
        // Not cancelable, so back or an outside tap cannot close the dialog.
        assertFalse(Shadows.shadowOf(dialog).isCancelable());
        dialog.findViewById(android.R.id.button1).performClick();
        settle();
        assertTrue(page.isFinishing());
    }
}
