/*
 * startQrScanner opens the scanner and routes each scanned string; when the caller is not an
 * AppBaseActivity, even a link is shown here as plain text.
 */
package com.welbelia.basic.fun.qrScanner.view.page;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.utils.qrscanner.QrScanner;
import com.welbelia.utils.resource.L;
import com.welbelia.wheelock.oasis.R;

import rx.functions.Action1;

/**
 * Scans a QR code: an app or web link opens through the scanning page's app-URI router, any other
 * text is shown on this page.
 */
public class QrCodeResultActivity extends PlainPageActivity {
    private static final String EXTRA_RESULT = "EXTRA_RESULT";

    public static void startQrScanner(final Activity activity) {
        QrScanner.start(activity, true).subscribe(new Action1<String>() {
            @Override
            public void call(String text) {
                String scheme = Uri.parse(text.trim()).getScheme();
                // matches tests the whole scheme, so "apps" or "httpx" go to this page.
                if (activity instanceof AppBaseActivity && scheme != null && scheme.toLowerCase().matches("app|https?")) {
                    ((AppBaseActivity) activity).getAppPageStarterPresenter().startAppPage(text, "qrScanner");
                } else {
                    launch(activity, new Intent(activity, QrCodeResultActivity.class).putExtra(EXTRA_RESULT, text));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A scan that ends in an error is only logged; no page opens.
                L.e("QrCodeResultActivity", "no code scanned: " + throwable);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the text is null.
        showPage(getString(R.string.shell_qr_result), getIntent().getStringExtra(EXTRA_RESULT));
    }
}
