/*
 * Stand-in for android-pdf-viewer's PDFView, which no registry serves here. A renderer is not rebuilt:
 * the view draws nothing; load() counts the document's pages with android.graphics.pdf.PdfRenderer
 * (0 when it cannot) and reports them to the load listener. No metadata or bookmarks are read.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.util.Collections;
import java.util.List;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fitToWidth() {
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return Collections.emptyList();
    }

    public class Configurator {
        private final Uri mUri;
        private OnLoadCompleteListener mOnLoad;

        Configurator(Uri uri) {
            mUri = uri;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            mOnLoad = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            return this;
        }

        public void load() {
            int pages;
            // the renderer closes the descriptor too; closing it twice is harmless
            try (ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(mUri, "r")) {
                PdfRenderer renderer = new PdfRenderer(fd);
                pages = renderer.getPageCount();
                renderer.close();
            } catch (Exception e) {
                pages = 0;
            }
            if (mOnLoad != null) {
                mOnLoad.loadComplete(pages);
            }
        }
    }
}
