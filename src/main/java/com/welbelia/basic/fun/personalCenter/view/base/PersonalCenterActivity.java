/*
 * One activity serves four pages, picked by an int extra that the static start methods put on the
 * intent and onCreate reads once. The profile and information pages show the stored user's details
 * as text, and the profile adds a button that opens the password page as a new activity. The
 * password page inflates a form into the container and attaches a ChangePasswordPresenter to this
 * activity as its view, which onDestroy detaches.
 */
package com.welbelia.basic.fun.personalCenter.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.basic.fun.personalCenter.presenter.ChangePasswordPresenter;
import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.login.view.page.CicMemberDetailFragment;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.wheelock.oasis.R;

/**
 * The personal-center pages: the profile (home), the personal information, the password change
 * and the e-resident card (CicMemberDetailFragment, which fills the whole screen).
 */
public class PersonalCenterActivity extends PlainPageActivity implements ChangePasswordPresenter.ChangePasswordView {
    private static final String EXTRA_PAGE = "EXTRA_PAGE";
    private static final int PAGE_HOME = 0;
    private static final int PAGE_INFORMATION = 1;
    private static final int PAGE_RESET_PASSWORD = 2;
    private static final int PAGE_CIC_MEMBER_DETAIL = 3;
    private ChangePasswordPresenter mChangePasswordPresenter;

    public static void startPersonalCenterHome(Context context) {
        start(context, PAGE_HOME);
    }

    public static void startPersonalInformation(Context context) {
        start(context, PAGE_INFORMATION);
    }

    public static void startResetPassword(Context context) {
        start(context, PAGE_RESET_PASSWORD);
    }

    public static void startCicMemberDetail(Activity activity) {
        start(activity, PAGE_CIC_MEMBER_DETAIL);
    }

    private static void start(Context context, int page) {
        launch(context, new Intent(context, PersonalCenterActivity.class).putExtra(EXTRA_PAGE, page));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or unknown page value falls to default and shows the profile.
        switch (getIntent().getIntExtra(EXTRA_PAGE, PAGE_HOME)) {
            case PAGE_CIC_MEMBER_DETAIL:
                // The card page has its own title row and fills the content area.
                ((ViewGroup) findViewById(android.R.id.content)).removeAllViews();
                // After recreation the fragment manager restores the card fragment itself, so
                // displaying it again would add a second copy.
                if (savedInstanceState == null) {
                    new CicMemberDetailFragment.Builder(this).display();
                }
                break;
            case PAGE_RESET_PASSWORD:
                showResetPassword();
                break;
            case PAGE_INFORMATION:
                showPage(getString(R.string.shell_personal_information), getUserText());
                break;
            default:
                showPage(getString(R.string.shell_my_profile), getUserText());
                showButton(R.string.shell_change_password, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startResetPassword(PersonalCenterActivity.this);
                    }
                });
                break;
        }
    }

    private String getUserText() {
        try {
            UserLoginBean user = getUser_3();
            // The argument order must match the placeholders of shell_user_info: user name,
            // display name, mobile, email.
            return getString(R.string.shell_user_info, user.getUserName(), user.getUserDisplayName(),
                    user.getMobilePhone(), user.getEmail());
        } catch (UserNotLoginException e) {
            // With no logged-in user the page shows the no-login text from the basic module's
            // resources instead of failing.
            return getString(com.welbelia.basic.R.string.hkUtils_home_no_login);
        }
    }

    private void showResetPassword() {
        showPage(getString(R.string.shell_change_password), null);
        // Inflating with a root attaches the form to getContainer and returns that root, so form
        // is the container, and text() searches it for the fields.
        final View form = getLayoutInflater().inflate(R.layout.shell_reset_password, getContainer());
        // Only this page creates the presenter, which is why onDestroy checks for null before
        // detaching.
        mChangePasswordPresenter = new ChangePasswordPresenter();
        mChangePasswordPresenter.attachView(this);
        showButton(R.string.util_text_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are read at click time, so each tap sends the values typed at that
                // moment.
                mChangePasswordPresenter.changePassword(text(form, R.id.shell_old_password),
                        text(form, R.id.shell_new_password), text(form, R.id.shell_confirm_password));
            }
        });
    }

    /**
     * Each id must be a TextView inside form; a missing id throws NullPointerException.
     */
    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Override
    public void closePage() {
        // Called by the presenter after a successful change; the profile page below, if this was
        // opened from it, comes back into view.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mChangePasswordPresenter != null) {
            mChangePasswordPresenter.detachView(false);
        }
    }
}
