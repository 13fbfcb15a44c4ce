/*
 * Runs a checkout screen that takes a Base64-wrapped, URL-encoded JSON order, lets the user pick a
 * payment method, drives the payment, and returns a PayResultsBean holding the trade id and an
 * outcome code to the caller. initPresenter decodes the order into payBean and presets outcome 3.
 * initView starts the countdown, and initData fires three presenter requests whose answers arrive
 * through the show* view callbacks. Submitting the chosen method either asks CanCOD about an
 * offline order or requests payment data, which then routes to a web gateway, a partner SDK or a
 * wallet app. Wallet and gateway returns are usually confirmed by asking the server through
 * paidResultVJ, and most exits go through callPayListener, which overwrites the preset outcome.
 */
package com.welbelia.fun.PayView.act;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.welbelia.fun.PayView.PayViewApp;
import com.welbelia.fun.PayView.R;
import com.welbelia.fun.PayView.adapter.PayAdapter;
import com.welbelia.fun.PayView.base.PayBaseActivity;
import com.welbelia.fun.PayView.other.PayViewModule;
import com.welbelia.fun.PayView.other.model.bean.AdsImageBean;
import com.welbelia.fun.PayView.other.model.bean.MerchantPayWayBean;
import com.welbelia.fun.PayView.other.model.bean.MerchantPaymentByPaywayBean;
import com.welbelia.fun.PayView.other.model.bean.OrdersCurrencyExchangeBean;
import com.welbelia.fun.PayView.other.model.bean.PayBean;
import com.welbelia.fun.PayView.other.model.bean.PayResultsBean;
import com.welbelia.fun.PayView.other.presenter.CanCODPresenter;
import com.welbelia.fun.PayView.other.presenter.GetLimitBuyAdListVJPresenter;
import com.welbelia.fun.PayView.other.presenter.MerchantPayWayPresenter;
import com.welbelia.fun.PayView.other.presenter.MerchantPaymentByPayWayPresenter;
import com.welbelia.fun.PayView.other.presenter.OrdersCurrencyExchangePresenter;
import com.welbelia.fun.PayView.other.presenter.PaidResultVJPresenter;
import com.welbelia.fun.PayView.other.view.inter.CanCODView;
import com.welbelia.fun.PayView.other.view.inter.GetLimitBuyAdListVJView;
import com.welbelia.fun.PayView.other.view.inter.MerchantPayWayView;
import com.welbelia.fun.PayView.other.view.inter.MerchantPaymentByPayWayView;
import com.welbelia.fun.PayView.other.view.inter.OrdersCurrencyExchangeView;
import com.welbelia.fun.PayView.other.view.inter.PaidResultVJView;
import com.welbelia.fun.WebViewUtils.utils.WebViewUtils;
import com.welbelia.fun.appPage.model.AppPageUrls;
import com.welbelia.pay.AlipayAppOrderPayment;
import com.welbelia.pay.AlipayHkPayment;
import com.welbelia.pay.OrderPayment;
import com.welbelia.pay.bean.PayOrder;
import com.welbelia.pay.bean.PayOrderBean;
import com.welbelia.pay.wxpay.WechatPayFusionWalletAppOrderPayment;
import com.welbelia.pay.wxpay.WechatPayHKAppOrderPayment;
import com.welbelia.utils.adapter.ImagesViewPageAdpater;
import com.welbelia.utils.helper.Helper_BigDecimal;
import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.resource.Toast;
import com.welbelia.utils.view.ImageCarouselIndicator;
import com.welbelia.utils.view.ImageCarouselViewPager;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.sicpay.sicpaysdk.SicpayCenter;
import com.sicpay.sicpaysdk.SicpaySDK;
import com.sicpay.utils.NotesUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import rx_activity_result.Result;

import skin.support.content.res.SkinCompatResources;

/**
 * Implements six view interfaces so that each presenter created in initPresenter can call back
 * into this activity once it is attached.
 */
public class PayAct extends PayBaseActivity implements MerchantPayWayView, MerchantPaymentByPayWayView, CanCODView, PaidResultVJView, OrdersCurrencyExchangeView, GetLimitBuyAdListVJView {

    /**
     * The pay-way callbacks switch children by index: 0 shows the list, 1 loading, 2 empty and 3
     * failure. The layout's child order must match these indexes.
     */
    ViewAnimator mViewAnimator;
    View emptyTv_;
    View failTv_;
    TextView tvTitle;
    TextView mRealPriceTv;

    LinearLayout mCountDownLayout;
    TextView paymentTimeTv;

