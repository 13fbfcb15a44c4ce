/*
 * Shows a payment web page in an AppPageWebview with a configurable toolbar and an optional
 * payment time limit, and reports the outcome to the caller as an activity result. A caller
 * launches it through start(), which puts the URL, title, toolbar flag and lease time into the
 * intent and returns an Observable of the result. onCreate reads those extras, starts the
 * countdown unless the lease time is -1, sets up the toolbar and loads the URL. After that, the
 * page steers the activity through app-page URIs: marker strings toggle the close icon, back arrow
 * and title bar, the payment-success marker returns RESULT_OK, and any other URI goes to the
 * container app. The close icon returns RESULT_CANCELED, and confirming the timeout dialog returns
 * result code 100.
 */
package com.welbelia.ecommerce.function.e_commerce.pay.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welbelia.ecommerce.R;
import com.welbelia.ecommerce.function.e_commerce.ECommerce;
import com.welbelia.ecommerce.pub.view.base.ECBaseActivity;
import com.welbelia.fun.appPage.view.widget.AppPageWebview;
import com.welbelia.utils.view.CaBaseWebview;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.nostra13.universalimageloader.utils.L;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import rx_activity_result.Result;
import rx_activity_result.RxActivityResult;

/**
 * 消費模塊使用的WebView, 標題欄可配;
 */
public class PayWebViewActivity extends ECBaseActivity {

    public static final String INTENT_GET_WEB_URL = "com.welbelia.cic_hp.intent.get_web_url";
    public static final String INTENT_IF_SHOW_TITLE_BAR = "com.welbelia.cic_hp.intent.if_show_title_bar";

    public static final String INTENT_GET_TITLE = "INTENT_GET_TITLE";
    public static final String INTENT_GET_HTML_CONTENT = "INTENT_GET_HTML_CONTENT";          // html内容

    /**
     * Built on first timeout and reused by later calls to showDialog4TimeOut.
     */
    private AlertDialog mTimeOutDialog;// 支付超时提示
    private boolean isComplete = false;
    /**
     * Kept so onDestroy can stop the countdown.
     */
    private Subscription mCountDownSubscribe;

    private static final String TAG = PayWebViewActivity.class.getSimpleName();

    private AppPageWebview mWebView;
    PubToolBarManager mToolBarManager;

