/*
 * Looks up ten views in the left-menu layout by resource id and assigns them to the matching
 * fields of a MenuLeftFragment, then clears the same fields when asked. ButterKnife calls bind
 * with the inflated view as the source and calls unbind when the fragment releases its views. The
 * field names and ids here must stay in step with the fragment and the layout, or binding fails at
 * run time.
 */
package com.welbelia.basic.fun.main.view.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbelia.wheelock.oasis.R;

/**
 * The type parameter lets this binder serve the fragment or any subclass of it. Fields are written
 * directly, so they cannot be private in the target.
 */
public class MenuLeftFragment$$ViewBinder<T extends com.welbelia.basic.fun.main.view.page.MenuLeftFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from source, and castView throws if the found
    // view's class differs from the field type. The quoted field name goes into either error
    // message.
    target.mUserPictureMenu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.userAvatarIv_main_fragment_left_menu, "field 'mUserPictureMenu'"), R.id.userAvatarIv_main_fragment_left_menu, "field 'mUserPictureMenu'");
    target.mUriRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.uriRl_main_fragment_left_menu, "field 'mUriRl'"), R.id.uriRl_main_fragment_left_menu, "field 'mUriRl'");
    target.mQrScanRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.qrScanRl_main_fragment_left_menu, "field 'mQrScanRl'"), R.id.qrScanRl_main_fragment_left_menu, "field 'mQrScanRl'");
    target.mBookingRecord = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.booking_record_main_fragment_left_menu, "field 'mBookingRecord'"), R.id.booking_record_main_fragment_left_menu, "field 'mBookingRecord'");
    target.mContactUs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.contact_us_main_fragment_left_menu, "field 'mContactUs'"), R.id.contact_us_main_fragment_left_menu, "field 'mContactUs'");
    target.mSetting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.setting_main_fragment_left_menu, "field 'mSetting'"), R.id.setting_main_fragment_left_menu, "field 'mSetting'");
    target.mLogout = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.logoutTv_main_fragment_left_menu, "field 'mLogout'"), R.id.logoutTv_main_fragment_left_menu, "field 'mLogout'");
    target.mSettingsLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.settingsLl_main_fragment_left_menu, "field 'mSettingsLl'"), R.id.settingsLl_main_fragment_left_menu, "field 'mSettingsLl'");
    target.mLogoutLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.logoutLl_main_fragment_left_menu, "field 'mLogoutLl'"), R.id.logoutLl_main_fragment_left_menu, "field 'mLogoutLl'");
    target.mPropertyManagementTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.PropertyManagementTv, "field 'mPropertyManagementTv'"), R.id.PropertyManagementTv, "field 'mPropertyManagementTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, so the fragment holds no views after its view is destroyed.
    // Any field added to bind needs a matching line here.
    target.mUserPictureMenu = null;
    target.mUriRl = null;
    target.mQrScanRl = null;
    target.mBookingRecord = null;
    target.mContactUs = null;
    target.mSetting = null;
    target.mLogout = null;
    target.mSettingsLl = null;
    target.mLogoutLl = null;
    target.mPropertyManagementTv = null;
  }
}
