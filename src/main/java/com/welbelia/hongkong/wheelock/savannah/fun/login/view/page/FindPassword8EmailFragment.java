/*
 * Password recovery page where the user enters an account and asks for a password reset by email.
 * The reset button, wired by the generated binder, calls onClick. onClick trims and checks the
 * input and either sends it to the presenter or shows a prompt. The presenter answers through
 * closePage, which leaves the page, or showNotProvideEmailUiAction, which hands control back to
 * the presenter for a tip.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.page;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.welbelia.MerchantModule.bean.ServerResultTypeBean;
import com.welbelia.hkUtils.pc_hk.presenter.FindPassword8EmailPresenter;
import com.welbelia.hkUtils.pc_hk.view.FindPassword8EmailView;
import com.welbelia.hongkong.wheelock.savannah.fun.login.view.base.LoginBaseFragment;
import com.welbelia.hongkong.wheelock.savannah.fun.login.view.base.LoginFragmentBuilder;
import com.welbelia.utils.resource.SysRes;

public class FindPassword8EmailFragment extends LoginBaseFragment<FindPassword8EmailView, FindPassword8EmailPresenter>
        implements FindPassword8EmailView {

    private ServerResultTypeBean mResetPasswordTypeBean;

    public static final String PAGE_TAG = FindPassword8EmailFragment.class.getSimpleName();
    EditText mResetAccountEt;
    String mUserName;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is hidden before ButterKnife.unbind, because unbind sets mResetAccountEt to
        // null.
        SysRes.showSoftInputOrNot(mResetAccountEt, false);
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.welbelia.wheelock.oasis.R.layout.login_fragment_forget_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public FindPassword8EmailPresenter createPresenter() {
        return new FindPassword8EmailPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uiAction();
    }

    void uiAction() {
        initUI();
    }

    private void initUI() {
        // Shows the toolbar with the forgot-password title as soon as the view exists.
        mToolBarManager.show()
                .setTitle(com.welbelia.basic.R.string.login_forget_password);
    }

    public static class Builder extends LoginFragmentBuilder<FindPassword8EmailFragment> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public FindPassword8EmailFragment create() {
            FindPassword8EmailFragment fragment = new FindPassword8EmailFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public String getPageTag() {
            return PAGE_TAG;
        }
    }

    public void onClick() {
        // Trimming makes input of only spaces count as empty: for example, "  " becomes "" and
        // shows the enter-account prompt instead of sending a request.
        String account = mResetAccountEt.getText().toString().trim();
        if (!TextUtils.isEmpty(account)) {
            presenter.findLostPassword8EmailV3(account.trim());
        } else {
            showInfo(com.welbelia.basic.R.string.login_lost_enter_account);
        }
    }

    @Override
    public void closePage() {
        // Leaving through the activity's back handling takes the user back to the previous page.
        mActivity.onBackPressed();
    }

    @Override
    public void callPsPhone() {

    }

    @Override
    public void showNotProvideEmailUiAction() {
        // The presenter decides what tip to show when the account has no email on file.
        presenter.tipOnlyAfterNotProvideEmail();
    }
}
