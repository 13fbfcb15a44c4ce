/*
 * Shows the management office's phone from the estate's setting info. The page starts with a
 * loading text, then the presenter's listener replaces it with the number and a call button, a
 * no-phone message, or a failure message. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.contactUs.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.basic.setting.modle.bean.SettingInfo;
import com.welbelia.basic.setting.presenter.GetSettingInfoPresenter;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.wheelock.oasis.R;

/** Contact us: the management office's phone (from the estate's setting info) and a call button. */
public class ContactUsActivity extends PlainPageActivity {
    private GetSettingInfoPresenter<ContactUsActivity> mSettingInfoPresenter;

    public static void start(Context context) {
        launch(context, new Intent(context, ContactUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept final so both callbacks can show the same title again with each new text.
        final String title = getString(R.string.login_contact_us);
        showPage(title, getString(R.string.login_loading));
        mSettingInfoPresenter = new GetSettingInfoPresenter<>();
        mSettingInfoPresenter.attachView(this);
        // The listener is set before the request, so the reply has somewhere to go.
        mSettingInfoPresenter.setGetSettingInfoListener(new GetSettingInfoPresenter.GetSettingInfoListener() {
            @Override
            public void getSucc(SettingInfo settingInfo) {
                final String phone = settingInfo.getPSPhone();
                // A missing or not-available phone gets the no-phone text and no button, so
                // callPhone is only reached with a usable number.
                if (phone == null || !SysRes.isNotNAstring(phone)) {
                    showPage(title, getString(R.string.login_contact_us_no_phone));
                    return;
                }
                showPage(title, phone);
                showButton(R.string.login_lost_via_call_office, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(phone);
                    }
                });
            }

            @Override
            public void getFail() {
                // On failure no call button is added.
                showPage(title, getString(com.welbelia.do_visit.R.string.util_toast_failed_get_data));
            }
        });
        mSettingInfoPresenter.reqSettingInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSettingInfoPresenter.detachView(false);
    }
}
