/*
 * Loads one notice and routes it to a single view callback. checkAndSelectAnnounceItem shows the
 * loading UI, subscribes to the detail stream with the view's optional user, and keeps the
 * subscription. On success, show sets the title and then picks one content callback from
 * contentTypeOf. On failure it shows the error and the no-notice UI. The mUseContentFormat flag
 * decides whether the kind comes from the server's ContentType or is inferred from which content
 * fields are filled.
 */
package com.welbelia.AnnounceModule.presenter;

import android.text.TextUtils;

import com.welbelia.AnnounceModule.model.AnnounceDataModel;
import com.welbelia.AnnounceModule.model.bean.AnnounceBean;
import com.welbelia.AnnounceModule.view.inter.AnnounceDetailView;
import com.welbelia.utils.mvp.RxPresenter;
import com.welbelia.utils.serverrequest.UserJsonRequest;

import rx.functions.Action1;

/** Loads one notice and hands it to the view callback of its content type. */
public class AnnounceDetailPresenter<V extends AnnounceDetailView> extends RxPresenter<V> {
    /**
     * The default is false, so the server's ContentType decides until the setter is called.
     */
    private boolean mUseContentFormat;

    /** true: the kind is told by the content itself (form URL, PDF, http link); false: by the ContentType the server sends. */
    public void setUseContentFormatOrType(boolean useContentFormat) {
        mUseContentFormat = useContentFormat;
    }

    /** A notice that cannot be loaded gets showNoAnnounceUi. */
    public void checkAndSelectAnnounceItem(final long noticeId, int pageIndex) {
        // Without a view no request is made and the loading UI is not shown.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoadingAnnounceUi();
        keep(AnnounceDataModel.getAnnounceDetailObservable(UserJsonRequest.optionalUser(getView()), noticeId)
                .subscribe(new Action1<AnnounceBean>() {
                    @Override
                    public void call(AnnounceBean notice) {
                        // The view can detach while the requests run, so it is checked again
                        // before use.
                        if (isViewAttached()) {
                            show(getView(), notice);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            showError(throwable);
                            // This is also reached when a notice with a PDF fails to download or
                            // save, since that failure ends the detail stream.
                            getView().showNoAnnounceUi(noticeId);
                        }
                    }
                }));
    }

    private void show(V view, AnnounceBean notice) {
        view.showAnnounceDetailTitle(notice.getTitle());
        // For example, ContentType 3 calls showAnnounceUrlUi, while 0 or 9 falls to
        // showNoAnnounceUi.
        switch (contentTypeOf(notice)) {
            case AnnounceBean.CONTENT_PDF:
                view.showPdf(notice);
                break;
            case AnnounceBean.CONTENT_HTML:
                view.showAnnounceHtmlUi(notice);
                break;
            case AnnounceBean.CONTENT_URL:
                view.showAnnounceUrlUi(notice);
                break;
            case AnnounceBean.CONTENT_PICTURE:
                view.showAnnouncePictureUi(notice);
                break;
            case AnnounceBean.CONTENT_QUESTIONNAIRE:
                // The path is null only when the notice had no PdfFileName, because a failed save
                // errors the stream instead.
                if (notice.getDownloadPdfFilePath() == null) {
                    view.showAnnounceEleQuestionEmptyPDFUi(notice);
                } else {
                    view.showAnnounceEleQuestionUi(notice);
                }
                break;
            // Unknown codes reach this branch, including the 0 of a reply without ContentType.
            default:
                view.showNoAnnounceUi(notice.getNoticeId());
        }
    }

    private int contentTypeOf(AnnounceBean notice) {
        if (!mUseContentFormat) {
            return notice.getContentType();
        }
        if (!TextUtils.isEmpty(notice.getWebContent())) {
            return AnnounceBean.CONTENT_QUESTIONNAIRE;
        }
        if (!TextUtils.isEmpty(notice.getPdfFileName())) {
            return AnnounceBean.CONTENT_PDF;
        }
        return String.valueOf(notice.getMobileContent()).startsWith("http") ? AnnounceBean.CONTENT_URL : AnnounceBean.CONTENT_HTML;
    }
}
