/*
 * Stand-in for android-pdf-viewer's OnLoadCompleteListener, which no registry serves here:
 * called by PDFView's load() with the page count.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
