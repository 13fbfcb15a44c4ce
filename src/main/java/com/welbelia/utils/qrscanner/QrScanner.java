package com.welbelia.utils.qrscanner;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.CancellationException;

import rx.Observable;
import rx.functions.Func1;
import rx_activity_result.Result;
import rx_activity_result.RxActivityResult;

/** Starts the scanner page for a result; the activity must be a FragmentActivity. */
public class QrScanner {

    /**
     * Emits the scanned text once; leaving the scanner without a code errors with
     * CancellationException.
     *
     * @param needResult whether the caller wants the text back (it always gets it)
     */
    public static Observable<String> start(Activity activity, boolean needResult) {
        Intent intent = new Intent(activity, QrScannerActivity.class);
        return RxActivityResult.on(activity).startIntent(intent).map(new Func1<Result<Activity>, String>() {
            @Override
            public String call(Result<Activity> result) {
                Intent data = result.data();
                if (result.resultCode() != Activity.RESULT_OK || data == null || data.getStringExtra(QrScannerActivity.EXTRA_RESULT) == null) {
                    throw new CancellationException("QR scan cancelled");
                }
                return data.getStringExtra(QrScannerActivity.EXTRA_RESULT);
            }
        });
    }
}
