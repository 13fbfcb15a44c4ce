package com.welbelia.fun.PersonalCenterInfo.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welbelia.fun.PersonalCenterInfo.base.PersonalCenterInfoBaseActivity;
import com.welbelia.wheelock.oasis.R;

/** "Become a current resident": what a resident needs to do, as a plain page. */
public class BeCurrentAct extends PersonalCenterInfoBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BeCurrentAct.class));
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
        setTitle(R.string.pushweb_be_current);
        ((TextView) findViewById(R.id.pushweb_row1)).setText(R.string.pushweb_be_current_tip);
        findViewById(R.id.pushweb_row2).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnClickListener() {
    }
}
