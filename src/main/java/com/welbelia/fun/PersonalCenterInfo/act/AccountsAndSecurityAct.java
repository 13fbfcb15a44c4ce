package com.welbelia.fun.PersonalCenterInfo.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.fun.PersonalCenterInfo.base.PersonalCenterInfoBaseActivity;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.welbelia.wheelock.oasis.R;

/** Account and security: personal information and password change. */
public class AccountsAndSecurityAct extends PersonalCenterInfoBaseActivity {
    TextView mRow1;
    TextView mRow2;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountsAndSecurityAct.class));
    }

    @Override
    protected int initLayout() {
        return R.layout.pushweb_pc_page;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        setTitle(R.string.pushweb_accounts_and_security);
        mRow1 = findViewById(R.id.pushweb_row1);
        mRow2 = findViewById(R.id.pushweb_row2);
        mRow1.setText(com.welbelia.basic.R.string.hkUtils_pc_personal_information);
        mRow2.setText(R.string.pushweb_change_password);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnClickListener() {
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
