/*
 * Stand-in for android-pdf-viewer's DefaultScrollHandle, which no registry serves here.
 * The PDFView stand-in does not scroll, so the handle shows nothing.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
