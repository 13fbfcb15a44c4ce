/*
 * Holds one notice type or one notice. The capitalized field names match the keys of the server
 * reply that fills them. Most fields are read-only after parsing. The exceptions are the local PDF
 * path and the two questionnaire fields, which AnnounceDataModel sets through the setters after
 * extra requests.
 */
package com.welbelia.AnnounceModule.model.bean;

import android.net.Uri;

/** A notice type (list of types) or a notice (list and detail), as the server sends them. */
public class AnnounceBean implements AnnounceInterface {
    /**
     * These are the ContentType codes. AnnounceDetailPresenter maps each one to a view callback
     * and sends any other value to showNoAnnounceUi.
     */
    public static final int CONTENT_PDF = 1, CONTENT_HTML = 2, CONTENT_URL = 3, CONTENT_PICTURE = 4, CONTENT_QUESTIONNAIRE = 5;

    private long AnnounceType;
    private String AnnounceTypeName;
    private long NoticeId;
    private String Title;
    private String AddTime;
    /**
     * This is 0 when the reply omits the key, and 0 matches none of the CONTENT_ codes.
     */
    private int ContentType;
    private String MobileContent;
    private String WebContent;
    private String PdfFileName;
    private boolean CanSendEmail;
    private int PointIdType;
    /**
     * The codes are 0 for not submitted, 1 for this user and 2 for this user's unit. The field is
     * overwritten by setQuestionnaireState.
     */
    private int Submitted;
    /**
     * It is transient so Gson neither reads nor writes it. It stays null unless a PDF was saved
     * for this notice.
     */
    private transient Uri mDownloadPdfFilePath;

    public long getAnnounceType() {
        return AnnounceType;
    }

    public String getAnnounceTypeName() {
        return AnnounceTypeName;
    }

    @Override
    public long getNoticeId() {
        return NoticeId;
    }

    @Override
    public String getTitle() {
        return Title;
    }

    public String getAddTime() {
        return AddTime;
    }

    public int getContentType() {
        return ContentType;
    }

    @Override
    public String getMobileContent() {
        return MobileContent;
    }

    @Override
    public String getWebContent() {
        return WebContent;
    }

    /** Empty when the notice has no PDF. */
    public String getPdfFileName() {
        return PdfFileName;
    }

    @Override
    public boolean isCanSendEmail() {
        return CanSendEmail;
    }

    @Override
    public Uri getDownloadPdfFilePath() {
        return mDownloadPdfFilePath;
    }

    public void setDownloadPdfFilePath(Uri downloadPdfFilePath) {
        mDownloadPdfFilePath = downloadPdfFilePath;
    }

    @Override
    public int getPointIdType() {
        return PointIdType;
    }

    @Override
    public int getSubmitted() {
        return Submitted;
    }

    /** Takes the questionnaire state of the user from a GetQuestionnaireState reply. */
    public void setQuestionnaireState(AnnounceBean state) {
        PointIdType = state.PointIdType;
        Submitted = state.Submitted;
    }
}