    View llCurrencyExchangePrice;
    TextView tvCurrencyExchangePrice;
    View llCurrencyExchange;
    TextView tvNoCurrencyExchangeTipsTitle;
    TextView mCurrencyExchangeTipsTitle;
    TextView mCurrencyExchangeTipsMsg;
    RecyclerView mRecyclerView;
    PayAdapter payAdapter;
    ImageCarouselViewPager mBannerPager;
    ImageCarouselIndicator mPagerIndicator;
    RelativeLayout mImageCarouselViewPagerLl;

    View llTotalPrice;
    TextView tvTotalPrice;
    View tvSubmit;

    /**
     * Kept so onDestroy can stop the ticking countdown. It is replaced each time onError restarts
     * the timer.
     */
    Subscription mCountDownSubscribe;
    /**
     * Last remaining-seconds value shown on screen. onError restarts the countdown from it, so an
     * error in the stream does not reset the time left.
     */
    Long countTime;

    /**
     * Order parsed from the launch intent. It stays null when decoding or JSON parsing throws, and
     * the lifecycle methods test it before touching the presenters.
     */
    PayBean payBean;

    MerchantPayWayPresenter merchantPayWayPresenter;
    MerchantPaymentByPayWayPresenter merchantPaymentByPayWayPresenter;
    CanCODPresenter canCODPresenter;
    PaidResultVJPresenter paidResultVJPresenter;
    OrdersCurrencyExchangePresenter ordersCurrencyExchangePresenter;
    GetLimitBuyAdListVJPresenter getLimitBuyAdListVJPresenter;

    /**
     * Base amount taken from ActualPayment. An item click adds the chosen method's transaction
     * rate to it for the total line.
     */
    BigDecimal mChargeAmount;
    /**
     * Pay ways from the last successful load. Item clicks index into it by adapter position, so it
     * must hold the same list the adapter was given.
     */
    List<MerchantPayWayBean> list;
    /**
     * Method the user selected, null until an item is tapped. While it is null, submit clicks
     * return early and the button is painted grey.
     */
    MerchantPayWayBean merchantPayWayBean;
    /**
     * Built on the first unpaid answer and reused afterwards, so repeated server checks reshow one
     * dialog instead of creating a new one each time.
     */
    AlertDialog alertDialog;

    /**
     * The extra must be the Base64 text that initPresenter decodes. The caller receives the result
     * under request code 0X66.
     */
    public static void start(Activity activity, String obj) {
        Intent intent = new Intent(activity, PayAct.class);
        intent.putExtra("json", obj);
        activity.startActivityForResult(intent, 0X66);
    }

    /**
     * Matches a literal %u followed by exactly four letters or digits; decode1 parses group 1 as a
     * hex code unit.
     */
    final static Pattern reUnicode = Pattern.compile("%u([0-9a-zA-Z]{4})");

