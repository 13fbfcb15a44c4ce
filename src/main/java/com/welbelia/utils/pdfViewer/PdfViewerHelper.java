package com.welbelia.utils.pdfViewer;

import android.content.Context;

import java.io.File;

/** Where the PDF viewer keeps the files it downloads. */
public class PdfViewerHelper {
    private static File sPdfDir;

    public static void init(Context context) {
        sPdfDir = new File(context.getCacheDir(), "pdf");
    }

    /** The download directory, made on first use. */
    public static File getPdfDir(Context context) {
        if (sPdfDir == null) {
            init(context);
        }
        sPdfDir.mkdirs();
        return sPdfDir;
    }
}
