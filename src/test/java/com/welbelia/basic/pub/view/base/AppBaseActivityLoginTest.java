/*
 * Checks the login gate and the bad-authority handling that AppBaseActivity gives each screen,
 * using a PlainPageActivity host. gate subscribes to showUserLoginUiAction and records whatever
 * arrives, a user or an error, in mEmitted, and completion in mCompleted. It then returns any
 * activity started for result, and answer feeds a result code back for that LoginActivity intent.
 * store saves a server user reply with a chosen token, so later requests get the server's answer
 * for that token. loggedIn infers the login state from whether getUserLoginBean throws
 * UserNotLoginException.
 */
package com.welbelia.basic.pub.view.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.serverrequest.RequestStatus;
import com.welbelia.wheelock.oasis.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import rx.functions.Action0;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login gate, the first-login reset prompt and the bad-authority dialogs of every screen. */
public class AppBaseActivityLoginTest extends AppTestBase {
    private PlainPageActivity mHost;
    /**
     * Holds either the UserInterface from onNext or the Throwable from onError, so tests check its
     * type; null means neither arrived.
     */
    private Object mEmitted;
    private boolean mCompleted;

    @Before
    public void setUp() {
        mHost = launch(PlainPageActivity.class);
    }

    /** Stores the user as a login would, first login not yet prompted. */
    private void store(String userId, String token) {
        // Writes the reply straight into AppConfiguration instead of calling logIn. Tests that
        // must avoid the reset prompt follow it with saveNoFirstLogin.
        AppConfiguration.getInstance().setUserLoginBeanStr(mServer.server().userReply(mServer.server().user(userId), token).toString()).commitSave();
    }

    private static boolean loggedIn() {
        // The getter throws instead of returning null when nobody is logged in, so the catch block
        // is the logged-out case.
        try {
            AppConfiguration.getInstance().getUserLoginBean();
            return true;
        } catch (UserNotLoginException e) {
            return false;
        }
    }

    private ShadowActivity.IntentForResult gate() {
        mHost.showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
            @Override
            public void call(UserInterface user) {
                mEmitted = user;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mEmitted = throwable;
            }
        }, new Action0() {
            @Override
            public void call() {
                mCompleted = true;
            }
        });
        settle();
        // Returns null when the gate emitted at once without starting the login page.
        return Shadows.shadowOf(mHost).getNextStartedActivityForResult();
    }

    private void answer(ShadowActivity.IntentForResult login, int resultCode) {
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Delivers the result for the same intent that was started, so the host can match it to
        // its pending request.
        Shadows.shadowOf(mHost).receiveResult(login.intent, resultCode, null);
        settle();
    }

    private void waitForDialog() {
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return lastDialog() != null;
            }
        });
    }

    @Test
    public void loginGateEmitsTheStoredUserWithoutTheLoginPage() {
        logIn("10001");
        // Already logged in: no page is started and the stored user is emitted directly.
        assertNull(gate());
        assertEquals("10001", ((UserInterface) mEmitted).getUserId());
    }

    @Test
    public void loginGateOpensTheLoginPageAndEmitsTheUserItStored() {
        ShadowActivity.IntentForResult login = gate();
        assertEquals(string(R.string.util_text_login_first), lastToast());
        // Logging in while the login page is pending acts as the page storing a user; RESULT_OK
        // then makes the gate emit that stored user, 10002.
        logIn("10002");
        answer(login, Activity.RESULT_OK);
        assertEquals("10002", ((UserInterface) mEmitted).getUserId());
    }

    @Test
    public void loginPageLeftWithoutLoginErrorsWithUserNotLogin() {
        answer(gate(), Activity.RESULT_CANCELED);
        // Leaving the login page without a login ends the gate with a UserNotLoginException error,
        // not a null user.
        assertTrue(mEmitted instanceof UserNotLoginException);
    }

    @Test
    public void firstLoginPromptsOnceToResetThePassword() {
        ShadowActivity.IntentForResult login = gate();
        // store leaves the first-login flag unset, so after RESULT_OK the gate completes without
        // emitting a user and shows the reset prompt.
        store("10002", "tok-tenant");
        answer(login, Activity.RESULT_OK);
        assertNull(mEmitted);
        assertTrue(mCompleted);
        AlertDialog prompt = (AlertDialog) lastDialog();
        assertTrue(textsOf(prompt).contains(string(R.string.login_tips_first_login_tip)));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent reset = Shadows.shadowOf(mHost).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), reset.getComponent().getClassName());
        // The positive button opens PersonalCenterActivity on page 2.
        assertEquals(2, reset.getIntExtra("EXTRA_PAGE", -1));

        // The prompt is shown only once: a second showResetPwdDialog returns false.
        assertFalse(mHost.showResetPwdDialog());
    }

    @Test
    public void passwordChangedOnTheServerLogsOutAndLeadsToLogin() {
        store("10001", "tok-owner-old");
        // Marks the first login as done so no reset prompt competes with the dialog triggered by
        // the request.
        AppConfiguration.getInstance().saveNoFirstLogin("10001");
        // Opening this page makes a request with the stored old token, which the server answers
        // with the password-changed case.
        mHost.getAppPageStarterPresenter().startAppPage("App://com.welbelia.local/wheelockFollowUpList/malfunctionList");
        waitForDialog();
        AlertDialog dialog = (AlertDialog) lastDialog();
        assertTrue(textsOf(dialog).contains(string(R.string.password_changed)));
        assertFalse(loggedIn());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(mHost.isFinishing());
        // The positive button finishes the host and starts LoginActivity for result.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(mHost).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void invalidIdentityOnTheServerShowsTheInvalidAccountDialog() {
        // The token "tok-gone" gets the invalid-account answer, which also clears the login.
        store("10001", "tok-gone");
        AppConfiguration.getInstance().saveNoFirstLogin("10001");
        mHost.getAppPageStarterPresenter().startAppPage("App://com.welbelia.local/wheelockFollowUpList/malfunctionList");
        waitForDialog();
        assertTrue(textsOf(lastDialog()).contains(string(R.string.utils_User_tips_Invalid_account)));
        assertFalse(loggedIn());
    }

    @Test
    public void permissionRejectChangesNothingAndOtherKickOutCodesSayPastDue() {
        logIn("10001");
        // Code 1005 returns true with no dialog and no logout; 1003 returns false, also without a
        // dialog.
        assertTrue(CommonBadAuthorityErrorCodeViewUtils.dealErrorCodeNeedView(mHost, new RequestStatus(1005, "no permission")));
        assertFalse(CommonBadAuthorityErrorCodeViewUtils.dealErrorCodeNeedView(mHost, new RequestStatus(1003, "bad request")));
        assertNull(lastDialog());
        assertTrue(loggedIn());

        // Another kick-out code shows the past-due text and logs the user out.
        mHost.showKickOutUi("40001");
        assertTrue(textsOf(lastDialog()).contains(string(R.string.utils_User_tips_account_past_due)));
        assertFalse(loggedIn());
    }
}
