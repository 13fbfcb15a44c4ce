/*
 * Base for inbox fragments that run inside InboxMsgActivity. onAttach casts the host and takes its
 * toolbar manager, and every AppPageStarterView method forwards its Uri unchanged to the host
 * method of the same name. Both fields are null before onAttach, so the start methods and toolbar
 * access work only once the fragment is attached.
 */
package com.welbelia.fun.inboxMsg.view.base;

import android.app.Activity;
import android.net.Uri;

import com.welbelia.basic.pub.view.base.PubToolBarManager;
import com.welbelia.fun.appPage.view.inter.AppPageStarterView;
import com.welbelia.hongkong.wheelock.savannah.fun.inboxMsg.view.base.InboxMsgActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.view.base.AppBaseMvpFragment;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.BaseView;

/**
 * A page in InboxMsgActivity: its toolbar and page stack come from the host, which also opens
 * the app pages the page starts (push-message routing).
 */
public abstract class InboxMsgBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends AppBaseMvpFragment<V, P>
        implements AppPageStarterView {

    /**
     * Null until onAttach, and shared with subclasses.
     */
    protected InboxMsgActivity mContainerView;
    protected PubToolBarManager mToolBarManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host activity, so these pages can live
        // only in InboxMsgActivity.
        mContainerView = (InboxMsgActivity) activity;
        // Read once at attach time and exposed to subclasses for their toolbar setup.
        mToolBarManager = mContainerView.getToolBarManager();
    }

    @Override
    public void startAppModule1_0Common(Uri uri) {
        mContainerView.startAppModule1_0Common(uri);
    }

    @Override
    public void startAppModule1_1HongkongCommon(Uri uri) {
        mContainerView.startAppModule1_1HongkongCommon(uri);
    }

    @Override
    public void startAppModule2_1GoShopEcommerce(Uri uri) {
        mContainerView.startAppModule2_1GoShopEcommerce(uri);
    }

    @Override
    public void startAppModule2_2hkOldMerchant(Uri uri) {
        mContainerView.startAppModule2_2hkOldMerchant(uri);
    }

    @Override
    public void startAppModule2_3ClubBooking(Uri uri) {
        mContainerView.startAppModule2_3ClubBooking(uri);
    }

    @Override
    public void startAppModule2_4Announce(Uri uri) {
        mContainerView.startAppModule2_4Announce(uri);
    }

    @Override
    public void startAppModule2_5UniversalAnnounce(Uri uri) {
        mContainerView.startAppModule2_5UniversalAnnounce(uri);
    }

    @Override
    public void startAppModule2_6EasyLife(Uri uri) {
        mContainerView.startAppModule2_6EasyLife(uri);
    }

    @Override
    public void startAppModule2_7PatrolTask(Uri uri) {
        mContainerView.startAppModule2_7PatrolTask(uri);
    }

    @Override
    public void startAppModule2_8EasyActivity(Uri uri) {
        mContainerView.startAppModule2_8EasyActivity(uri);
    }

    @Override
    public void startAppModule2_9EasyMeeting(Uri uri) {
        mContainerView.startAppModule2_9EasyMeeting(uri);
    }

    /**
     * The only start method with a result: the host's boolean is returned unchanged.
     */
    @Override
    public boolean startAppModule3_projectCustom(Uri uri) {
        return mContainerView.startAppModule3_projectCustom(uri);
    }

    /**
     * Web pages are routed through the host as well.
     */
    @Override
    public void startWebPage(Uri uri) {
        mContainerView.startWebPage(uri);
    }
}
