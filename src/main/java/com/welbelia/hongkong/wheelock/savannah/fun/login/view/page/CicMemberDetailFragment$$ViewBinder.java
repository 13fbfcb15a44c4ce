/*
 * Binds the six views that the member detail fragment needs, by resource id, into its fields, and
 * clears those fields again. bind looks up each id with findRequiredView and then casts the view
 * to the field's declared type. unbind sets the same six fields to null so the fragment no longer
 * holds its old views.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.welbelia.wheelock.oasis.R;

public class CicMemberDetailFragment$$ViewBinder<T extends CicMemberDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is only a label for the error ButterKnife raises when a required
        // id is absent from the inflated layout, so a layout that drops any of these ids fails
        // here at bind time.
        view = finder.findRequiredView(source, R.id.NoTv_personal_center_fragment_cic_member_info, "field 'mNoTv'");
        target.mNoTv = finder.castView(view, R.id.NoTv_personal_center_fragment_cic_member_info, "field 'mNoTv'");
        view = finder.findRequiredView(source, R.id.qrCodeIv_personal_center_fragment_cic_member_info, "field 'mQrCodeIv'");
        target.mQrCodeIv = finder.castView(view, R.id.qrCodeIv_personal_center_fragment_cic_member_info, "field 'mQrCodeIv'");
        view = finder.findRequiredView(source, R.id.member_ic_card, "field 'mMemberEcard'");
        target.mMemberEcard = finder.castView(view, R.id.member_ic_card, "field 'mMemberEcard'");
        view = finder.findRequiredView(source, R.id.emptyTv_personal_center_fragment_cic_member_info, "field 'mEmptyTv'");
        target.mEmptyTv = finder.castView(view, R.id.emptyTv_personal_center_fragment_cic_member_info, "field 'mEmptyTv'");
        view = finder.findRequiredView(source, R.id.failTv_personal_center_fragment_cic_member_info, "field 'mFailTv'");
        target.mFailTv = finder.castView(view, R.id.failTv_personal_center_fragment_cic_member_info, "field 'mFailTv'");
        view = finder.findRequiredView(source, R.id.viewAnimator_personal_center_fragment_cic_member_info, "field 'mViewAnimator'");
        target.mViewAnimator = finder.castView(view, R.id.viewAnimator_personal_center_fragment_cic_member_info, "field 'mViewAnimator'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields assigned in bind are cleared here; listeners and other state on the
        // views are left alone.
        target.mNoTv = null;
        target.mQrCodeIv = null;
        target.mMemberEcard = null;
        target.mEmptyTv = null;
        target.mFailTv = null;
        target.mViewAnimator = null;
    }
}
