/*
 * Drives LoginActivity by filling the account and password fields and pressing the login view,
 * then checks the toast, the stored login and how the activity ends. Separate tests cover
 * remembered credentials, server errors and the forgot-password selector; that selector helper is
 * shared with the e-mail reset tests.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.wheelock.oasis.R;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in and Forgot password (its e-mail choice: FindPassword8EmailFragmentTest): LoginActivity → LoginFragment → LoginPresenter against the server's LoginV3. */
public class LoginFragmentTest extends AppTestBase {

    private static EditText field(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    /**
     * Fills both fields, presses the login view and lets the reply arrive; returns the same
     * activity for chaining.
     */
    private static LoginActivity logInWith(LoginActivity activity, String user, String password) {
        field(activity, R.id.username).setText(user);
        field(activity, R.id.password).setText(password);
        // The view with this id is the one that submits the login on this page.
        activity.findViewById(R.id.logoutTv_main_fragment_left_menu).performClick();
        settle();
        return activity;
    }

    @Test
    public void logInStoresTheUserAndClosesWithOk() throws Exception {
        LoginActivity activity = logInWith(launch(LoginActivity.class), "owner01", "owner123");
        assertEquals(string(com.welbelia.basic.R.string.login_success), lastToast());
        // owner01 is stored as user 10001.
        assertEquals("10001", AppConfiguration.getInstance().getUserLoginBean().getUserId());
        // A successful login ends the activity with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rememberedAccountAndPasswordFillTheNextLogin() {
        LoginActivity activity = launch(LoginActivity.class);
        field(activity, R.id.username).setText("owner01");
        field(activity, R.id.password).setText("owner123");
        // Clicks toggle both remember boxes before the login.
        activity.findViewById(R.id.remember_username).performClick();
        activity.findViewById(R.id.remember_password).performClick();
        // Types over the fields, so the remembered pair is the one actually used to log in.
        logInWith(activity, "tenant01", "tenant123");

        // A fresh LoginActivity fills both fields from what was remembered.
        LoginActivity next = launch(LoginActivity.class);
        assertEquals("tenant01", field(next, R.id.username).getText().toString());
        assertEquals("tenant123", field(next, R.id.password).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.remember_password)).isChecked());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        LoginActivity activity = logInWith(launch(LoginActivity.class), "owner01", "wrong");
        // The server's error message is shown as is.
        assertEquals("Incorrect account or password.", lastToast());
        assertFalse(AppConfiguration.getInstance().ifIsLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyPasswordIsNotSent() {
        // An empty password is stopped before any request, with a prompt toast.
        logInWith(launch(LoginActivity.class), "owner01", "");
        assertEquals(string(com.welbelia.basic.R.string.login_enter_account_password), lastToast());
    }

    @Test
    public void expiredAccountIsToldSo() {
        // An expired account gets the invalid-account tip and stays logged out.
        logInWith(launch(LoginActivity.class), "expired01", "expired123");
        assertEquals(string(com.welbelia.pay.R.string.utils_User_tips_Invalid_account), lastToast());
        assertFalse(AppConfiguration.getInstance().ifIsLogin());
    }

    /**
     * Package-private so the e-mail reset tests can open the same selector; its items sit in
     * core_selector_items of the latest dialog.
     */
    static ViewGroup forgetPasswordSelector(LoginActivity activity) {
        activity.findViewById(R.id.forget_password).performClick();
        settle();
        return (ViewGroup) lastDialog().findViewById(R.id.core_selector_items);
    }

    @Test
    public void forgotPasswordOffersEmailAndACallToTheOffice() {
        LoginActivity activity = launch(LoginActivity.class);
        ViewGroup items = forgetPasswordSelector(activity);
        assertEquals(2, items.getChildCount());
        // Item 1 is the call to the office; it first shows the number in a dialog.
        items.getChildAt(1).performClick();
        settle();
        Dialog call = lastDialog();
        assertTrue(textsOf(call).contains("23456789"));
        // Confirming starts the dialer with that number, not a direct call.
        call.findViewById(android.R.id.button1).performClick();
        settle();
        Intent dial = nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:23456789", dial.getDataString());
    }

    @Test
    public void withoutAnOfficePhoneOnlyEmailIsOffered() {
        // Emptying the server's PSPhone setting before launch drops the call item, leaving only
        // e-mail.
        mServer.server().getData().getAsJsonObject("Settings").addProperty("PSPhone", "");
        assertEquals(1, forgetPasswordSelector(launch(LoginActivity.class)).getChildCount());
    }
}
