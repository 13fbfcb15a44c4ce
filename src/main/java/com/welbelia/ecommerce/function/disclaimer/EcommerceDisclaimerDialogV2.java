/*
 * A dialog with no title that cannot be cancelled, showing disclaimer HTML in a WebView above two
 * debounced buttons. Each button dismisses the dialog first and then reports. Agree calls the
 * lister given to the constructor, and dismiss calls the optional listener added later through
 * setViewDismissLister. The HTML is supplied separately through setContentWeb.
 */
package com.welbelia.ecommerce.function.disclaimer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.welbelia.ecommerce.R;
import com.welbelia.utils.view.OnDebouncedClickListener;

/** The rule HTML of an e-commerce disclaimer; accept goes to the lister, dismiss to the ViewDismissLister. */
public class EcommerceDisclaimerDialogV2 extends Dialog {

    public interface ViewDismissLister {
        void onDismissBtnClick();
    }

    private final WebView mContentWv;
    /**
     * Null until setViewDismissLister is called.
     */
    private ViewDismissLister mViewDismissLister;

    public EcommerceDisclaimerDialogV2(Activity activity, final EcommerceDisclaimerView.ViewLister lister) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay_ec_disclaimer_dialog);
        // Back presses and outside taps can't close it, so only the two buttons end the dialog.
        setCancelable(false);
        mContentWv = findViewById(R.id.contentWv_pay_ec_disclaimer_dialog);
        findViewById(R.id.agreeTv_pay_ec_disclaimer_dialog).setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                lister.onAgreeBtnClick();
            }
        });
        findViewById(R.id.dismissTv_pay_ec_disclaimer_dialog).setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                // Optional: with no listener set, this button only closes the dialog.
                if (mViewDismissLister != null) {
                    mViewDismissLister.onDismissBtnClick();
                }
            }
        });
    }

    public void setContentWeb(String html) {
        // The HTML is loaded as UTF-8 text/html with no base URL and no history URL.
        mContentWv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void setViewDismissLister(ViewDismissLister viewDismissLister) {
        mViewDismissLister = viewDismissLister;
    }
}
