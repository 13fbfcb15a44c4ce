/*
 * Binds the account input of the password recovery page and sends clicks on the reset button to
 * target.onClick. DebouncingOnClickListener ignores a second click that arrives before the first
 * has been handled, so a double tap sends only one request. unbind clears just the EditText field,
 * and the button keeps its listener.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.page;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welbelia.wheelock.oasis.R;

public class FindPassword8EmailFragment$$ViewBinder<T extends FindPassword8EmailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.resetAccountEt_login_fragment_forget_password, "field 'mResetAccountEt'");
        target.mResetAccountEt = finder.castView(view, R.id.resetAccountEt_login_fragment_forget_password, "field 'mResetAccountEt'");
        view = finder.findRequiredView(source, R.id.resetPasswordBtn_login_fragment_forget_password, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mResetAccountEt = null;
    }
}
