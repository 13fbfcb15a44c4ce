/*
 * Ties a presenter to the fragment's view lifecycle and forwards UI and user requests to the host
 * activity. onViewCreated asks createPresenter for a presenter and attaches the fragment to it as
 * V, and onDestroyView detaches it, so a fragment whose view is rebuilt gets a new presenter each
 * time. Every forwarding method casts getActivity() to AppBaseActivity, so the fragment must be
 * hosted by one and be attached when these methods run.
 */
package com.welbelia.hongkong.wheelock.savannah.pub.view.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.BaseView;

import rx.Observable;

/**
 * Base of the app's MVP fragments: the presenter from createPresenter() is attached once the view
 * exists and detached with it; toasts, dialogs, dialling, the login gate and the bad-authority
 * answers go through the host AppBaseActivity.
 */
public abstract class AppBaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment
        implements BaseView, UserBadAuthorityView<UserInterface> {
    /**
     * Null before the first onViewCreated and whenever createPresenter returns null, so subclasses
     * must check it before use.
     */
    protected P presenter;
    protected FragmentManager mFragmentManager;

    /** @return the page's presenter, or null for a page without one */
    public abstract P createPresenter();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken at attach time so that subclasses can use it before their view exists.
        mFragmentManager = getFragmentManager();
    }

    /**
     * Because of erasure the cast to V is unchecked here; it relies on the concrete subclass
     * implementing V.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached but not cleared, so the field keeps it until the next
        // onViewCreated replaces it.
        if (presenter != null) {
            presenter.detachView(false);
        }
    }

    /**
     * Throws ClassCastException for any other host type; after the fragment is detached
     * getActivity() is null, and a forwarded call then throws NullPointerException.
     */
    protected AppBaseActivity getHostActivity() {
        return (AppBaseActivity) getActivity();
    }

    public void showInfo(int strRes) {
        getHostActivity().showInfo(strRes);
    }

    public void showInfo(String msg) {
        getHostActivity().showInfo(msg);
    }

    public void showDialog(String message) {
        getHostActivity().showDialog(message);
    }

    public void showDialog(AlertDialog.Builder builder) {
        getHostActivity().showDialog(builder);
    }

    public String getResourceString(int strRes) {
        return getString(strRes);
    }

    public void callPhone(String number) {
        getHostActivity().callPhone(number);
    }

    /**
     * The user, or the UserNotLoginException when nobody is logged in, comes from the host
     * activity.
     */
    @Override
    public UserInterface getUser_2() throws UserNotLoginException {
        return getHostActivity().getUser_2();
    }

    @Override
    public void showUserNoExistUiAction() {
        getHostActivity().showUserNoExistUiAction();
    }

    @Override
    public void showIdentityInvalidationUiAction(String msg) {
        getHostActivity().showIdentityInvalidationUiAction(msg);
    }

    @Override
    public void showPermissionRejectUiAction(String msg) {
        getHostActivity().showPermissionRejectUiAction(msg);
    }

    @Override
    public void showKickOutUiAction(String errorCode) {
        getHostActivity().showKickOutUiAction(errorCode);
    }

    @Override
    public Observable<UserInterface> showUserLoginUiAction() {
        return getHostActivity().showUserLoginUiAction();
    }
}
