package com.welbelia.utils.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A configured WebView (JavaScript, DOM storage) in a frame. It reports each finished page's
 * title and URL, and answers a page's file input through startActivityForResult on its activity.
 * Subclasses take links over in overrideUrlLoading and the file choice in chooseFiles.
 */
public class CaBaseWebview extends FrameLayout {
    protected static final int REQUEST_CODE_OPEN_FILE = 0x3f1;
    private final WebView mWebView;
    private CaBaseWebviewListener mCaBaseWebviewListener;
    private ValueCallback<Uri[]> mFilePathCallback;

    public CaBaseWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return overrideUrlLoading(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mCaBaseWebviewListener != null) {
                    String title = view.getTitle();
                    mCaBaseWebviewListener.onPageFinished(title == null ? "" : title, url);
                }
            }
        });
        mWebView.setWebChromeClient(new ChromeClient());
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setCaBaseWebviewListener(CaBaseWebviewListener listener) {
        mCaBaseWebviewListener = listener;
    }

    public void setZoomable(boolean zoomable) {
        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(zoomable);
        settings.setBuiltInZoomControls(zoomable);
        settings.setDisplayZoomControls(false);
    }

    public void loadUrl(Uri uri) {
        mWebView.loadUrl(uri.toString());
    }

    public void loadHtmlContent(String html) {
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** @return false when there is no page to go back to. */
    public boolean goBack() {
        if (!mWebView.canGoBack()) {
            return false;
        }
        mWebView.goBack();
        return true;
    }

    /**
     * Hands a file-chooser result to the page.
     *
     * @return true when the result was not the file chooser's, so the caller passes it on.
     */
    public boolean onOpenFileActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_OPEN_FILE || mFilePathCallback == null) {
            return true;
        }
        receiveFiles(parseResult(resultCode, data));
        return false;
    }

    /** The chosen files (FileChooserParams.parseResult needs the system WebView, which may be absent). */
    private static Uri[] parseResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            Uri[] uris = new Uri[clip.getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = clip.getItemAt(i).getUri();
            }
            return uris;
        }
        return data.getData() == null ? null : new Uri[]{data.getData()};
    }

    /** @return true when the link is taken over and the WebView must not load it. */
    protected boolean overrideUrlLoading(String url) {
        return false;
    }

    protected void chooseFiles(WebChromeClient.FileChooserParams params) {
        try {
            ((Activity) getContext()).startActivityForResult(params.createIntent(), REQUEST_CODE_OPEN_FILE);
        } catch (ActivityNotFoundException e) {
            receiveFiles(null);
        }
    }

    /** Gives the page its chosen files; null means none. */
    protected void receiveFiles(Uri[] uris) {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(uris);
            mFilePathCallback = null;
        }
    }

    protected class ChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            receiveFiles(null);
            mFilePathCallback = filePathCallback;
            chooseFiles(params);
            return true;
        }
    }

    public interface CaBaseWebviewListener {
        void onPageFinished(String title, String url);
    }
}
