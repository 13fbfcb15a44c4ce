/*
 * Fills the base page's hooks for a fixed two-row page. The constructor takes three string
 * resources and initView shows them. The other hooks are empty for subclasses to override, as
 * initOnClickListener is for taps on the rows.
 */
package com.welbelia.fun.PersonalCenterInfo.base;

import android.view.View;
import android.widget.TextView;

import com.welbelia.wheelock.oasis.R;

/** A personal-centre page of a title and two text rows (pushweb_pc_page); a row of text 0 is hidden. */
public abstract class PersonalCenterRowsActivity extends PersonalCenterInfoBaseActivity {
    private final int mTitleRes;
    private final int mRow1Res;
    private final int mRow2Res;
    protected TextView mRow1;
    protected TextView mRow2;

    protected PersonalCenterRowsActivity(int titleRes, int row1Res, int row2Res) {
        mTitleRes = titleRes;
        mRow1Res = row1Res;
        mRow2Res = row2Res;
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
        setTitle(mTitleRes);
        mRow1 = findViewById(R.id.pushweb_row1);
        mRow2 = findViewById(R.id.pushweb_row2);
        // Row 1 is always set, so its resource must be non-zero; only row 2 may be hidden.
        mRow1.setText(mRow1Res);
        if (mRow2Res == 0) {
            // GONE rather than INVISIBLE, so the hidden row takes up no space.
            mRow2.setVisibility(View.GONE);
        } else {
            mRow2.setText(mRow2Res);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnClickListener() {
    }
}
