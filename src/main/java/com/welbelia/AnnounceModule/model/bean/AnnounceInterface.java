package com.welbelia.AnnounceModule.model.bean;

import android.net.Uri;

/** One notice as the detail page shows it. */
public interface AnnounceInterface {
    long getNoticeId();

    String getTitle();

    /** HTML for an HTML notice, the page URL for a URL notice. */
    String getMobileContent();

    /** The questionnaire form's URL. */
    String getWebContent();

    boolean isCanSendEmail();

    /** The local copy of the notice's PDF. */
    Uri getDownloadPdfFilePath();

    /** 1: one answer per user, 2: one per unit. */
    int getPointIdType();

    /** 0: not submitted, 1: submitted by this user, 2: by this user's unit. */
    int getSubmitted();
}
