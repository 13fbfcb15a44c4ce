/*
 * Personal-centre page with two rows. The constructor gives the title and both row texts to
 * PersonalCenterRowsActivity. initOnClickListener runs last in onCreate, after initView has found
 * the rows, and links each row to the screen it opens.
 */
package com.welbelia.fun.PersonalCenterInfo.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.fun.PersonalCenterInfo.base.PersonalCenterRowsActivity;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.welbelia.wheelock.oasis.R;

/** Account and security: personal information and password change. */
public class AccountsAndSecurityAct extends PersonalCenterRowsActivity {

    /**
     * The third resource is non-zero, so the second row stays visible and can take taps.
     */
    public AccountsAndSecurityAct() {
        super(R.string.pushweb_accounts_and_security, com.welbelia.basic.R.string.hkUtils_pc_personal_information,
                R.string.pushweb_change_password);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountsAndSecurityAct.class));
    }

    @Override
    protected void initOnClickListener() {
        // mRow1 and mRow2 are non-null here, because initView assigned them before this hook runs.
        mRow1.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                PersonalCenterActivity.startPersonalInformation(mContext);
            }
        });
        mRow2.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                PersonalCenterActivity.startResetPassword(mContext);
            }
        });
    }
}
