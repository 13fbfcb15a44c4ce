/*
 * Downloads the PDF named by the launch intent into the directory PdfViewerHelper gives, on an
 * RxJava io thread, then on the main thread renders each page to a screen-wide bitmap stacked in a
 * vertical list. The status line shows the loading text, then the file's path, or a failure text
 * when the download errors. The subscription made in onCreate is the one onDestroy releases, so
 * results arriving after the screen is destroyed do not reach its views.
 */
package com.welbelia.utils.pdfViewer.view.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbelia.Module.moduleImpl.view.base.CaBaseActivity;
import com.welbelia.utils.pdfViewer.PdfViewerHelper;
import com.welbelia.wheelock.oasis.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Downloads a PDF into the cache and shows its pages (android.graphics.pdf.PdfRenderer), or,
 * where no page can be rendered, the downloaded file's path under the title.
 */
public class PdfViewerActivity extends CaBaseActivity {
    /**
     * Intent keys that start writes and onCreate reads back.
     */
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_PDF_URL = "EXTRA_PDF_URL";
    private TextView mStatusTv;
    private LinearLayout mPagesLl;
    /**
     * Kept only so onDestroy can drop the download's result callbacks.
     */
    private Subscription mDownloadSubscription;

    public static void start(Context context, String title, String pdfUrl) {
        // launch comes from CaBaseActivity; the title and URL travel as extras.
        launch(context, new Intent(context, PdfViewerActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_PDF_URL, pdfUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_pdf_viewer);
        ((TextView) findViewById(R.id.core_pdf_title_tv)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        mStatusTv = (TextView) findViewById(R.id.core_pdf_status_tv);
        mPagesLl = (LinearLayout) findViewById(R.id.core_pdf_pages_ll);
        mStatusTv.setText(R.string.core_pdf_loading);

        final String pdfUrl = getIntent().getStringExtra(EXTRA_PDF_URL);
        // The file name is the URL's String.hashCode in hex, so one URL always maps to one cache
        // file and a later download overwrites it; a null URL hashes the text "null".
        final File file = new File(PdfViewerHelper.getPdfDir(this), Integer.toHexString(String.valueOf(pdfUrl).hashCode()) + ".pdf");
        // download runs off the main thread through subscribeOn(io); any exception it throws
        // reaches the error action, which shows the failure text.
        mDownloadSubscription = Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                download(pdfUrl, file);
                return file;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File pdf) {
                        showPdf(pdf);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mStatusTv.setText(R.string.core_pdf_failed);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before the super call keeps the callbacks from touching views of a
        // finished activity.
        mDownloadSubscription.unsubscribe();
        super.onDestroy();
    }

    private static void download(String pdfUrl, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
        try {
            // Any status but 200 fails before the body is read, so the error reply is never
            // written into the PDF file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + pdfUrl);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read signals the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Both streams are closed here, before the outer finally disconnects the
                // connection.
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void showPdf(File pdf) {
        // The path is shown first, so it stays on screen when rendering fails.
        mStatusTv.setText(pdf.getPath());
        int width = getResources().getDisplayMetrics().widthPixels;
        // try-with-resources closes the renderer and then the descriptor, also when a page throws.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Height keeps the page's aspect ratio at screen width: a 612x792 page on a
                // 1080-pixel screen gives 1080*792/612 = 1397 after integer division; the two
                // Math.max(1, ...) guards prevent a division by zero and a zero-height bitmap.
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                // Areas the page does not paint then show white instead of transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // A PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                ImageView pageIv = new ImageView(this);
                pageIv.setAdjustViewBounds(true);
                pageIv.setImageBitmap(bitmap);
                mPagesLl.addView(pageIv);
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            // no renderer here: the title and the file stay on screen
            e.printStackTrace();
        }
    }
}
