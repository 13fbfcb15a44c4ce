/*
 * Copies three views from the inflated detail layout into the fragment's package-visible fields,
 * and clears them again. bind looks up each required id in the source and casts it to the field's
 * type, failing with the quoted field name if the view is missing. unbind nulls the same three
 * fields so that no view outlives the fragment's view.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.inboxMsg.view.page;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbelia.wheelock.oasis.R;

public class InboxMsgDetailFragment$$ViewBinder<T extends InboxMsgDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ContentTv_inbox_msg_fragment_detail, "field 'mContentTv'");
        target.mContentTv = finder.castView(view, R.id.ContentTv_inbox_msg_fragment_detail, "field 'mContentTv'");
        view = finder.findRequiredView(source, R.id.AddTimeTv_inbox_msg_fragment_detail, "field 'mAddTimeTv'");
        target.mAddTimeTv = finder.castView(view, R.id.AddTimeTv_inbox_msg_fragment_detail, "field 'mAddTimeTv'");
        view = finder.findRequiredView(source, R.id.checkDetailBtn_inbox_msg_fragment_detail, "field 'mCheckDetailBtn'");
        target.mCheckDetailBtn = finder.castView(view, R.id.checkDetailBtn_inbox_msg_fragment_detail, "field 'mCheckDetailBtn'");
    }

    @Override
    public void unbind(T target) {
        // These are the same three fields that bind sets, so a field added to bind must also be
        // cleared here.
        target.mContentTv = null;
        target.mAddTimeTv = null;
        target.mCheckDetailBtn = null;
    }
}
