/*
 * Stand-in for android-pdf-viewer's ScrollHandle, which no registry serves here. The PDFView
 * stand-in does not scroll, so the handle needs no members.
 */
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
