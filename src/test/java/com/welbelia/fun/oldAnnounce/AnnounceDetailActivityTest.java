/*
 * Opens notice pages by id through AnnounceActivity.startDetail and checks how each kind of notice
 * is shown. A PDF notice lands on animator child 0 and an HTML one on child 1; a URL notice is
 * loaded into the WebView. Questionnaires behave according to whether the user or their unit has
 * answered, and a missing id closes the page. The email tests open the dialog from the title-bar
 * button and read what was sent from the server's NoticeEmails record.
 */
package com.welbelia.fun.oldAnnounce;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ViewAnimator;

import com.google.gson.JsonArray;
import com.welbelia.fun.appPage.view.widget.AppPageWebview;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.wheelock.oasis.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Announcement detail: each kind of notice, and sending one by e-mail. */
public class AnnounceDetailActivityTest extends AppTestBase {
    /**
     * The page under test; open() sets it and the helpers below read it, so they always act on the
     * most recent open.
     */
    private AnnounceDetailActivity mActivity;

    /**
     * Returns once the page is finishing or has left animator child 2, the state it holds until
     * the notice has been handled.
     */
    private AnnounceDetailActivity open(long noticeId) {
        AnnounceActivity.startDetail(RuntimeEnvironment.getApplication(), "AnnounceList", noticeId);
        mActivity = launch(AnnounceDetailActivity.class, nextStartedActivity());
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return mActivity.isFinishing() || shown() != 2;
            }
        });
        return mActivity;
    }

    private int shown() {
        return ((ViewAnimator) mActivity.findViewById(R.id.viewAnimator_announce_fragment_detail)).getDisplayedChild();
    }

    private WebView webView() {
        return ((AppPageWebview) mActivity.findViewById(R.id.webview_announce_fragment_detail)).getWebView();
    }

    private String webPage() {
        return Shadows.shadowOf(webView()).getLastLoadedUrl();
    }

    private boolean visible(int id) {
        return mActivity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pdfNoticeIsSentByEmailToTheAddressesEntered() {
        logIn("10001");
        open(1);
        assertEquals(0, shown());
        assertEquals("Lift maintenance in Tower 1", ((Toolbar) mActivity.findViewById(R.id.toolbar_announce_title_bar)).getTitle());
        mActivity.findViewById(R.id.emailBtn_announce_title_bar).performClick();
        settle();
        Dialog dialog = lastDialog();
        EditText emails = (EditText) dialog.findViewById(R.id.et_announce_layout_dialog_email);
        // The field is prefilled with the logged-in user's address; appending a second one
        // exercises the comma split.
        assertEquals("owner01@mail.test", emails.getText().toString());
        emails.append(",family@mail.test");
        dialog.findViewById(R.id.confirmBtn_announce_layout_dialog_email).performClick();
        settle();
        JsonArray sent = mServer.server().getData().getAsJsonArray("NoticeEmails").get(0).getAsJsonObject().getAsJsonArray("Emails");
        // The server received both addresses as separate array items, split at the comma and kept
        // in order.
        assertEquals("[\"owner01@mail.test\",\"family@mail.test\"]", sent.toString());
        // A successful send closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyEmailAddressIsNotSent() {
        logIn("10001");
        open(1).findViewById(R.id.emailBtn_announce_title_bar).performClick();
        settle();
        Dialog dialog = lastDialog();
        ((EditText) dialog.findViewById(R.id.et_announce_layout_dialog_email)).setText("");
        // With the field emptied the button is disabled, but performClick still runs its listener,
        // which must show the tip toast and send nothing.
        View confirm = dialog.findViewById(R.id.confirmBtn_announce_layout_dialog_email);
        assertFalse(confirm.isEnabled());
        confirm.performClick();
        settle();
        assertEquals(string(R.string.AnnounceModule_pls_input_email_tips), lastToast());
        assertEquals(0, mServer.server().getData().getAsJsonArray("NoticeEmails").size());
        // The dialog stays open so the user can still enter an address.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void htmlNoticeIsRenderedAndUrlNoticeLoaded() {
        // Notice 2 is HTML and is rendered through loadDataWithBaseURL, while notice 3 is a URL
        // the WebView loads directly.
        open(2);
        assertEquals(1, shown());
        assertTrue(Shadows.shadowOf(webView()).getLastLoadDataWithBaseURL().data.contains("Join us in the clubhouse garden"));

        open(3);
        assertEquals(mServer.server().getBaseUrl() + "web/notice/3", webPage());
    }

    @Test
    public void questionnaireWithPdfStartsAfterConfirmUnlessTheUserHasAnswered() {
        logIn("10001");
        open(4);
        // User 10001 has not answered, so the start button is shown and the submitted-info text is
        // hidden.
        assertTrue(visible(R.id.StartNowTv) && !visible(R.id.infoTv));
        mActivity.findViewById(R.id.StartNowTv).performClick();
        settle();
        assertTrue(textsOf(lastDialog()).contains(string(R.string.read_understand_questionnaire)));
        // button1 is the dialog's positive button; confirming loads the survey form.
        lastDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertEquals(mServer.server().getBaseUrl() + "web/survey/4", webPage());

        // For the same notice, user 10002 has already answered, so the info text takes the place
        // of the button.
        logIn("10002");
        open(4);
        assertTrue(!visible(R.id.StartNowTv) && visible(R.id.infoTv));
        assertTrue(textsOf(mActivity.findViewById(R.id.infoTv)).contains(string(R.string.user_submitted_survey)));
    }

    @Test
    public void questionnaireWithoutPdfOpensTheFormOrClosesWhenTheUnitHasAnswered() {
        logIn("10001");
        open(5);
        assertEquals(mServer.server().getBaseUrl() + "web/survey/5", webPage());

        // User 10003's unit has already answered, so a dialog explains this, and confirming it
        // closes the page.
        logIn("10003");
        open(5);
        assertTrue(textsOf(lastDialog()).contains(string(R.string.unit_submitted_survey)));
        lastDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void missingNoticeClosesThePage() {
        // No notice 99 exists, and open() returns once the page is finishing.
        assertTrue(open(99).isFinishing());
    }
}
