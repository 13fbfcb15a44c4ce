/*
 * Shows the app version and a disclaimer button. A click asks the presenter for the disclaimer,
 * which comes back through showDisclaimerUi as a dialog. The disclaimer is requested on every
 * click rather than kept.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.settings.view.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.hkUtils.setting.presenter.DisclaimerPresenter;
import com.welbelia.hkUtils.setting.view.inter.DisclaimerView;
import com.welbelia.hongkong.wheelock.savannah.fun.settings.view.page.SettingsFragment;
import com.welbelia.wheelock.oasis.R;

/** Settings: the app version and the estate's disclaimer. */
public class SettingsActivity extends PlainPageActivity implements DisclaimerView {
    private DisclaimerPresenter<DisclaimerView> mDisclaimerPresenter;

    public static void start(Context context) {
        launch(context, new Intent(context, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays empty when the package lookup fails, so the version text is still shown, with
        // nothing in the version's place.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        showPage(getString(R.string.login_settings), getString(R.string.login_settings_version, version));
        mDisclaimerPresenter = new DisclaimerPresenter<>();
        // Attached before the button exists, so any click finds the presenter with its view.
        mDisclaimerPresenter.attachView(this);
        showButton(R.string.pushweb_disclaimer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDisclaimerPresenter.showDisclaimer();
            }
        });
    }

    @Override
    public void showDisclaimerUi(String title, String content) {
        // With showAgreeBtn false, the dialog has a confirm button and can be cancelled; no
        // callback runs after it closes.
        SettingsFragment.showDisclaimerDialog(this, title, content, false, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisclaimerPresenter.detachView(false);
    }
}
