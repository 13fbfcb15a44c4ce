package com.welbelia.AnnounceModule.view.inter;

import com.welbelia.AnnounceModule.model.bean.AnnounceInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.utils.mvp.BaseView;

/** Shows one notice, by its content type. */
public interface AnnounceDetailView<U> extends BaseView, UserBadAuthorityView<U> {
    void showLoadingAnnounceUi();

    void showAnnounceDetailTitle(String announceTitle);

    void showPdf(AnnounceInterface announce);

    void showAnnounceHtmlUi(AnnounceInterface announce);

    void showAnnounceUrlUi(AnnounceInterface announce);

    void showAnnouncePictureUi(AnnounceInterface announce);

    /** A questionnaire with its PDF. */
    void showAnnounceEleQuestionUi(AnnounceInterface announce);

    /** A questionnaire without a PDF. */
    void showAnnounceEleQuestionEmptyPDFUi(AnnounceInterface announce);

    void showNoAnnounceUi(long noticeId);
}
