/*
 * Copies view references from a layout into the package-level widget fields of a HomeFragment and
 * clears them again. bind looks up each view by its resource id under source, casts it to the
 * field's declared type and assigns it. unbind sets the same fields back to null. HomeFragment
 * calls ButterKnife.bind before it touches any of these fields and ButterKnife.unbind when its
 * view is destroyed, and those calls reach these two methods. Both methods list the same fields,
 * so a new field in HomeFragment needs a lookup in bind and a reset in unbind.
 */
package com.welbelia.basic.fun.main.view.page;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbelia.wheelock.oasis.R;

/**
 * T is bounded by HomeFragment so the binder can write its fields directly. That works only
 * because the fields have package access and this class sits in the same package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing under source, findRequiredView fails with the
   * quoted field text in its message. Binding then stops at the first missing view and later
   * fields stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it only carries the found view from findRequiredView to castView or
    // straight to the field.
    View view;
    // The description string names the target field, so a failed lookup or cast points at that
    // field; keep it in step if a field is renamed.
    view = finder.findRequiredView(source, R.id.ConstraintLayout_main_fragment_home, "field 'mConstraintLayout'");
    // castView checks the view against the field's type, so changing the widget type in the layout
    // without changing the field fails here at bind time instead of later at use.
    target.mConstraintLayout = (ConstraintLayout) finder.castView(view, R.id.ConstraintLayout_main_fragment_home, "field 'mConstraintLayout'");
    view = finder.findRequiredView(source, R.id.mainUpIv_main_fragment_home, "field 'mainUpIv'");
    target.mainUpIv = (ImageView) finder.castView(view, R.id.mainUpIv_main_fragment_home, "field 'mainUpIv'");
    view = finder.findRequiredView(source, R.id.WorkShopTv_main_fragment_home, "field 'mWorkShopTv'");
    target.mWorkShopTv = (TextView) finder.castView(view, R.id.WorkShopTv_main_fragment_home, "field 'mWorkShopTv'");
    view = finder.findRequiredView(source, R.id.SwitchMenuView, "field 'mSwitchMenuView'");
    // No cast here because the field is a plain View; the fragment only sets a click listener on
    // it, so any widget type in the layout is accepted.
    target.mSwitchMenuView = view;
    view = finder.findRequiredView(source, R.id.PropertyManagementTv, "field 'mPropertyManagementTv'");
    target.mPropertyManagementTv = (TextView) finder.castView(view, R.id.PropertyManagementTv, "field 'mPropertyManagementTv'");
    view = finder.findRequiredView(source, R.id.estatesInfoChiTv_main_fragment_home, "field 'mEstatesInfoChiTv'");
    target.mEstatesInfoChiTv = (TextView) finder.castView(view, R.id.estatesInfoChiTv_main_fragment_home, "field 'mEstatesInfoChiTv'");
    view = finder.findRequiredView(source, R.id.clubhouseBookingChiTv_main_fragment_home, "field 'mClubhouseBookingChiTv'");
    target.mClubhouseBookingChiTv = (TextView) finder.castView(view, R.id.clubhouseBookingChiTv_main_fragment_home, "field 'mClubhouseBookingChiTv'");
    view = finder.findRequiredView(source, R.id.easyLivingLl_main_fragment_home, "field 'mEasyLivingLl'");
    target.mEasyLivingLl = (LinearLayout) finder.castView(view, R.id.easyLivingLl_main_fragment_home, "field 'mEasyLivingLl'");
    view = finder.findRequiredView(source, R.id.easyLivingChiTv_main_fragment_home, "field 'mEasyLivingChiTv'");
    target.mEasyLivingChiTv = (TextView) finder.castView(view, R.id.easyLivingChiTv_main_fragment_home, "field 'mEasyLivingChiTv'");
    view = finder.findRequiredView(source, R.id.goShopLl_main_fragment_home, "field 'mGoShopLl'");
    target.mGoShopLl = (LinearLayout) finder.castView(view, R.id.goShopLl_main_fragment_home, "field 'mGoShopLl'");
    view = finder.findRequiredView(source, R.id.goShopChiTv_main_fragment_home, "field 'mGoShopChiTv'");
    target.mGoShopChiTv = (TextView) finder.castView(view, R.id.goShopChiTv_main_fragment_home, "field 'mGoShopChiTv'");
    view = finder.findRequiredView(source, R.id.d1ShopLl_main_fragment_home, "field 'mD1ShopLl'");
    target.mD1ShopLl = (LinearLayout) finder.castView(view, R.id.d1ShopLl_main_fragment_home, "field 'mD1ShopLl'");
    view = finder.findRequiredView(source, R.id.d1ShopChiTv_main_fragment_home, "field 'mD1ShopChiTv'");
    target.mD1ShopChiTv = (TextView) finder.castView(view, R.id.d1ShopChiTv_main_fragment_home, "field 'mD1ShopChiTv'");
    view = finder.findRequiredView(source, R.id.serviceLl_main_fragment_home, "field 'mServiceLl'");
    target.mServiceLl = (LinearLayout) finder.castView(view, R.id.serviceLl_main_fragment_home, "field 'mServiceLl'");
    view = finder.findRequiredView(source, R.id.serviceChiTv_main_fragment_home, "field 'mServiceChiTv'");
    target.mServiceChiTv = (TextView) finder.castView(view, R.id.serviceChiTv_main_fragment_home, "field 'mServiceChiTv'");
    // These ids carry a left-menu suffix, unlike most others, yet they are looked up under the
    // same source, so the menu content must sit inside the hierarchy passed in as source.
    view = finder.findRequiredView(source, R.id.HandoverAppointmentTv_main_fragment_left_menu, "field 'mHandoverAppointmentTv'");
    target.mHandoverAppointmentTv = (TextView) finder.castView(view, R.id.HandoverAppointmentTv_main_fragment_left_menu, "field 'mHandoverAppointmentTv'");
    view = finder.findRequiredView(source, R.id.FollowUpListTv_main_fragment_left_menu, "field 'mFollowUpListTv'");
    target.mFollowUpListTv = (TextView) finder.castView(view, R.id.FollowUpListTv_main_fragment_left_menu, "field 'mFollowUpListTv'");
    view = finder.findRequiredView(source, R.id.ll_main_fragment, "field 'mMenuLayout'");
    target.mMenuLayout = (LinearLayout) finder.castView(view, R.id.ll_main_fragment, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.HandoverAppointmentCv_main_fragment_left_menu, "field 'mHandoverAppointmentCv'");
    target.mHandoverAppointmentCv = (LinearLayout) finder.castView(view, R.id.HandoverAppointmentCv_main_fragment_left_menu, "field 'mHandoverAppointmentCv'");
    view = finder.findRequiredView(source, R.id.FollowUpListCv_main_fragment_left_menu, "field 'mFollowUpListCv'");
    target.mFollowUpListCv = (LinearLayout) finder.castView(view, R.id.FollowUpListCv_main_fragment_left_menu, "field 'mFollowUpListCv'");
    view = finder.findRequiredView(source, R.id.clubhouseBookingCv_main_fragment_home, "field 'mClubhouseBookingCv'");
    target.mClubhouseBookingCv = (LinearLayout) finder.castView(view, R.id.clubhouseBookingCv_main_fragment_home, "field 'mClubhouseBookingCv'");
    view = finder.findRequiredView(source, R.id.estatesInfoCv_main_fragment_home, "field 'mEstatesInfoCv'");
    target.mEstatesInfoCv = (LinearLayout) finder.castView(view, R.id.estatesInfoCv_main_fragment_home, "field 'mEstatesInfoCv'");
    view = finder.findRequiredView(source, R.id.VisitorParkingCv_main_fragment_home, "field 'mVisitorParkingCv'");
    target.mVisitorParkingCv = (LinearLayout) finder.castView(view, R.id.VisitorParkingCv_main_fragment_home, "field 'mVisitorParkingCv'");
    view = finder.findRequiredView(source, R.id.InterestClassLl_main_fragment_home, "field 'mInterestClassLl'");
    target.mInterestClassLl = (LinearLayout) finder.castView(view, R.id.InterestClassLl_main_fragment_home, "field 'mInterestClassLl'");
    view = finder.findRequiredView(source, R.id.BikeParkingCv_main_fragment_home, "field 'mBikeParkingCv'");
    target.mBikeParkingCv = (LinearLayout) finder.castView(view, R.id.BikeParkingCv_main_fragment_home, "field 'mBikeParkingCv'");
    view = finder.findRequiredView(source, R.id.Borrow_ReturnLl_main_fragment_home, "field 'mBorrowReturnLl'");
    target.mBorrowReturnLl = (LinearLayout) finder.castView(view, R.id.Borrow_ReturnLl_main_fragment_home, "field 'mBorrowReturnLl'");
    view = finder.findRequiredView(source, R.id.CarLiftIv_main_layout_home, "field 'mCarLiftIv'");
    target.mCarLiftIv = (ImageView) finder.castView(view, R.id.CarLiftIv_main_layout_home, "field 'mCarLiftIv'");
    // The four badge images use ids without a layout suffix; whatever view has these ids under
    // source is picked up, so the ids must be unique within that hierarchy.
    view = finder.findRequiredView(source, R.id.service_iv, "field 'service_iv'");
    target.service_iv = (ImageView) finder.castView(view, R.id.service_iv, "field 'service_iv'");
    view = finder.findRequiredView(source, R.id.d1Shop_iv, "field 'd1Shop_iv'");
    target.d1Shop_iv = (ImageView) finder.castView(view, R.id.d1Shop_iv, "field 'd1Shop_iv'");
    view = finder.findRequiredView(source, R.id.goShop_iv, "field 'goShop_iv'");
    target.goShop_iv = (ImageView) finder.castView(view, R.id.goShop_iv, "field 'goShop_iv'");
    view = finder.findRequiredView(source, R.id.basic_life_iv, "field 'basic_life_iv'");
    target.basic_life_iv = (ImageView) finder.castView(view, R.id.basic_life_iv, "field 'basic_life_iv'");
    view = finder.findRequiredView(source, R.id.llGOItem_1, "field 'llGOItem_1'");
    // Like the switch view, both items are kept as plain View because the fragment only toggles
    // their visibility.
    target.llGOItem_1 = view;
    view = finder.findRequiredView(source, R.id.llGOItem_2, "field 'llGOItem_2'");
    target.llGOItem_2 = view;
  }

  /**
   * Nulls every field that bind set, in the same order, so the fragment no longer holds references
   * into the destroyed hierarchy; no view itself is changed, only the fields.
   */
  @Override
  public void unbind(T target) {
    target.mConstraintLayout = null;
    target.mainUpIv = null;
    target.mWorkShopTv = null;
    target.mSwitchMenuView = null;
    target.mPropertyManagementTv = null;
    target.mEstatesInfoChiTv = null;
    target.mClubhouseBookingChiTv = null;
    target.mEasyLivingLl = null;
    target.mEasyLivingChiTv = null;
    target.mGoShopLl = null;
    target.mGoShopChiTv = null;
    target.mD1ShopLl = null;
    target.mD1ShopChiTv = null;
    target.mServiceLl = null;
    target.mServiceChiTv = null;
    target.mHandoverAppointmentTv = null;
    target.mFollowUpListTv = null;
    target.mMenuLayout = null;
    target.mHandoverAppointmentCv = null;
    target.mFollowUpListCv = null;
    target.mClubhouseBookingCv = null;
    target.mEstatesInfoCv = null;
    target.mVisitorParkingCv = null;
    target.mInterestClassLl = null;
    target.mBikeParkingCv = null;
    target.mBorrowReturnLl = null;
    target.mCarLiftIv = null;
    target.service_iv = null;
    target.d1Shop_iv = null;
    target.goShop_iv = null;
    target.basic_life_iv = null;
    target.llGOItem_1 = null;
    target.llGOItem_2 = null;
  }
}
