/*
 * Turns one server method into a cold Observable. Subscribing runs post, which form-encodes the
 * request's args and POSTs them to the base URL plus the method name. The reply text then passes
 * through the optional error-code pre-handler, the parser and the optional validity check, in that
 * order. Every stage's exception becomes the Observable's error. Setters configure the instance
 * and return it, so they can be chained before Observable().
 */
package com.welbelia.utils.mvp.model;

import android.content.Context;
import android.util.Log;

import com.welbelia.utils.serverrequest.HttpRequestable;
import com.welbelia.utils.serverrequest.RequestArg;
import com.welbelia.utils.serverrequest.ServerOption;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One server call as a cold Observable: POST {base url}{method name} with the request's args
 * form-encoded, then the reply text through the error-code pre-handler, the parser and the validity
 * check (invalid data errors with NoSuchElementException). A non-200 reply or an I/O failure errors
 * with an IOException. The work runs on the io scheduler and is delivered on the main thread.
 */
public class ModelSource<T> {
    private static final String TAG = "ModelSource";
    /**
     * Connecting may take up to 15 s and each read may wait up to 30 s before an IOException.
     */
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    private final ServerOption mServerOption;
    private final HttpRequestable mRequest;
    private final Func1<String, T> mParser;
    private Func1<T, Boolean> mIsDataValidFun;
    private Func1<String, String> mPreHandleErrorcodeFunc;
    private boolean mLogRequest;
    private boolean mLogResponse;

    /**
     * The context is not stored or used.
     */
    public ModelSource(Context context, ServerOption serverOption, HttpRequestable request, Func1<String, T> parser) {
        mServerOption = serverOption;
        mRequest = request;
        mParser = parser;
    }

    public ModelSource<T> setIsDataValidFun(Func1<T, Boolean> isDataValidFun) {
        mIsDataValidFun = isDataValidFun;
        return this;
    }

    public ModelSource<T> setPreHandleErrorcodeFunc(Func1<String, String> preHandleErrorcodeFunc) {
        mPreHandleErrorcodeFunc = preHandleErrorcodeFunc;
        return this;
    }

    public ModelSource<T> setLogMode(boolean logRequest, boolean logResponse) {
        mLogRequest = logRequest;
        mLogResponse = logResponse;
        return this;
    }

    /** The mode does not change the request. */
    public ModelSource<T> setMode(int mode) {
        return this;
    }

    public Observable<T> Observable() {
        // fromCallable defers the work until subscribe, and each subscription makes a fresh POST.
        return rx.Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                String text = post();
                if (mPreHandleErrorcodeFunc != null) {
                    // The pre-handler sees the raw text before parsing, so an error code surfaces
                    // as its own exception rather than as a parse failure.
                    text = mPreHandleErrorcodeFunc.call(text);
                }
                T data = mParser.call(text);
                // A null or false result from the check both count as invalid.
                if (mIsDataValidFun != null && !Boolean.TRUE.equals(mIsDataValidFun.call(data))) {
                    throw new NoSuchElementException("no valid data from " + mRequest.getMethodName());
                }
                return data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private String post() throws IOException {
        StringBuilder body = new StringBuilder();
        RequestArg[] args = mRequest.getHttpRequestArgs();
        // Null args give an empty body, which is still POSTed with a length of zero.
        for (RequestArg arg : args == null ? new RequestArg[0] : args) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Names and values are URL-encoded: name "a b" with value "x&y" becomes "a+b=x%26y"; a
            // null name or value throws NullPointerException.
            body.append(URLEncoder.encode(arg.getName(), "UTF-8")).append('=').append(URLEncoder.encode(arg.getValue(), "UTF-8"));
        }
        // Plain concatenation means the base URL must end with its separator, as in ".../api/"
        // plus "Login".
        String url = mServerOption.getBaseUrl() + mRequest.getMethodName();
        if (mLogRequest) {
            Log.d(TAG, "POST " + url + " " + body);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // A fixed length sends a Content-Length header and streams the body without buffering
            // it.
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();
            int code = connection.getResponseCode();
            // Only 200 is accepted; any other code, even 204, errors with an IOException.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            String text = read(connection.getInputStream());
            if (mLogResponse) {
                Log.d(TAG, mRequest.getMethodName() + " -> " + text);
            }
            return text;
        } finally {
            // Disconnecting in finally releases the connection on success and on every throw.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The stream is read in 8 KB chunks until read returns -1.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            // Decoding only after all bytes are collected keeps a multibyte character that is
            // split across two chunks intact.
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
