/*
 * Shows a web page or inline HTML in an embedded web view and lets the page drive native features.
 * The static start helpers pack the URL, HTML, title and flags into an Intent; onCreate reads
 * them, sets up the toolbar and status bar, tags the user agent, registers the web view listeners,
 * and finally loads the content. Requests the web view hands to startAppPage are matched by
 * substring to close the page, set a result, toggle toolbar parts, scan a QR code, start a
 * payment, or go to the app page presenter. Results go back to the page as "javascript:" URLs,
 * from the scanner, the device-info request, and onActivityResult for payments. A nonzero
 * "RuleType" extra starts a disclaimer flow that fetches rule text and shows it in a dialog, or
 * finishes the screen on failure.
 */
package com.welbelia.basic.pub.view.page.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.basic.pub.view.base.PubToolBarManager;
import com.welbelia.ecommerce.function.disclaimer.EcommerceDisclaimerDialogV2;
import com.welbelia.ecommerce.function.disclaimer.EcommerceDisclaimerPresenter;
import com.welbelia.ecommerce.function.disclaimer.EcommerceDisclaimerView;
import com.welbelia.ecommerce.upgradeUI.other.presenter.GetRuleInfoVJPresenter;
import com.welbelia.ecommerce.upgradeUI.other.view.inter.GetRuleInfoVJView;
import com.welbelia.fun.LocalReload.other.OtherModule;
import com.welbelia.fun.PayView.act.PayAct;
import com.welbelia.fun.PayView.other.model.bean.PayResultsBean;
import com.welbelia.fun.UpdateApp.DeviceIdUtil;
import com.welbelia.fun.appPage.presenter.AppPageStarterPresenter;
import com.welbelia.fun.appPage.view.widget.AppPageWebviewX5;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.mainland.publibs.imagemodule.ImageModule;
import com.welbelia.utils.helper.FileUtilAndroidV11;
import com.welbelia.utils.helper.Helper_NetWork;
import com.welbelia.utils.qrscanner.QrScanner;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.view.CaBaseWebviewX5;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.functions.Action1;

public class WebViewActivity extends AppBaseActivity implements GetRuleInfoVJView,EcommerceDisclaimerView {

    public static final String GOOGLE_DRIVE_PREFIX = "http://docs.google.com/gview?embedded=true&url=";
    /**
     * Extra keys written by the start helpers and read back in onCreate; a caller that builds its
     * own Intent must use these exact strings.
     */
    public static final String INTENT_GET_WEB_URL = "com.welbelia.cic_hp.intent.get_web_url";
    public static final String INTENT_GET_TITLE = "INTENT_GET_TITLE";
    public static final String INTENT_GET_HTML_CONTENT = "INTENT_GET_HTML_CONTENT";
    public static final String INTENT_IF_SHOW_TITLE_BAR = "com.welbelia.cic_hp.intent.if_show_title_bar";
    /**
     * Read by isClickBack2Close; when true, back finishes at once instead of walking the web
     * history first.
     */
    public static final String EXTRA_isClickBack2Close = "EXTRA_isClickBack2Close";
    /**
     * Put only by startChefIn; when true on Lollipop or later, the page is laid out under a
     * transparent status bar.
     */
    public static final String EXTRA_status_bar = "EXTRA_status_bar";

    private static final String TAG = WebViewActivity.class.getSimpleName();
    /**
     * Updated in onPageFinished, and only when the caller passed no title.
     */
    private String mCurrentUrl;

    private AppPageWebviewX5 mWebView;
    private AppPageStarterPresenter mAppPageStarterPresenter;
    private EcommerceDisclaimerPresenter mEcommerceDisclaimerPresenter;
    /**
     * Built in onCreate before any listener can use it; onConfigurationChanged checks it for null
     * because it can run before that.
     */
    PubToolBarManager mToolBarManager;

    /**
     * Set to true once the page asks for device info, and never reset; from then on onResume and
     * onPause call the page's own onResume() and onPause() functions.
     */
    private boolean isJavascript = false;
    /**
     * Read from the "INTENT_isGoPay" extra, which none of the start helpers here put; when true, a
     * request for the order center list closes the screen with RESULT_OK.
     */
    boolean isGoPay=false;

    /**
     * Shows the title bar and lets back walk the web history; the empty title makes onPageFinished
     * take the title from the page.
     */
    public static void start(Context context, String url) {
        start(context, url, null, "", true,false);
    }

