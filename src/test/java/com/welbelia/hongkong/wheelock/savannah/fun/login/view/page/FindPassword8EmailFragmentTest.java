/*
 * Reaches the e-mail reset page from the login page's forgot-password choice, types an account and
 * submits it, then checks what the server recorded and where the page ends up.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.page;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.wheelock.oasis.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reset by e-mail: the login page's forgot-password e-mail choice → FindPassword8EmailPresenter. */
public class FindPassword8EmailFragmentTest extends AppTestBase {
    private LoginActivity mActivity;

    @Before
    public void openFromTheLoginPage() {
        mActivity = launch(LoginActivity.class);
        // Item 0 of the forgot-password selector is the e-mail choice.
        LoginFragmentTest.forgetPasswordSelector(mActivity).getChildAt(0).performClick();
        settle();
        assertTrue(page() instanceof FindPassword8EmailFragment);
    }

    /**
     * The fragment now showing in the login shell's page container.
     */
    private Fragment page() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.shell_container_page);
    }

    private void reset(String account) {
        ((EditText) mActivity.findViewById(R.id.resetAccountEt_login_fragment_forget_password)).setText(account);
        mActivity.findViewById(R.id.resetPasswordBtn_login_fragment_forget_password).performClick();
        settle();
    }

    @Test
    public void sentResetClosesThePage() {
        // Spaces around the account are trimmed before it is sent.
        reset(" owner01 ");
        assertEquals("owner01", mServer.server().getData().getAsJsonArray("ResetMails").get(0).getAsJsonObject().get("Account").getAsString());
        assertTrue(lastToast().startsWith("A password reset e-mail has been sent"));
        // After a sent mail the shell goes back to the login page.
        assertTrue(page() instanceof LoginFragment);
    }

    @Test
    public void emptyAccountIsNotSent() {
        // An all-space account counts as empty: a toast, and no mail is logged on the server.
        reset("  ");
        assertEquals(string(com.welbelia.basic.R.string.login_lost_enter_account), lastToast());
        assertEquals(0, mServer.server().getData().getAsJsonArray("ResetMails").size());
    }

    @Test
    public void accountWithoutEmailGetsTheTip() {
        // visitor01 has no e-mail, so a tip dialog shows and the reset page stays.
        reset("visitor01");
        assertTrue(textsOf(lastDialog()).contains(string(com.welbelia.basic.R.string.login_lost_no_email_tip)));
        assertTrue(page() instanceof FindPassword8EmailFragment);
    }
}
