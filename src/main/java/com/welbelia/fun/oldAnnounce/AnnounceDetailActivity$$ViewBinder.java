/*
 * Binds the eight view fields of AnnounceDetailActivity from its layout and clears them again.
 * bind looks up each id with findRequiredView, which throws if the view is missing, then casts it
 * to the field's declared type. unbind sets every one of those fields back to null so the target
 * stops holding the views. The activity calls ButterKnife.bind(this) right after setContentView,
 * so the inflated layout must already contain every id listed here.
 */
package com.welbelia.fun.oldAnnounce;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.welbelia.fun.appPage.view.widget.AppPageWebview;
import com.github.barteksc.pdfviewer.PDFView;

public class AnnounceDetailActivity$$ViewBinder<T extends AnnounceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field description passed with each id only feeds the error message when a lookup or
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_announce_title_bar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar_announce_title_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.viewAnimator_announce_fragment_detail, "field 'mViewAnimator'");
    target.mViewAnimator = (ViewAnimator) finder.castView(view, R.id.viewAnimator_announce_fragment_detail, "field 'mViewAnimator'");
    view = finder.findRequiredView(source, R.id.PDFView_announce_fragment_detail, "field 'mPDFView'");
    target.mPDFView = (PDFView) finder.castView(view, R.id.PDFView_announce_fragment_detail, "field 'mPDFView'");
    view = finder.findRequiredView(source, R.id.webview_announce_fragment_detail, "field 'mWebView'");
    target.mWebView = (AppPageWebview) finder.castView(view, R.id.webview_announce_fragment_detail, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.ShareFileBtn_announce_fragment_detail, "field 'mShareFileBtn'");
    target.mShareFileBtn = (Button) finder.castView(view, R.id.ShareFileBtn_announce_fragment_detail, "field 'mShareFileBtn'");
    // The cast type must match the field's declared type in the activity, here Button, whatever
    // the id suggests.
    view = finder.findRequiredView(source, R.id.StartNowTv, "field 'StartNowTv'");
    target.StartNowTv = (Button) finder.castView(view, R.id.StartNowTv, "field 'StartNowTv'");
    view = finder.findRequiredView(source, R.id.PDFViewEleQuestion_announce_fragment_detail, "field 'PDFViewEleQuestion'");
    target.PDFViewEleQuestion = (PDFView) finder.castView(view, R.id.PDFViewEleQuestion_announce_fragment_detail, "field 'PDFViewEleQuestion'");
    view = finder.findRequiredView(source, R.id.infoTv, "field 'infoTv'");
    target.infoTv = (TextView) finder.castView(view, R.id.infoTv, "field 'infoTv'");
  }

  /**
   * Clears exactly the fields that bind assigns; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mViewAnimator = null;
    target.mPDFView = null;
    target.mWebView = null;
    target.mShareFileBtn = null;
    target.StartNowTv = null;
    target.PDFViewEleQuestion = null;
    target.infoTv = null;
  }
}