    /**
     * Runs only when the activity handles orientation changes itself. The toolbar is hidden in
     * landscape and shown in portrait, whatever the INTENT_IF_SHOW_TITLE_BAR extra asked for.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mToolBarManager != null) {
            Toolbar toolbar = mToolBarManager.getToolbar();
            if(toolbar != null){
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 切换到横屏
                    toolbar.setVisibility(View.GONE);
                } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // 切换到竖屏
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pub_activity_webview_pay);

        Intent intent = getIntent();
        String title = intent.getStringExtra(INTENT_GET_TITLE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_pub_title_bar);
        // With no LeaseTime extra the default is 1, so a one-second timer still runs. Only -1
        // turns the timer off. Any other value starts it, and 0 completes right after the first
        // tick.
        Long leaseTime = intent.getLongExtra("LeaseTime", 1L);

        if (leaseTime != -1L)
            startCountDownTimer(leaseTime);

        boolean ifShowtitleBar = intent.getBooleanExtra(INTENT_IF_SHOW_TITLE_BAR, true);

        mToolBarManager = new PubToolBarManager(this, toolbar);
        mToolBarManager.init();
        // Shown by default when the extra is absent.
        mToolBarManager.getToolbar().setVisibility(ifShowtitleBar ? View.VISIBLE : View.GONE);

        mToolBarManager.setTitle(title);
        // Back arrow goes through onBackPressed, so it steps back in web history before it closes
        // the page.
        mToolBarManager.setNavigationOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });

        mToolBarManager.clickClosePageImg(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                super.showMethodPathInLogCat();
                // Explicit cancel result, so the caller can tell a user close apart from success
                // or timeout.
                PayWebViewActivity.this.setResult(RESULT_CANCELED);
                finish();
            }
        });


        String urlStr = intent.getStringExtra(INTENT_GET_WEB_URL);

        Log.d("网页网址", "websize URL:" + urlStr);


        mWebView = (AppPageWebview) findViewById(R.id.payWebView);
        mWebView.setZoomable(true);

        // Markers are checked by substring in this order, and only the first match acts. Any URI
        // without a marker is handed to the container app.
        mWebView.setAppPageWebviewListener(new AppPageWebview.AppPageWebviewListener() {
            @Override
            public void startAppPage(String uriStr) {
                L.e("------>","uriString:" + uriStr);
                if (uriStr.contains("common/withoutCloseKey")){
                    mToolBarManager.showClosePageIv(false);
                }else if (uriStr.contains("common/needCloseKey")){
                    mToolBarManager.showClosePageIv(true);
                    // Replaces the earlier close handler. This one finishes without setting a
                    // result, so the caller gets whatever result was set last, or Android's
                    // default RESULT_CANCELED.
                    mToolBarManager.clickClosePageImg(new OnDebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            finish();
                        }
                    });
                }else if (uriStr.contains("common/withoutReturnKey")){
                    mToolBarManager.showBack(false);
                }else if (uriStr.contains("common/needReturnKey")){
                    mToolBarManager.showBack(true);
                    mToolBarManager.setNavigationOnClickListener(new OnDebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            onBackPressed();
                        }
                    });
                }else if (uriStr.contains("common/withoutTitleBar")){
                    mToolBarManager.getToolbar().setVisibility(View.GONE);
                }else if (uriStr.contains("common/needTitleBar")){
                    mToolBarManager.getToolbar().setVisibility(View.VISIBLE);
                }else if (uriStr.contains("common/WebPaymentSuccResult")){
                    // The only path that reports a successful payment.
                    PayWebViewActivity.this.setResult(RESULT_OK);
                    finish();
                }else {
                    ECommerce.getInstance().getEcommerceContainerApp().startAppPage(uriStr);
                }
            }
        });
        // The title is taken from the page only when no title was passed in. The text before the
        // first '|' becomes the title: "Pay|x" gives "Pay". A string made only of '|' splits to an
        // empty array, so the title is left unchanged.
        mWebView.setCaBaseWebviewListener(new CaBaseWebview.CaBaseWebviewListener() {
            @Override
            public void onPageFinished(String url, String lang) {
                if (TextUtils.isEmpty(title)){
                    Log.d(TAG, "onPageFinished: "  + lang);
                    String[] langs = url.split("\\|" );
                    if (langs.length > 0 )
                    mToolBarManager.setTitle(langs[0]);
                }

            }
        });
        // An empty or missing URL leaves the web view blank.
        if (!TextUtils.isEmpty(urlStr)){
            Log.d("网页网址", "websize URL:" + urlStr);
            mWebView.loadUrl(Uri.parse(urlStr));
        }

    }

    /**
     * interval emits 0, 1, 2, ... with the first tick immediately. take(leaseTime + 1) stops after
     * leaseTime seconds, and map turns each tick into the seconds left. For leaseTime 30 there are
     * 31 ticks counting 30 down to 0, and completion comes at about 30 s. Only completion acts: it
     * shows the timeout dialog on the main thread. Ticks and errors are ignored.
     */
    private void startCountDownTimer(Long leaseTime) {
        mCountDownSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(leaseTime.intValue() + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return leaseTime - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())           //在主线程接收事件
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        showDialog4TimeOut();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so the confirm button is the only way out. It returns result
     * code 100 with an empty intent and closes the page.
     */
    private void showDialog4TimeOut() {
        if (mTimeOutDialog == null) {
            mTimeOutDialog = new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.Payment_Overdue))
                    .setPositiveButton(R.string.util_text_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            setResult(100, intent);
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        mTimeOutDialog.show();
    }

    /**
     * The returned Observable emits once this activity finishes, carrying its result code. Pass -1
     * as leaseTime to run without a time limit.
     */
    public static <T extends Activity> Observable<Result<T>> start(T activity, String title, String url ,boolean ifShowtitleBar,long leaseTime) {

        Intent intent = new Intent(activity, PayWebViewActivity.class)
                .putExtra(INTENT_GET_WEB_URL, url)
                .putExtra(INTENT_GET_TITLE, title)
                .putExtra(INTENT_IF_SHOW_TITLE_BAR, ifShowtitleBar)
                .putExtra("LeaseTime", leaseTime);
        return RxActivityResult.on(activity).startIntent(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The web view's file-chooser handler sees the result first. The superclass handler runs
        // only when that call returns true.
        if (mWebView.onOpenFileActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here keeps the timeout dialog from being shown after the activity
        // is gone.
        if (mCountDownSubscribe != null)
            mCountDownSubscribe.unsubscribe();
    }

    @Override
    public void onBackPressed() {
        if (isComplete) {
            finish();
        }
        // Navigates back inside the web page's history. The activity closes only when the web view
        // has nowhere to go back to.
        if(!mWebView.goBack()){
            finish();
        }
    }
}