    public static void start(Context context, String url, boolean isShowTitleBar, boolean clickBack2Close) {

        start(context, url, null, "", isShowTitleBar, clickBack2Close);
    }

    /**
     * The URL is null, so onCreate skips loadUrl and falls through to loadHtmlContent.
     */
    public static void start4htmlContent(Context context, String htmlContent, String title) {

        start(context, null, htmlContent, title, true, false);
    }

    public static void start(Context context, String url, String htmlContent, String title, boolean isShowTitleBar, boolean isClickBack2Close) {

        Intent intent = new Intent(context, WebViewActivity.class);
        // Starting an activity from a non-Activity context such as a Service or the Application
        // needs FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(INTENT_GET_HTML_CONTENT, htmlContent);
        intent.putExtra(INTENT_GET_WEB_URL, url);
        intent.putExtra(INTENT_GET_TITLE, title);
        intent.putExtra(INTENT_IF_SHOW_TITLE_BAR, isShowTitleBar);
        intent.putExtra(EXTRA_isClickBack2Close, isClickBack2Close);

        context.startActivity(intent);
    }

    /**
     * Same as the helper above, but stores "RuleType" instead of the back-closes flag; onCreate
     * starts a disclaimer flow for 28, 29 or 30 and ignores any other value.
     */
    public static void start(Context context, String url, String htmlContent, String title, boolean isShowTitleBar, int ruleType) {

        Intent intent = new Intent(context, WebViewActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(INTENT_GET_HTML_CONTENT, htmlContent);
        intent.putExtra(INTENT_GET_WEB_URL, url);
        intent.putExtra(INTENT_GET_TITLE, title);
        intent.putExtra(INTENT_IF_SHOW_TITLE_BAR, isShowTitleBar);
        intent.putExtra("RuleType", ruleType);

        context.startActivity(intent);
    }

    /**
     * Hides the title bar and passes no title, so the page's title is still picked up in
     * onPageFinished even though the bar stays hidden; bool chooses the transparent status bar.
     */
    public static void startChefIn(Context context, String url, boolean bool) {

        Intent intent = new Intent(context, WebViewActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_GET_WEB_URL, url);
        intent.putExtra(INTENT_IF_SHOW_TITLE_BAR, false);
        intent.putExtra(EXTRA_status_bar, bool);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the toolbar and portrait shows it, and any other orientation leaves it
        // alone; rotating to portrait shows the bar even when the intent asked to hide it.
        if (mToolBarManager != null) {
            Toolbar toolbar = mToolBarManager.getToolbar();
            if (toolbar != null) {
                //横屏
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    toolbar.setVisibility(View.GONE);
                    //竖屏
                } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the page's onResume() only after it has asked for device info, which marks it as
        // handling these lifecycle calls.
        if (isJavascript){
            mWebView.getWebView().loadUrl("javascript:onResume()");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isJavascript){
            mWebView.getWebView().loadUrl("javascript:onPause()");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.welbelia.wheelock.oasis.R.layout.pub_activity_webview);

        // Attached before the listeners are registered because the startAppPage branches call it;
        // onDestroy detaches it.
        mAppPageStarterPresenter = new AppPageStarterPresenter();
        mAppPageStarterPresenter.attachView(this);

        Intent data = getIntent();
        String lPageTitle = data.getStringExtra(INTENT_GET_TITLE);
        isGoPay=getIntent().getBooleanExtra("INTENT_isGoPay",false);

        Toolbar toolbar = (Toolbar) findViewById(com.welbelia.fun.goShop.R.id.toolbar_pub_title_bar);
        // Defaults to true, so an Intent without this extra still shows the title bar.
        boolean isShowTitleBar = data.getBooleanExtra(INTENT_IF_SHOW_TITLE_BAR, true);
        mToolBarManager = new PubToolBarManager(this, toolbar);

        boolean _status_bar = data.getBooleanExtra(EXTRA_status_bar, false);
        L.e("是否顯示狀態欄", "是否顯示狀態欄=" + _status_bar);
        // A transparent status bar with a light-status-bar style and full-screen layout lets the
        // page draw behind the status bar; both flag calls are needed before setStatusBarColor
        // takes effect.
        if (_status_bar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //Make sure that our root view doesn't fit the windows
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //Make the status bar fully transparent
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        if (isShowTitleBar) {
            mToolBarManager.getToolbar().setVisibility(View.VISIBLE);
            //set default tool bar
            mToolBarManager.init();
            // Routes the arrow through onBackPressed so it follows the same close-or-go-back rule
            // as the system back key.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            //set page title
            mToolBarManager.setTitle(lPageTitle);
        } else {
            mToolBarManager.getToolbar().setVisibility(View.GONE);
        }

        // Both values are read, but when the URL is non-empty it is loaded and the HTML content is
        // ignored.
        final String lWebsiteURL = data.getStringExtra(INTENT_GET_WEB_URL);
        String lHtmlContent = data.getStringExtra(INTENT_GET_HTML_CONTENT);
        android.util.Log.d("网页网址", "websize URL:" + lWebsiteURL);

        mWebView = (AppPageWebviewX5) findViewById(com.welbelia.fun.goShop.R.id.webview_pub_activity_webview);
        mWebView.setZoomable(true);

        // Appends "Edition=3.0.0/PickImage=1.0.0/" straight onto the existing user agent with no
        // separator, so a page can check the user agent for these markers.
        String userAgent = mWebView.getWebView().getSettings().getUserAgentString();
        StringBuilder userAgentBuilder = new StringBuilder(userAgent);
        userAgentBuilder.append("Edition=3.0.0");
        userAgentBuilder.append("/");
        userAgentBuilder.append("PickImage=1.0.0");
        userAgentBuilder.append("/");

        userAgent=userAgentBuilder.toString();

        mWebView.getWebView().getSettings().setUserAgentString(userAgent);

        mWebView.setAppPageWebviewListener(new AppPageWebviewX5.AppPageWebviewListener() {
            @Override
            public void startAppPage(String uri) {

                // Set before any branch runs, so it changes on every request the page sends here,
                // whatever that request is.
                ServerUtil.Type = 24500;

                // The branches are tested in order and the first match wins, so a URI containing
                // two keys only triggers the earlier branch.
                if (uri.contains("WebPaymentSuccResult")) {   //支付成功
                    setResult(RESULT_OK);
                    finish();
                } else if (uri.contains("WebPaymentFailResult")) {   //支付失败
                    // Payment failure is reported to the launching activity as result code 101,
                    // distinct from RESULT_OK and RESULT_CANCELED.
                    setResult(101);
                    finish();
                } else if (uri.contains("common/closeWeb")) {
                    // goBack returns false when there is no history left, and only then does the
                    // screen close.
                    if (!mWebView.goBack())
                        finish();

                } else if (isGoPay&&uri.contains("/goShopEcommerce/ecOrderCenterList")){
                    //拦截并关闭界面
                    setResult(RESULT_OK);
                    // Only when the screen was opened for payment does reaching the order list
                    // count as done; otherwise the URI falls through to the later branches.
                    finish();
                } else if (uri.contains("common/withoutCloseKey")){
                    mToolBarManager.showClosePageIv(false);
                } else if (uri.contains("common/needCloseKey")){
                    mToolBarManager.showClosePageIv(true);
                    // A new close listener is registered each time the page sends needCloseKey.
                    mToolBarManager.clickClosePageImg(new OnDebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            finish();
                        }
                    });

                } else if (uri.contains("common/withoutReturnKey")){
                    mToolBarManager.showBack(false);
                } else if (uri.contains("common/needReturnKey")){
                    mToolBarManager.showBack(true);
                    // Re-registers the back arrow through the toolbar manager with a debounced
                    // listener, so it still ends in onBackPressed.
                    mToolBarManager.setNavigationOnClickListener(new OnDebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            onBackPressed();
                        }
                    });
                } else if (uri.contains("common/withoutTitleBar")){
                    mToolBarManager.getToolbar().setVisibility(View.GONE);
                } else if (uri.contains("common/needTitleBar")){
                    mToolBarManager.getToolbar().setVisibility(View.VISIBLE);
                } else if (uri.contains("common/rightKeyEvent")){
                    //解析参数 右边按键是否显示，显示内容是什么，点击后跳转位置
                    final String data[] = uri.split("data=");
                    try {
                        // The JSON must follow "data=" in the URI, e.g.
                        // ".../common/rightKeyEvent?data={"isShow":1,"keyTitle":"Share","webUrl":"..."}"
                        // gives data[1] as the JSON; split cuts at every "data=", so a second
                        // occurrence truncates it, and only JSONException is caught.
                        final JSONObject object = new JSONObject(data[1]);
                        // A missing "isShow" counts as 0 and hides the right button.
                        int   isShow=object.optInt("isShow",0);
                        if (isShow==0){
                            mToolBarManager.showSave(false);
                        }else {
                            mToolBarManager.showSave(true);
                            String   keyTitle=object.optString("keyTitle","");
                            mToolBarManager.showSaveTest(keyTitle);
                            // A missing "webUrl" becomes "" and is still passed to the presenter
                            // when the button is clicked.
                            final String   webUrl=object.optString("webUrl","");
                            mToolBarManager.clickSave(new OnDebouncedClickListener() {
                                @Override
                                public void onDebouncedClick(View v) {
                                    mAppPageStarterPresenter.startAppPage(webUrl,"html");
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (uri.contains("common/qrScannerNeedCallback")){
                    // A Handler built with no argument binds to the thread running this callback,
                    // so the JavaScript call is posted back there whatever thread delivers the
                    // scan result.
                    final Handler handler=new Handler();

                    DoVisitVJ(35);
                    QrScanner.start(WebViewActivity.this, true)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(final String result) {

                            L.e("---->","result:"+result);

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // If building the JSON fails, value stays "" and the page
                                    // receives "javascript:GetqrScannerCallback()" with no
                                    // argument.
                                    String value="";
                                    try {
                                        JSONObject object=new JSONObject();
                                        object.put("ScanResult",result);
                                        value=object.toString();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // A scan of ABC becomes
                                    // javascript:GetqrScannerCallback({"ScanResult":"ABC"});
                                    // JSONObject quotes and escapes the string, so the result
                                    // arrives as a JavaScript object literal.
                                    value="javascript:GetqrScannerCallback("+value+ ")";
                                    mWebView.getWebView().loadUrl(value);
                                }
                            });
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });

                } else if (uri.contains("common/GetDeviceLogInfo")){
                    // From now on the lifecycle hooks call into the page, see onResume and
                    // onPause.
                    isJavascript=true;
                    String value="";
                    try {
                        JSONObject object=new JSONObject();
                        object.put("DeviceModel", android.os.Build.MODEL);
                        // The ID and language come from helpers using the module-wide context
                        // rather than this activity.
                        object.put("Identification", DeviceIdUtil.getDeviceId(OtherModule.getInstance().getContext()));
                        object.put("SystemVersion",android.os.Build.VERSION.RELEASE);
                        object.put("SystemLanguage",DeviceIdUtil.getMMKVLanguage());
                        Context context=OtherModule.getInstance().getContext();
                        String value0= Helper_NetWork.getAPNTypeName(context);
                        object.put("NetWorkType",value0);
                        value=object.toString();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The page receives the device fields as one object, e.g.
                    // {"DeviceModel":...,"NetWorkType":...}; if a put fails, the page gets an
                    // empty argument list as in the scanner branch.
                    value="javascript:GetDeviceLogInfo("+value+ ")";
                    mWebView.getWebView().loadUrl(value);
                } else if (uri.contains("common/PaymentNeedCallback")) {//支付跳转
                    String[] strings = uri.split("data=");
                    // Everything between the first and second "data=" is passed on unparsed; a URI
                    // without "data=" throws here because strings has only one element. The
                    // outcome comes back through onActivityResult.
                    PayAct.start(WebViewActivity.this,strings[1]);


                } else {
                    // Any other request goes to the app page presenter, which takes it as an
                    // "html" page request.
                    mAppPageStarterPresenter.startAppPage(uri, "html");
                }
            }
        });

        //网页加载后，更新 标题标题/图标等
        mWebView.setCaBaseWebviewListener(new CaBaseWebviewX5.CaBaseWebviewListener() {
            @Override
            public void onPageFinished(String title, String url) {
                // The page title only replaces the toolbar title when the caller gave none;
                // lPageTitle is read once in onCreate.
                if (TextUtils.isEmpty(lPageTitle)) {
                    Log.d(TAG, "onPageFinished: " + url);
                    mCurrentUrl = url;
                    String[] tokens = title.split("\\|");
                    if (tokens.length > 0) {

                        mToolBarManager.setTitle(tokens[0]);

                        if (tokens.length > 1) {
                            mToolBarManager.showIconImg(true).setIconImg(tokens[1]);

                        } else {
                            mToolBarManager.showIconImg(false);
                        }
                    }
                }

            }
        });

        //处理HTTP(S)以外的URL
        mWebView.setOverrideNotHttpUrlLoadingListener(new CaBaseWebviewX5.OverrideNotHttpUrlLoadingListener() {
            @Override
            public void overrideNotHttpUrlLoading(String url) {
                // Only these two schemes are handled; any other non-HTTP URL is ignored.
                if (url.startsWith("cubocmmobilebankbocpay:") || url.startsWith("bocmmobilebankbocpay:")) {
                    try {
                        // URI_INTENT_SCHEME parses the URL in intent form, including any action,
                        // data and extras it carries.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            // The page chooses only a browsable app, never a component of its own.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            // If no app can take the intent, startActivity throws, and the broad
                            // catch just prints the error.
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });


        //请求定位权限
        mWebView.setOnLocationPermissionsListener(new CaBaseWebviewX5.LocationPermissionsListener() {
            @Override
            public void onLocationPermissions() {
                // Asks for fine and coarse location together; the grant result is not passed
                // anywhere, and only errors are printed.
                RxPermissions.getInstance(WebViewActivity.this)
                        .request(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {

                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
            }

        });


        mWebView.setOpenFileActivityResultListener(new CaBaseWebviewX5.OpenFileListener() {
            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                // The web view supplies the chooser intent and request code; the result comes back
                // through onActivityResult, which passes every result to onOpenFileActivityResult.
                WebViewActivity.this.startActivityForResult(intent, requestCode);
            }

        }).setPickImageListener(new CaBaseWebviewX5.PickImageListener() {

            @Override
            public rx.Observable<Uri[]> getOpenImagePickerActivity() {
                // 打开选择图片的界面，返回对应的uri
                return rx.Observable.create(new rx.Observable.OnSubscribe<Uri[]>() {
                    @Override
                    public void call(final Subscriber<? super Uri[]> subscriber) {
                        ImageModule.SingleImgPicker1 lPicker1 = new ImageModule.SingleImgPicker1() {
                            @Override
                            public void onSingleImgPickSucc(Uri uri) {
                                // The picked image is copied into the app's directory before the
                                // web view receives it; mkdir creates only the last missing folder
                                // level.
                                String dirPath = FileUtilAndroidV11.getDirectory().toString();
                                File f = new File(dirPath);
                                if (!f.exists()) {
                                    f.mkdir();
                                }

                                // The millisecond timestamp gives each copy its own name, e.g.
                                // 1700000000000.jpg.
                                String fileName = System.currentTimeMillis() + ".jpg";
                                File file = new File(f, fileName);

                                // A failed copy is sent to onSingleImgPickFail, so the subscriber
                                // gets onError and never gets both onNext and onError.
                                if (!saveToSystemGallery(uri, file)) {
                                    onSingleImgPickFail();
                                    return;
                                }

                                Uri newUri = Uri.parse("file://" + file.getPath());

                                subscriber.onNext(new Uri[]{newUri});
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onSingleImgPickFail() {
                                // Completes the observable with a plain RuntimeException and no
                                // message.
                                subscriber.onError(new RuntimeException());
                            }
                        };


                        ImageModule.getInstance().createSingleImgPickerBuilder(getActivity(), new ImageModule.SingleImgPicker1() {
                            @Override
                            public void onSingleImgPickSucc(Uri uri) {

                            }

                            @Override
                            public void onSingleImgPickFail() {

                            }
                        });

                        // This pick is the one started; lPicker1 turns its outcome into the
                        // observable's events, limited to a single image.
                        ImageModule.getInstance().createSingleImgPickerBuilder(getActivity(), lPicker1)
                                .setSelectCount(1)
                                .setSingleChooseMode()
                                .startPick();

                    }
                });

            }
        });

        // 0 is the default when the extra is missing, so this block is skipped for screens not
        // opened with the RuleType helper.
        int ruleType=getIntent().getIntExtra("RuleType",0);
        if (ruleType!=0){
            if (ruleType==28){
                mEcommerceDisclaimerPresenter = new EcommerceDisclaimerPresenter();
                mEcommerceDisclaimerPresenter.attachView(this);
                // All three branches attach a new disclaimer presenter and differ only in the
                // entry method they call.
                mEcommerceDisclaimerPresenter.enterEcommerceHomeWithDisclaimer();
            }else if (ruleType==29){
                mEcommerceDisclaimerPresenter = new EcommerceDisclaimerPresenter();
                mEcommerceDisclaimerPresenter.attachView(this);
                mEcommerceDisclaimerPresenter.enterServerWithDisclaimer();
            }else if (ruleType==30){
                mEcommerceDisclaimerPresenter = new EcommerceDisclaimerPresenter();
                mEcommerceDisclaimerPresenter.attachView(this);
                mEcommerceDisclaimerPresenter.enterFlashSaleWithDisclaimer();
            }
        }


        // 打开网页
        if (!TextUtils.isEmpty(lWebsiteURL)) {
            android.util.Log.d("网页网址", "websize URL:" + lWebsiteURL);
            mWebView.loadUrl(Uri.parse(lWebsiteURL));

        } else if (!TextUtils.isEmpty(lHtmlContent)) {
            mWebView.loadHtmlContent(lHtmlContent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the app page presenter is detached here; the disclaimer and rule presenters are
        // left attached.
        mAppPageStarterPresenter.detachView(false);
    }

    @Override
    public void onBackPressed() {
        // With the close flag set, back never walks the web history.
        if (isClickBack2Close()) {
            finish();
            return;
        }

        if (!mWebView.goBack()) {

            // Runs only when the web view has no history left, just before the screen closes.
            AppConfiguration.initLanguage();
            finish();
        }
    }

    private boolean isClickBack2Close() {
        // Read from the launching Intent on each call, so it reflects the extra given at start.
        return getIntent().getBooleanExtra(EXTRA_isClickBack2Close, false);
    }

    /**
     * 保存图片到指定文件
     *
     * @param uri  源图片
     * @param file 目标文件
     */
    public boolean saveToSystemGallery(Uri uri, File file) {
        // The URI's path is decoded directly as a file, so the URI must point at a readable file
        // on disk; decodeFile returns null when it cannot decode one.
        String path = uri.getPath();
        Bitmap bmp = BitmapFactory.decodeFile(path);

        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 100; any IO failure returns false, which the picker turns into
            // onError.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void showEcommerceDisclaimerUi(EcommerceDisclaimerView.ViewLister lister,int ruleType) {
        // A new rule presenter is made on each call, and the rule type it sends comes from the
        // launching Intent's "RuleType" extra.
        getRuleInfoVJPresenter = new GetRuleInfoVJPresenter();
        getRuleInfoVJPresenter.attachView(this);
        getRuleInfoVJPresenter.GetProductDetailsByIdVJ(getIntent().getIntExtra("RuleType",0),lister);
    }
    @Override
    public void showGetRuleInfoVJSuccUi(String ruleInfo, EcommerceDisclaimerView.ViewLister lister) {
        // Shows the fetched rule text in the dialog; dismissing it closes this screen, while the
        // lister goes to the dialog.
        EcommerceDisclaimerDialogV2 lDialogX = new EcommerceDisclaimerDialogV2(getActivity(),lister);
        lDialogX.setContentWeb(ruleInfo);
        lDialogX.setViewDismissLister(new EcommerceDisclaimerDialogV2.ViewDismissLister() {
            @Override
            public void onDismissBtnClick() {
                getActivity().finish();
            }
        });
        lDialogX.show();
    }

    @Override
    public void showGetRuleInfoVJFailUi() {
        // If the rule text cannot be fetched, the screen closes instead of showing the page
        // without the disclaimer.
        getActivity().finish();
    }

    /**
     * Set in showEcommerceDisclaimerUi and attached to this view there.
     */
    private GetRuleInfoVJPresenter getRuleInfoVJPresenter;

    @Override
    public void showEcommerceHomeUiAction() {

    }
    @Override
    public void showServerUiAction() {

    }
    @Override
    public void showFlashSaleUiAction() {

    }
    @Override
    public void showFullDisclaimerUiAction() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the web view first, so file chooser results reach it whatever the
        // request code.
        mWebView.onOpenFileActivityResult(requestCode, resultCode, data);
        String value="";
        // Only request 102 with RESULT_OK is passed back to the page; data and its PayResultsBean
        // must then be present.
        if (requestCode==102&&resultCode==RESULT_OK){
            PayResultsBean bean= (PayResultsBean) data.getSerializableExtra("PayResultsBean");
            JSONObject object=new JSONObject();

            try {
                object.put("tradId",bean.getTradId());
                object.put("Results",bean.getResults());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A bean with tradId T1 becomes
            // javascript:PaymentModuleCallback({"tradId":"T1","Results":...}); if a put fails, the
            // page gets whatever fields were added before it.
            value="javascript:PaymentModuleCallback("+object.toString()+")";
            mWebView.getWebView().loadUrl(value);
        }

    }

}
