/*
 * Stand-in for android-pdf-viewer's OnPageChangeListener, which no registry serves here.
 * The PDFView stand-in shows no pages, so it never calls it.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