    /**
     * Turns each %uXXXX into the single char with that hex value and copies other text unchanged;
     * for example "a%u0041b" becomes "aAb".
     */
    public static String decode1(String s) {
        Matcher m = reUnicode.matcher(s);
        StringBuffer sb = new StringBuffer(s.length());
        while (m.find()) {
            m.appendReplacement(sb, Character.toString((char) Integer.parseInt(m.group(1), 16)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Decodes each %XX escape separately through decodeURL and replaces every occurrence of that
     * escape in the message; for example "a%41b%41" becomes "aAbA".
     */
    public static String replaceChinese(String message) {
        Pattern pattern = Pattern.compile("%[0-9a-fA-F]{2}");
        Matcher matcher = pattern.matcher(message);
        while (matcher.find()) {
            String target = matcher.group();
            message = message.replace(target, decodeURL(target));
        }
        return message;
    }

    /**
     * Decodes with UTF-8, which every Java runtime must support, so the catch branch returning
     * null is not reached in practice.
     */
    public static String decodeURL(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void initPresenter() {
        try {
            // The payload passes through four stages: Base64, UTF-8 text, URL decoding, and
            // finally %uXXXX escapes.
            String jsonStr = getIntent().getStringExtra("json");
            L.e("---->1", "json 1:" + jsonStr);
            byte[] decode = Base64.getDecoder().decode(jsonStr);
            String json1 = new String(decode, "UTF-8");
            L.e("---->2", "decodedString:" + json1);

            // A % not followed by two hex digits would make URLDecoder throw, so it is escaped to
            // %25. A %u escape is caught here too, because u is not hex: "%u0041" becomes
            // "%25u0041", URL decoding restores "%u0041", and decode1 then yields "A".
            json1 = json1.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // URLDecoder turns + into a space, so each + is first escaped to %2B to keep it a
            // literal plus after decoding.
            json1 = json1.replaceAll("\\+", "%2B");
            json1 = URLDecoder.decode(json1, "UTF-8");
            json1 = decode1(json1);

            L.e("---->2", "json2:" + json1);
            JSONObject jsonObject = new JSONObject(json1);
            String title = jsonObject.optString("title");
            String callbackUrl = jsonObject.optString("CallbackUrl");
            String tradId = jsonObject.optString("tradId");
            // optString returns "" and optInt and optLong return 0 for missing keys. With no
            // CountdownTime the timer emits 0 once and completes, so the overdue dialog appears at
            // once.
            double actualPayment = jsonObject.optDouble("ActualPayment");
            String createTime = jsonObject.optString("CreateTime");
            String currentServiceTime = jsonObject.optString("CurrentServiceTime");
            int payType = jsonObject.optInt("PayType");
            long countdownTime = jsonObject.optLong("CountdownTime");
            int source = jsonObject.optInt("source");

            payBean = new PayBean();
            payBean.setTitle(title);
            payBean.setCallbackUrl(callbackUrl);
            payBean.setTradId(tradId);
            // The trade id doubles as the order number. Later status checks use getOrderNo, while
            // results returned to the caller use getTradId.
            payBean.setOrderNo(tradId);
            payBean.setActualPayment(actualPayment);
            payBean.setCreateTime(createTime);
            payBean.setCurrentServiceTime(currentServiceTime);
            payBean.setPayType(payType);
            payBean.setCountdownTime(countdownTime);
            payBean.setSource(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The preset outcome 3 stays as the activity result whenever the page closes without
        // callPayListener, for example through the back-press confirmation.
        if (payBean == null) {
            finish();
            return;
        } else {
            Intent intent = new Intent();
            intent.putExtra("PayResultsBean", new PayResultsBean(payBean.getTradId(), 3));
            setResult(Activity.RESULT_OK, intent);
        }
        // new BigDecimal(double) keeps the exact binary value of the double, so an amount such as
        // 0.1 carries a long tail of digits into the later formatting and addition.
        mChargeAmount = new BigDecimal(payBean.getActualPayment());

        // Only the pay-way presenter receives the order's trade id, pay type and source at
        // construction. The other presenters get the order number per call.
        merchantPayWayPresenter = new MerchantPayWayPresenter(payBean.getTradId(), payBean.getPayType(), payBean.getSource());
        merchantPayWayPresenter.attachView(this);
        merchantPaymentByPayWayPresenter = new MerchantPaymentByPayWayPresenter();
        merchantPaymentByPayWayPresenter.attachView(this);
        canCODPresenter = new CanCODPresenter();
        canCODPresenter.attachView(this);

        paidResultVJPresenter = new PaidResultVJPresenter();
        paidResultVJPresenter.attachView(this);

        ordersCurrencyExchangePresenter = new OrdersCurrencyExchangePresenter();
        ordersCurrencyExchangePresenter.attachView(this);

        getLimitBuyAdListVJPresenter = new GetLimitBuyAdListVJPresenter();
        getLimitBuyAdListVJPresenter.attachView(this);
    }

    /**
     * Once a wallet app payment has started, PayName is non-empty, so each return to the
     * foreground asks the server whether the order is paid. PayName is never cleared, so later
     * resumes also trigger the check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(PayName)) {
            paidResultVJPresenter.paidResultVJ(payBean.getOrderNo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.unsubscribe();
        }
        // Without order data initPresenter finished the page before making any presenter.
        if (payBean == null) {
            return;
        }
        merchantPayWayPresenter.detachView(false);
        merchantPaymentByPayWayPresenter.detachView(false);
        canCODPresenter.detachView(false);
        paidResultVJPresenter.detachView(false);
        ordersCurrencyExchangePresenter.detachView(false);
        getLimitBuyAdListVJPresenter.detachView(false);
    }

    /**
     * Back never closes the page directly. The confirm button finishes with whatever result is
     * currently set, and the other button does nothing, leaving the user on the page.
     */
    @Override
    public void onBackPressed() {
        paidResultVJPresenter.showDialog(getString(R.string.Cancel_payment), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.act_pay;
    }

    /**
     * Runs after initPresenter has filled payBean and mChargeAmount, both of which are read here.
     */
    @Override
    protected void initView() {
        setTitle(getString(R.string.str_choose_pay_type));
        mViewAnimator = findViewById(R.id.mViewAnimator);
        emptyTv_ = findViewById(R.id.emptyTv_);
        failTv_ = findViewById(R.id.failTv_);

        mRealPriceTv = findViewById(R.id.realPay_tv_pay);
        mCountDownLayout = findViewById(R.id.pay_count_down_time_layout);
        paymentTimeTv = findViewById(R.id.paymentTimeTv);

        llCurrencyExchangePrice = findViewById(R.id.llCurrencyExchangePrice);
        tvCurrencyExchangePrice = findViewById(R.id.tvCurrencyExchangePrice);
        llCurrencyExchange = findViewById(R.id.llCurrencyExchange);
        tvNoCurrencyExchangeTipsTitle = findViewById(R.id.tvNoCurrencyExchangeTipsTitle);
        mCurrencyExchangeTipsTitle = findViewById(R.id.mCurrencyExchangeTipsTitle);
        mCurrencyExchangeTipsMsg = findViewById(R.id.mCurrencyExchangeTipsMsg);

        mRecyclerView = findViewById(R.id.mRecyclerView);

        // Shows the base amount at first. showOrdersCurrencyExchangeSuccUi may overwrite this text
        // later with the server's total price.
        mRealPriceTv.setText("$" + Helper_BigDecimal.getDecimalString(mChargeAmount));

        // Starts the countdown from the order's CountdownTime before any pay ways are loaded.
        startCountDownTimer(payBean.getCountdownTime());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        payAdapter = new PayAdapter(mContext);
        mRecyclerView.setAdapter(payAdapter);

        llTotalPrice = findViewById(R.id.llTotalPrice);
        tvTotalPrice = findViewById(R.id.tvTotalPrice);
        tvSubmit = findViewById(R.id.tvSubmit);

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(payBean.getTitle());

        mPagerIndicator = findViewById(R.id.ImageCarouselIndicator_ciccoin_layout_ads_list);
        mBannerPager = findViewById(R.id.ImageCarouselViewPager_ciccoin_layout_ads_list);
        mImageCarouselViewPagerLl = findViewById(R.id.ImageCarouselViewPagerLl_ciccoin_layout_ads_list);
        // Makes the banner container a quarter of the screen width in height; a 1080-pixel-wide
        // screen gives a 270-pixel-high banner, a 4:1 strip.
        int width = getResources().getDisplayMetrics().widthPixels / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width);
        mImageCarouselViewPagerLl.setLayoutParams(layoutParams);
        // Paints the submit button grey here because no method has been selected yet.
        initPayBtView();
    }

    @Override
    protected void initOnClickListener() {
        // Both retry views rerun initData, which reissues all three requests, not only the failed
        // pay-way load.
        emptyTv_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        failTv_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        payAdapter.setOnItemClickListener(new PayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                merchantPayWayBean = list.get(position);
                // A positive service-charge id adds the transaction rate as an absolute amount,
                // not a percentage. For example, a base of 100 and a rate of 2.5 show the sum
                // 102.5 through getDecimalString. Both branches show the total line.
                if (merchantPayWayBean.getPayConfigServiceChargeId() > 0) {
                    llTotalPrice.setVisibility(View.VISIBLE);
                    String decimalString = Helper_BigDecimal.getDecimalString(mChargeAmount.add(merchantPayWayBean.getTransactionRate()));
                    tvTotalPrice.setText(String.format("$%s", decimalString));
                } else {
                    llTotalPrice.setVisibility(View.VISIBLE);
                    String decimalString = Helper_BigDecimal.getDecimalString(mChargeAmount);
                    tvTotalPrice.setText(String.format("$%s", decimalString));
                }
                // Repaints the submit button in the accent colour now that a method is selected.
                initPayBtView();
            }
        });
        // Debounced so that a quick double tap does not send two payment requests.
        tvSubmit.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (merchantPayWayBean == null) {
                    return;
                }
                // Offline methods only ask whether cash on delivery is allowed. Online methods
                // request payment data using the method's way, wallet, service-charge and app
                // pay-way ids.
                if (merchantPayWayBean.isOfflinePay()) {
                    canCODPresenter.CanCOD(payBean.getTradId());
                } else {
                    merchantPaymentByPayWayPresenter.MerchantPaymentByPayWay(payBean.getTradId(), merchantPayWayBean.getPayWayId(),
                            merchantPayWayBean.getWallet(), merchantPayWayBean.getPayConfigServiceChargeId(), merchantPayWayBean.getAppPayWayId());
                }
            }
        });
    }

    /**
     * The three requests run independently, and their answers arrive in any order through the
     * matching show callbacks.
     */
    @Override
    protected void initData() {
        ordersCurrencyExchangePresenter.OrdersCurrencyExchange(payBean.getOrderNo());
        getLimitBuyAdListVJPresenter.GetAdsObjList();
        merchantPayWayPresenter.MerchantPayWay();
    }

    @Override
    public void showMerchantPayWayUi(List<MerchantPayWayBean> list) {
        // Stores the list before handing it to the adapter so that later item clicks resolve
        // against the same data.
        this.list = list;
        payAdapter.setData(list);
        mViewAnimator.setDisplayedChild(0);
    }

    @Override
    public void showMerchantPayWayLoadingDialog() {
        mViewAnimator.setDisplayedChild(1);
    }

    @Override
    public void showMerchantPayWayEmptyUi() {
        mViewAnimator.setDisplayedChild(2);
    }

    @Override
    public void showMerchantPayWayFailUi() {
        mViewAnimator.setDisplayedChild(3);
    }

    /**
     * Changes only the background: accent colour with rounded corners once a method is selected,
     * grey otherwise. Clicks stay enabled, and the null check in the submit listener blocks them.
     */
    private void initPayBtView() {
        GradientDrawable gd = null;
        // 创建 GradientDrawable 对象
        if (merchantPayWayBean != null) {
            gd = new GradientDrawable();
            gd.setColor(SkinCompatResources.getColor(getActivity(), R.color.colorAccent)); // 设置背景颜色
            gd.setCornerRadius(getResources().getDimension(R.dimen.dp_5)); // 设置圆角角度
            gd.setShape(GradientDrawable.RECTANGLE);
            tvSubmit.setBackground(gd);
        } else {
            gd = new GradientDrawable();
            gd.setColor(Color.GRAY); // 设置背景颜色
            gd.setCornerRadius(getResources().getDimension(R.dimen.dp_5)); // 设置圆角角度
            gd.setShape(GradientDrawable.RECTANGLE);
            tvSubmit.setBackground(gd);
        }
    }

    /**
     * 开始计时
     */
    private void startCountDownTimer(Long seconds) {
        // interval starts at once and ticks each second. take(seconds + 1) with map(seconds -
        // tick) emits seconds, seconds-1, …, 0 and then completes. For example, 90 gives 91 values
        // from 90 down to 0.
        mCountDownSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds.intValue() + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return seconds - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Runs after the value 0 has been shown. It always raises the overdue
                        // dialog, whatever the user is doing.
                        showPaymentOverdueDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restarts from the last shown value, so the remaining time continues and
                        // the same observer logic is rebuilt.
                        startCountDownTimer(countTime);
                    }

                    @Override
                    public void onNext(Long countTime) {
                        PayAct.this.countTime = countTime;
                        // Shows minutes and seconds only, and hours are dropped: 90 shows 01:30,
                        // while 3725 shows 02:05 because 3725 % 3600 = 125.
                        paymentTimeTv.setText(String.format(Locale.CHINA, "%02d:%02d", PayAct.this.countTime % 3600 / 60, PayAct.this.countTime % 60));
                    }
                });
    }

    /**
     * 支付超时
     */
    private void showPaymentOverdueDialog() {
        // The dialog's only button returns outcome 2 and closes the page.
        merchantPayWayPresenter.showDialog(getString(R.string.str_clubpay_Payment_Overdue), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callPayListener(2);
            }
        }, null, false);
    }

    @Override
    public void showCanCODViewSuccUi(String isCOD) {
        // Only the exact string "1" returns outcome 1. Any other value, including null, returns
        // outcome 0.
        if ("1".equals(isCOD)) {
            callPayListener(1);
        } else {
            callPayListener(0);
        }
    }

    @Override
    public void showMerchantPaymentByPayWaySuccUi(MerchantPaymentByPaywayBean responses) {
        // Only result type 1 continues the payment. Any other type shows the server message, and
        // its button returns outcome 0.
        if (responses.getResultType() == 1L) {
            //返回支付链接时，跳转到支付网关 Web 页面进行处理。
            if (!TextUtils.isEmpty(responses.getPayUrl())) {
                // Opens the gateway page and maps its activity result. OK returns outcome 1,
                // cancel asks the server for the paid status, and codes 100 and 101 return outcome
                // 2. Any other code leaves this page open with nothing done. Errors are only
                // printed.
                WebViewUtils.<Activity>start(PayAct.this, responses.getPayUrl(), "").subscribe(new Action1<Result<Activity>>() {
                    @Override
                    public void call(Result<Activity> activityResult) {
                        switch (activityResult.resultCode()) {
                            case RESULT_OK:
                                callPayListener(1);
                                break;
                            case RESULT_CANCELED:
                                paidResultVJPresenter.paidResultVJ(payBean.getOrderNo());
                                break;
                            case 100:
                            case 101:
                                callPayListener(2);
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
            } else {
                // Without a pay URL the payway code picks a native route. Codes other than 100,
                // 101 and 102 do nothing, and the user stays on the page.
                switch (responses.getPayway()) {
                    //100信包充值
                    case 100:
                        showEditorDialog(responses);
                        break;
                    //101微信充值
                    case 101:
                        wxPay(responses);
                        break;
                    //102支付宝充值
                    case 102:
                        // Only the exact wallet type "WalletCN" uses AlipayAppOrderPayment. Every
                        // other value, including null, uses AlipayHkPayment.
                        if ("WalletCN".equals(responses.getWalletType())) {
                            //中国支付宝
                            go2AliPay(responses);
                        } else {
                            //香港支付宝
                            go2AliPayHK(responses);
                        }
                        break;
                }
            }
        } else {
            merchantPayWayPresenter.showDialog(responses.getResultMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callPayListener(0);
                }
            }, null, false);
        }
    }

    /**
     * The dialog cannot be cancelled, so its confirm button is the only way out. Confirm dismisses
     * it and then starts the SDK request.
     */
    private void showEditorDialog(final MerchantPaymentByPaywayBean resultBean) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.payment_dialog_sic_notice, null, false);
        Button ConfirmBtn = (Button) view.findViewById(R.id.ConfirmBtn_payment_dialog_sic_notice);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).show();
        ConfirmBtn.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                showMethodPathInLogCat();
                dialog.dismiss();
                //调用SDK
                showCreateSicPrePaySuccUi(resultBean);
            }
        });
    }

    //合作支付接口
    private void showCreateSicPrePaySuccUi(MerchantPaymentByPaywayBean s) {
        // Builds the SDK request from fixed values (busi_code PRE_PAY, access_type 2, empty
        // reserved fields) plus merchant, terminal, token and bank data from the response. A JSON
        // error is printed, and no payment starts.
        JSONObject json = new JSONObject();
        try {
            json.put("busi_code", "PRE_PAY");                       //交易代码：固定使用PRE_PAY
            json.put("merchant_no", s.getMerchant_no());            //商户号
            json.put("terminal_no", s.getTerminal_no());            //终端号
            json.put("child_merchant_no", s.getChild_merchant_no());//子商户号
            json.put("token_id", s.getToken_id());
            json.put("access_type", "2");                           //交易类别
            json.put("bank_code", s.getBank_code());                //充值银行
            json.put("reserved1", "");                              //保留字段
            json.put("reserved2", "");                              //保留字段
            json.put("reserved3", "");                              //保留字段
            NotesUtil.log(getContext(), json.toString());
            // Switches the SDK to the app's current language before launching it, so its screens
            // match the app.
            SicpaySDK.changeLanguage(getActivity(), MMKVHelper.getCurrentLanguage());
            SicpayCenter.startSicpay(getActivity(), json, getResourceString(R.string.sicprepay_sicpay));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //支付宝
    private void go2AliPay(MerchantPaymentByPaywayBean resultBean) {
        // Both success and failure lead to a server paid-status check, so the result is decided by
        // the server's answer, not by what the client reported.
        OrderPayment.OnFragmentCallBack callback = new OrderPayment.OnFragmentCallBack() {
            @Override
            public void paySucc(PayOrder payOrder, String s, String s1) {
                paidResultVJPresenter.paidResultVJ(payBean.getOrderNo());
            }

            @Override
            public void PayFail(String s, String s1) {
                paidResultVJPresenter.paidResultVJ(payBean.getOrderNo());
            }
        };
        // The order number comes from payBean and the amount from the payment response's
        // TotalAmount.
        PayOrderBean payOrderBean = new PayOrderBean("", payBean.getOrderNo(), 2, resultBean.getTotalAmount(), "", null);
        AlipayAppOrderPayment alipayAppOrderPayment = new AlipayAppOrderPayment(getActivity(), payOrderBean, resultBean.getOrderParam(), callback);
        alipayAppOrderPayment.startPay();
    }

    /**
     * Same flow as go2AliPay, except that the payment runs through AlipayHkPayment.
     */
    private void go2AliPayHK(MerchantPaymentByPaywayBean resultBean) {
        OrderPayment.OnFragmentCallBack callback = new OrderPayment.OnFragmentCallBack() {
            @Override
            public void paySucc(PayOrder payOrder, String s, String s1) {
                paidResultVJPresenter.paidResultVJ(payBean.getOrderNo());
            }

            @Override
            public void PayFail(String s, String s1) {
                paidResultVJPresenter.paidResultVJ(payBean.getOrderNo());
            }
        };
        PayOrderBean payOrderBean = new PayOrderBean("", payBean.getOrderNo(), 2, resultBean.getTotalAmount(), "", null);
        AlipayHkPayment alipayAppOrderPayment = new AlipayHkPayment(getActivity(), payOrderBean, resultBean.getOrderParam(), callback);
        alipayAppOrderPayment.startPay();
    }

    /**
     * Empty until a wallet app payment is started. onResume reads it to decide whether to check
     * the paid status.
     */
    private String PayName = "";

    /**
     * Percent-encodes eight URL-reserved characters one after another; for example "a b&c" becomes
     * "a%20b%26c". A % already in the text is not escaped, and null returns null.
     */
    private static String escapeUrlKeyWord(String str) {
        String escapeStr = str;
        if (str == null) {
            return null;
        } else {
            escapeStr = escapeStr.replace("+", "%2B");
            escapeStr = escapeStr.replace(" ", "%20");
            escapeStr = escapeStr.replace("/", "%2F");
            escapeStr = escapeStr.replace("?", "%3F");
            escapeStr = escapeStr.replace("\"", "%22");
            escapeStr = escapeStr.replace(":", "%3A");
            escapeStr = escapeStr.replace("&", "%26");
            escapeStr = escapeStr.replace("'", "%27");
        }
        return escapeStr;
    }

    private void wxPay(MerchantPaymentByPaywayBean resultBean) {
        // A DualWallet value of 0 uses WechatPayHKAppOrderPayment with the token and app id. Any
        // other value goes to the fusion-wallet path, which needs more signing fields.
        if (resultBean.getDualWallet() == 0) {
            // This local payBean shadows the field and is built from the response's OrdersCode,
            // not from the order parsed at launch.
            PayOrderBean payBean = new PayOrderBean("", resultBean.getOrdersCode(), 2, resultBean.getTotalAmount(), "", null);
            WechatPayHKAppOrderPayment.WxConfig wxConfig = new WechatPayHKAppOrderPayment.WxConfig(resultBean.getToken_id(), resultBean.getApp_id());
            WechatPayHKAppOrderPayment wechatPayAppOrderPayment = new WechatPayHKAppOrderPayment(getActivity(), wxConfig, payBean);
            wechatPayAppOrderPayment.startPay();
            // Setting PayName makes the next onResume query the paid status. The same value is
            // also passed as the jump target page.
            PayName = "PayName";
            WechatPayHKAppOrderPayment.setJumpTargetPage(PayName);
        } else {//双钱包支付
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
            try {
                int wxSdkVersion = api.getWXAppSupportAPI();
                // Compares the installed app's reported API support against the fixed threshold
                // 0x22000001. Below it, a tip is shown and PayName stays unset, so no status check
                // follows on resume.
                if (wxSdkVersion >= 0x22000001) {
                    WechatPayFusionWalletAppOrderPayment wechatPayAppOrderPayment = new WechatPayFusionWalletAppOrderPayment(getActivity(),
                            new WechatPayFusionWalletAppOrderPayment.WxConfig(resultBean.getApp_id(), resultBean.getPartnerId(),
                                    resultBean.getToken_id(), resultBean.getNoncestr(),
                                    resultBean.getTimestamp(), resultBean.getSign())
                    );
                    wechatPayAppOrderPayment.startPay();
                    PayName = "PayName";
                } else
                    showInfo(getString(R.string.pay_way_wechatPay_pay_tips));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0xff01 is handled, and other results are ignored here.
        switch (requestCode) {
            case 0xff01:
                String result = data.getStringExtra("sicpayPayResult");
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    L.e("l_payment", jsonObj.toString());
                    //判断是否成功
                    final String retCode = jsonObj.isNull("resp_code") ? "" : jsonObj.optString("resp_code");
                    // Codes "00" and "03" both trigger a server check. Any other code shows a
                    // failure notice and leaves the page open for another try.
                    if (retCode.equals("00")) {
                        //成功
                        paidResultVJPresenter.paidResultVJ(payBean.getOrderNo());
                    } else if (retCode.equals("03")) {
                        paidResultVJPresenter.paidResultVJ(payBean.getOrderNo());
                    } else {
                        showInfo(R.string.str_pay_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void showPaidResultVJSuccUi(String isPay) {
        // Only the exact string "true" counts as paid; a toast is shown and outcome 1 is returned.
        if ("true".equals(isPay)) {
            Toast.Short(mContext, getString(R.string.str_pay_success));
            callPayListener(1);
        } else {
            if (alertDialog == null) {
                alertDialog = new AlertDialog.Builder(PayAct.this.getActivity())
                        .setTitle(R.string.str_Have_you_paid)
                        .setCancelable(false)
                        .setPositiveButton(R.string.util_text_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showInfo(R.string.str_confirmation_payment_results);
                                // Yes returns outcome 1 even though the server reported the order
                                // unpaid, and the info notice asks the user to confirm the result.
                                // No dismisses the dialog and stays on the page.
                                callPayListener(1);
                            }
                        })
                        .setNegativeButton(R.string.util_text_no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
            }
            alertDialog.show();
        }
    }

    /**
     * Replaces the preset outcome with the given type before finishing. In this code, 1 follows a
     * paid or accepted order, 0 a refusal or error, and 2 an overdue or gateway code 100/101.
     */
    private void callPayListener(int type) {
        Intent intent = new Intent();
        intent.putExtra("PayResultsBean", new PayResultsBean(payBean.getTradId(), type));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showOrdersCurrencyExchangeSuccUi(OrdersCurrencyExchangeBean currencyExchangeBean) {
        // The tips block hides only when both the title and the message are empty. With a message
        // but no title, the placeholder title shows in place of the real one.
        if (TextUtils.isEmpty(currencyExchangeBean.getCurrencyExchangeTipsTitle()) &&
                TextUtils.isEmpty(currencyExchangeBean.getCurrencyExchangeTipsMsg())
        ) {
            llCurrencyExchange.setVisibility(View.GONE);
        } else {
            llCurrencyExchange.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(currencyExchangeBean.getCurrencyExchangeTipsTitle())) {
                tvNoCurrencyExchangeTipsTitle.setVisibility(View.GONE);
                mCurrencyExchangeTipsTitle.setVisibility(View.VISIBLE);
                mCurrencyExchangeTipsTitle.setText(currencyExchangeBean.getCurrencyExchangeTipsTitle());
            } else {
                tvNoCurrencyExchangeTipsTitle.setVisibility(View.VISIBLE);
                mCurrencyExchangeTipsTitle.setVisibility(View.GONE);
            }
            mCurrencyExchangeTipsMsg.setText(currencyExchangeBean.getCurrencyExchangeTipsMsg());
        }
        // The converted price line is shown only when a tips title exists. It is never hidden
        // here, so otherwise it keeps its layout visibility.
        if (!TextUtils.isEmpty(currencyExchangeBean.getCurrencyExchangeTipsTitle())) {
            llCurrencyExchangePrice.setVisibility(View.VISIBLE);
            String price = "(" + currencyExchangeBean.getCurrencyExchangePrice() + ")";
            tvCurrencyExchangePrice.setText(price);
        }
        // A positive total overrides the header amount with two fixed decimals; for example 12.5
        // shows $12.50. A total of zero or less keeps the base amount set in initView.
        if (currencyExchangeBean.getTotalPrice() > 0) {
            String price = new DecimalFormat("0.00").format(currencyExchangeBean.getTotalPrice());
            mRealPriceTv.setText("$" + price);
        }
    }

    @Override
    public void showGetLimitBuyAdListVJUi(final List<AdsImageBean> mAdsImageBeans) {
        // Image URLs keep the order of the ad list, so a pager position indexes the same ad in
        // mAdsImageBeans.
        ArrayList<String> urls = new ArrayList<>();
        for (AdsImageBean mAdsImageBean : mAdsImageBeans)
            urls.add(mAdsImageBean.getImageUrl());
        // Hides the pager when there are no ads. It is still set up and started below with the
        // empty list.
        if (urls.size() <= 0) {
            mBannerPager.setVisibility(View.GONE);
        } else {
            mBannerPager.setVisibility(View.VISIBLE);
        }
        ImagesViewPageAdpater.OnImageClickListener callback = new ImagesViewPageAdpater.OnImageClickListener() {
            @Override
            public void onItemClick(ImageView imageView, int position) {
                AdsImageBean mAdsImageBean = mAdsImageBeans.get(position);
                PayViewApp payViewApp = PayViewModule.getInstance().getPayViewApp();
                final long adType = mAdsImageBean.getAdType();
                // Types 1 and 2 open the universal jump URL, types 3 and 6 open the external web
                // URL, and type 4 opens the download URL. Any other type is ignored.
                if (1 == adType) {
                    payViewApp.startAppPage(mAdsImageBean.getCardappUniversalJumpURL());
                } else if (2 == adType) {
                    payViewApp.startAppPage(mAdsImageBean.getCardappUniversalJumpURL());
                } else if (3 == adType) {
                    payViewApp.startAppPage(mAdsImageBean.getAdExternalLinksWebURL());
                } else if (4 == adType) {//广告类型4是跳转下载应用
                    payViewApp.startAppPage(mAdsImageBean.getAndroidDownLoadURL());
                } else if (5 == adType) {//广告类型5是弹出拨打电话窗口
                    final String tel = mAdsImageBean.getTEL();
                    final String title = mAdsImageBean.getContent();
                    // Passes the ad's TEL, Title and Content, plus the confirm and cancel labels,
                    // to build the local call page.
                    payViewApp.startAppPage(AppPageUrls.Common.Call.newAppLocalInstance(tel, mAdsImageBean.getTitle(), title,
                            getString(R.string.util_text_confirm), getString(R.string.util_text_cancel)));
                } else if (6 == adType) {
                    payViewApp.startAppPage(mAdsImageBean.getAdExternalLinksWebURL());
                }
            }
        };
        ImageBuilder imageBuilder = new ImageBuilder()
                .setDefaultImageRes(R.drawable.loading_bg_cn_2_1);

        // Shows each image with center-crop and the loading placeholder, then links the indicator
        // and starts automatic switching.
        mBannerPager.setImgUrlArrayList(urls, 0, callback, ImageView.ScaleType.CENTER_CROP, imageBuilder);
        mBannerPager.setIndicator(mPagerIndicator);
        mBannerPager.startSwitchBanner();
    }
}
