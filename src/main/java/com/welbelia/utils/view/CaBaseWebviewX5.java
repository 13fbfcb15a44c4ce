/*
 * Adds four optional, screen-set listeners on top of CaBaseWebview. A replacement ChromeClient
 * grants page location requests and tells a listener about them. overrideUrlLoading lets only
 * http(s) links load and hands every other link to a listener. chooseFiles picks the route for a
 * page's file input: an Observable image picker when the input accepts images, the screen's own
 * startActivityForResult, or the base activity route. Results reach the page through receiveFiles,
 * and on the two activity routes the screen must also feed the result to onOpenFileActivityResult.
 */
package com.welbelia.utils.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import rx.Observable;
import rx.functions.Action1;

/**
 * The web view of the app's web page (the X5 engine's role, on android.webkit.WebView). Beyond
 * CaBaseWebview it hands links that are not http(s) to a listener, asks for the location
 * permission when a page wants the location, and lets the screen choose files and images.
 */
public class CaBaseWebviewX5 extends CaBaseWebview {
    private OverrideNotHttpUrlLoadingListener mOverrideNotHttpUrlLoadingListener;
    private LocationPermissionsListener mLocationPermissionsListener;
    private OpenFileListener mOpenFileListener;
    private PickImageListener mPickImageListener;

    public CaBaseWebviewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns on the page's geolocation API; the prompt callback below handles the requests it
        // produces.
        getWebView().getSettings().setGeolocationEnabled(true);
        // This replaces the chrome client the super constructor installed. Because it subclasses
        // ChromeClient, onShowFileChooser still runs and calls the chooseFiles override below.
        getWebView().setWebChromeClient(new ChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The listener is only notified. The grant below happens whether a listener is set
                // or not.
                if (mLocationPermissionsListener != null) {
                    mLocationPermissionsListener.onLocationPermissions();
                }
                // The arguments are allow=true and retain=false, so each grant covers only this
                // request and the prompt comes back the next time.
                callback.invoke(origin, true, false);
            }
        });
    }

    public void setOverrideNotHttpUrlLoadingListener(OverrideNotHttpUrlLoadingListener listener) {
        mOverrideNotHttpUrlLoadingListener = listener;
    }

    public void setOnLocationPermissionsListener(LocationPermissionsListener listener) {
        mLocationPermissionsListener = listener;
    }

    /**
     * Returns this so the call can be chained.
     */
    public CaBaseWebviewX5 setOpenFileActivityResultListener(OpenFileListener listener) {
        mOpenFileListener = listener;
        return this;
    }

    public void setPickImageListener(PickImageListener listener) {
        mPickImageListener = listener;
    }

    @Override
    protected boolean overrideUrlLoading(String url) {
        // For example, "tel:12345" is not http(s), so it goes to the listener and true keeps the
        // WebView from loading it.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        if (mOverrideNotHttpUrlLoadingListener != null) {
            mOverrideNotHttpUrlLoadingListener.overrideNotHttpUrlLoading(url);
        }
        // This returns true even when no listener is set, so such links are dropped rather than
        // loaded.
        return true;
    }

    @Override
    protected void chooseFiles(WebChromeClient.FileChooserParams params) {
        // Image picking takes precedence over OpenFileListener when both are set and any accept
        // type begins with "image/".
        if (mPickImageListener != null && acceptsImages(params)) {
            // The first array or error settles the page's pending callback. receiveFiles then
            // clears it, so a later emission reaches nothing unless a new chooser is open.
            mPickImageListener.getOpenImagePickerActivity().subscribe(new Action1<Uri[]>() {
                @Override
                public void call(Uri[] uris) {
                    receiveFiles(uris);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    receiveFiles(null);
                }
            });
        } else if (mOpenFileListener != null) {
            // The page's callback stays pending until the screen passes its activity result to
            // onOpenFileActivityResult with this request code.
            mOpenFileListener.startActivityForResult(params.createIntent(), REQUEST_CODE_OPEN_FILE);
        } else {
            super.chooseFiles(params);
        }
    }

    private static boolean acceptsImages(WebChromeClient.FileChooserParams params) {
        for (String type : params.getAcceptTypes()) {
            if (type.startsWith("image/")) {
                return true;
            }
        }
        return false;
    }

    public interface OverrideNotHttpUrlLoadingListener {
        void overrideNotHttpUrlLoading(String url);
    }

    public interface LocationPermissionsListener {
        void onLocationPermissions();
    }

    public interface OpenFileListener {
        void startActivityForResult(Intent intent, int requestCode);
    }

    public interface PickImageListener {
        Observable<Uri[]> getOpenImagePickerActivity();
    }
}
