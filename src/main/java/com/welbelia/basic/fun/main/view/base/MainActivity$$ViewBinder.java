/*
 * Binds the views MainActivity needs. bind() finds each view by resource id in the given source,
 * casts it to the field's declared type and assigns it to the activity's package-private field.
 * unbind() sets the same twelve fields back to null. The description string passed with each
 * lookup names the field, so a missing or wrongly typed view stops binding with a message that
 * points at that field.
 */
package com.welbelia.basic.fun.main.view.base;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbelia.wheelock.oasis.R;

/**
 * It is typed to T extends MainActivity so that the assignments compile against the activity's
 * fields. It can reach those fields only because they are not private and both classes share a
 * package.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawerLayout_main_activity_main, "field 'mDrawerLayout'");
    target.mDrawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerLayout_main_activity_main, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.homeRl_main_layout_home, "field 'mHomeRl'");
    target.mHomeRl = (LinearLayout) finder.castView(view, R.id.homeRl_main_layout_home, "field 'mHomeRl'");
    view = finder.findRequiredView(source, R.id.PullMenuBtn_main_layout_home, "field 'mPullMenuBtn'");
    target.mPullMenuBtn = (ImageView) finder.castView(view, R.id.PullMenuBtn_main_layout_home, "field 'mPullMenuBtn'");
    view = finder.findRequiredView(source, R.id.InboxMsgRl_main_fragment_home, "field 'mInboxMsgLl'");
    target.mInboxMsgLl = (RelativeLayout) finder.castView(view, R.id.InboxMsgRl_main_fragment_home, "field 'mInboxMsgLl'");
    view = finder.findRequiredView(source, R.id.InboxMsgTv_main_fragment_home, "field 'mInboxMsgTv'");
    target.mInboxMsgTv = (TextView) finder.castView(view, R.id.InboxMsgTv_main_fragment_home, "field 'mInboxMsgTv'");
    view = finder.findRequiredView(source, R.id.userAvatarIv_main_fragment_left_menu, "field 'mUserAvatarIv'");
    target.mUserAvatarIv = (ImageView) finder.castView(view, R.id.userAvatarIv_main_fragment_left_menu, "field 'mUserAvatarIv'");
    view = finder.findRequiredView(source, R.id.userNameTv_main_fragment_left_menu, "field 'mUserNameTv'");
    target.mUserNameTv = (TextView) finder.castView(view, R.id.userNameTv_main_fragment_left_menu, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.logoutTv_main_fragment_left_menu, "field 'mLogout'");
    target.mLogout = (TextView) finder.castView(view, R.id.logoutTv_main_fragment_left_menu, "field 'mLogout'");
    view = finder.findRequiredView(source, R.id.pullIv_side_ic_logout, "field 'mLogoutIv'");
    target.mLogoutIv = (ImageView) finder.castView(view, R.id.pullIv_side_ic_logout, "field 'mLogoutIv'");
    view = finder.findRequiredView(source, R.id.CloseBtn_main_fragment_left_menu, "field 'mCloseBtn'");
    target.mCloseBtn = (ImageView) finder.castView(view, R.id.CloseBtn_main_fragment_left_menu, "field 'mCloseBtn'");
    view = finder.findRequiredView(source, R.id.EcardRl_main_fragment_home, "field 'EcardRl'");
    target.EcardRl = (RelativeLayout) finder.castView(view, R.id.EcardRl_main_fragment_home, "field 'EcardRl'");
    view = finder.findRequiredView(source, R.id.ivIconUrl, "field 'ivIconUrl'");
    target.ivIconUrl = (ImageView) finder.castView(view, R.id.ivIconUrl, "field 'ivIconUrl'");
  }

  /**
   * It clears all twelve fields that bind() assigned. Activity code that reads a view field after
   * this sees null rather than a view from a layout that is no longer in use.
   */
  @Override
  public void unbind(T target) {
    target.mDrawerLayout = null;
    target.mHomeRl = null;
    target.mPullMenuBtn = null;
    target.mInboxMsgLl = null;
    target.mInboxMsgTv = null;
    target.mUserAvatarIv = null;
    target.mUserNameTv = null;
    target.mLogout = null;
    target.mLogoutIv = null;
    target.mCloseBtn = null;
    target.EcardRl = null;
    target.ivIconUrl = null;
  }
}
