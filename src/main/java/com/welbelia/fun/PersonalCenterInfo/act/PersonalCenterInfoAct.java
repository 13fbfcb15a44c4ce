/*
 * Shows the personal center screen: the user's name and avatar, a list of function sections from
 * the server, and a scan button. initData fills the list from a cached JSON copy keyed by user,
 * language and estate id, then asks the presenter for fresh data. onResume refreshes the header
 * from the login state and refetches when the last changed server result is more than an hour old.
 * Presenter callbacks switch the ViewAnimator child and restart a three-second timer that advances
 * each visible banner pager. Item taps pick a web view, a fixed activity or the app page router
 * from the item's link type and address.
 */
package com.welbelia.fun.PersonalCenterInfo.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.fun.qrScanner.view.page.QrCodeResultActivity;
import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.basic.pub.view.newbase.UserBean;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.fun.LocalReload.other.model.OtherDataModel;
import com.welbelia.fun.LocalReload.other.model.bean.ResultBean;
import com.welbelia.fun.PersonalCenterInfo.adapter.PersonalCenterInfoAdapter;
import com.welbelia.fun.PersonalCenterInfo.base.PersonalCenterInfoBaseActivity;
import com.welbelia.fun.PersonalCenterInfo.other.model.OtherServerInterface;
import com.welbelia.fun.PersonalCenterInfo.other.model.bean.FunctionInfoBean;
import com.welbelia.fun.PersonalCenterInfo.other.model.bean.PersonalCenterInfoBean;
import com.welbelia.fun.PersonalCenterInfo.other.presenter.GetPersonalCenterInfoPresenter;
import com.welbelia.fun.PersonalCenterInfo.other.view.inter.GetPersonalCenterInfoView;
import com.welbelia.fun.PersonalCenterInfo.other.view.inter.OnPersonalCenterInfoClickListener;
import com.welbelia.fun.appPage.model.AppPageUrls;
import com.welbelia.fun.appPage.router.RouterManger;
import com.welbelia.fun.ciccoin.impl.CICCoinStartActivity;
import com.welbelia.fun.goShop.ecPersonalCenter.addressManage.AddressActivity;
import com.welbelia.hkUtils.easyLife.model.bean.EasyLifeUrlBean;
import com.welbelia.hkUtils.easyLife.presenter.GetEasyLifeUrlPresenterV3;
import com.welbelia.hkUtils.easyLife.view.inter.GetEasyLifeUrlViewV3;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 个人中心主界面
 */
public class PersonalCenterInfoAct extends PersonalCenterInfoBaseActivity
        implements GetPersonalCenterInfoView, GetEasyLifeUrlViewV3 {

    /**
     * Child 0 holds the list. Child 1 is shown while a fetch runs with nothing cached, child 3
     * after a retryable failure, and child 2 after any other failure.
     */
    ViewAnimator mViewAnimator;
    TextView mUserNameTv;
    RecyclerView mRecyclerView;

    ImageView mUserAvatarIv;

    PersonalCenterInfoAdapter adapter;

    GetPersonalCenterInfoPresenter getPersonalCenterInfoPresenter;
    private GetEasyLifeUrlPresenterV3 mGetWebUrlPresenter;

    /**
     * Subscription of the banner carousel timer. getCountDownTimer unsubscribes the old one before
     * replacing it, and onDestroy unsubscribes it, so this field holds at most one running timer.
     */
    Subscription disposable;
    TextView mNameTv;
    /**
     * Last data shown, from the cache or the server. The success callback compares new results
     * against it to skip updates that change nothing.
     */
    PersonalCenterInfoBean resultBean;
    View ivScan;
    View llUser;
    View emptyTv_;
    View failTv_;
    /**
     * Epoch millis of the last server result that changed the list. Starting at 0 makes the first
     * onResume always fetch, because the gap from 0 is far more than one hour.
     */
    long mMillis = 0L;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PersonalCenterInfoAct.class));

    }

    @Override
    protected int initLayout() {
        return com.welbelia.wheelock.oasis.R.layout.personal_center_act;
    }


    /**
     * Both presenters take this activity as their view, so their results come back through the
     * show...Ui callbacks below.
     */
    @Override
    protected void initPresenter() {
        getPersonalCenterInfoPresenter = new GetPersonalCenterInfoPresenter();
        getPersonalCenterInfoPresenter.attachView(this);

        mGetWebUrlPresenter = new GetEasyLifeUrlPresenterV3();
        mGetWebUrlPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        setTitle("");
        getToolbar().setNavigationIcon(com.welbelia.wheelock.oasis.R.drawable.personal_center_back);
        ivScan = (View) findViewById(com.welbelia.wheelock.oasis.R.id.ivScan);
        ivScan.setVisibility(View.VISIBLE);
        mViewAnimator = (ViewAnimator) findViewById(com.welbelia.fun.goShop.R.id.mViewAnimator);
        emptyTv_ = (View) findViewById(com.welbelia.fun.lease.R.id.emptyTv_);
        failTv_ = (View) findViewById(com.welbelia.fun.lease.R.id.failTv_);

        llUser = (View) findViewById(com.welbelia.wheelock.oasis.R.id.llUser);
        mUserAvatarIv = (ImageView) findViewById(com.welbelia.wheelock.oasis.R.id.userAvatarIv_main_fragment_left_menu);
        mUserNameTv = (TextView) findViewById(com.welbelia.wheelock.oasis.R.id.tvUserName);
        mNameTv = (TextView) findViewById(com.welbelia.fun.goShop.R.id.tvName);
        mRecyclerView = (RecyclerView) findViewById(com.welbelia.wheelock.oasis.R.id.mRecyclerView);
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // its parent.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new PersonalCenterInfoAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A logged-in user fills the user name, the display name (kept hidden) and the avatar. If
        // getUserLoginBean throws UserNotLoginException, the catch shows the not-logged-in text
        // and the default avatar instead.
        try {
            UserLoginBean userLoginBean = AppConfiguration.getInstance().getUserLoginBean();
            mUserNameTv.setText(userLoginBean.getUserName());
            mNameTv.setVisibility(View.GONE);
            mNameTv.setText(userLoginBean.getUserDisplayName());
            new ImageBuilder().setDefaultImageRes(com.welbelia.wheelock.oasis.R.drawable.personal_center_user)
                    .setRoundedCircle().display(mUserAvatarIv, userLoginBean.getAvatar());
        } catch (UserNotLoginException e) {
            Drawable drawable = getResources().getDrawable(com.welbelia.wheelock.oasis.R.drawable.pull_side_ic_login);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            mUserNameTv.setText(com.welbelia.basic.R.string.hkUtils_home_no_login);
            mNameTv.setVisibility(View.GONE);
            mNameTv.setText("");
            new ImageBuilder().setRoundedCircle().display(mUserAvatarIv, com.welbelia.wheelock.oasis.R.drawable.personal_center_user);
        }
        // 1000 * 60 * 60 is one hour in milliseconds (3,600,000). Example: last change at 10:00
        // and a resume at 11:01 gives about 3,660,000, which is more than an hour, so a fetch
        // runs. A resume at 10:30 does not fetch.
        if (new DateTime().getMillis() - mMillis > 1000 * 60 * 60) {
            getPersonalCenterInfoPresenter.GetPersonalCenterInfo(true);
            L.e("當前時間", "超過1小時，需更新個人中心接口");
        }
    }

    @Override
    protected void initOnClickListener() {
        ivScan.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // ServerUtil.Type is shared static state, set here just before the visit report
                // and the scanner start. The item handler below sets it the same way.
                ServerUtil.Type = 24300;
                DoVisitVJ(35);
                QrCodeResultActivity.startQrScanner(PersonalCenterInfoAct.this);
            }
        });
        llUser.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                PersonalDataAct.start(mContext);
            }
        });
        // dataType is the type of the section that holds the tapped item. It picks the Type value,
        // while the item's own linkType and address pick where to go.
        adapter.setOnItemClickListener(new OnPersonalCenterInfoClickListener() {
            @Override
            public void onItemClick(FunctionInfoBean bean, final int dataType) {
                // Only an item of a dataType 2 (banner) section sets Type 24800 and reports a visit
                // with its link. The result and any error of that report are ignored, and navigation
                // does not wait for it.
                if (dataType == 2) {
                    ServerUtil.Type = 24800;
                    OtherDataModel.DoVisitVJ24800Observable(ServerUtil.Type, 100, bean.getLinkAddress())
                            .subscribe(new Action1<ResultBean>() {
                                @Override
                                public void call(ResultBean resultBean) {
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
                } else {
                    ServerUtil.Type = 24300;
                }
                if (bean.getLinkType() == 2) {
                    /**
                     * linkType 为 2 时打开网页
                     */
                    WebViewActivity.start(mContext, bean.getLinkAddress());
                } else {
                    // Other link types are matched by substring of the address, in this order, and
                    // the first match wins. An address that contains one of these paths anywhere,
                    // even inside a longer path, opens that activity.
                    if (bean.getLinkAddress().contains("/PersonalCenter/BeCurrent")) {
                        BeCurrentAct.start(mContext);
                    } else if (bean.getLinkAddress().contains("/PersonalCenter/AccountsAndSecurity")) {
                        AccountsAndSecurityAct.start(mContext);
                    } else if (bean.getLinkAddress().contains("/PersonalCenter/Privacy")) {
                        PrivacyAct.start(mContext);
                    } else if (bean.getLinkAddress().contains("/PersonalCenter/Address")) {
                        DoVisitVJ(9);
                        AddressActivity.start(mContext);
                    } else {
                        // An address that matches none of the paths is passed unchanged to the app
                        // page router.
                        getAppPageStarterPresenter().startAppPage(bean.getLinkAddress());
                    }
                }
            }
        });
    }

    /**
     * The cache key joins the user id, language id and estate id, so each combination has its own
     * copy. Without a stored user or a language id, the cache is skipped, the presenter is called
     * with false, and child 1 is shown.
     */
    @Override
    protected void initData() {
        //读取userId
        UserBean userBean = MMKVHelper.getUserBean(UserBean.class);
        Integer languageId = OtherServerInterface.getLanguageId();
        String appEstateId = OtherServerInterface.getAppEstateId();
        if (userBean == null || languageId == null) {
            getPersonalCenterInfoPresenter.GetPersonalCenterInfo(false);
            mViewAnimator.setDisplayedChild(1);
            return;
        }
        //读取个人中心信息
        String json = MMKVHelper.getObj8Key("MMAPID_GetPersonalCenterInfo", "Type_" + userBean.getUserId() + "_" + languageId+"_"+appEstateId, String.class);
        if (TextUtils.isEmpty(json)) {
            getPersonalCenterInfoPresenter.GetPersonalCenterInfo(false);
            mViewAnimator.setDisplayedChild(1);
            return;
        }
        // A parsed cache shows the list and starts the carousel at once, and the presenter is then
        // called with true. A null parse result falls back to the same path as an empty cache.
        PersonalCenterInfoBean resultBean = new Gson().fromJson(json, PersonalCenterInfoBean.class);
        this.resultBean = resultBean;
        if (resultBean != null) {
            adapter.setLists(resultBean.getFunctionTypeList());
            getCountDownTimer();
            getPersonalCenterInfoPresenter.GetPersonalCenterInfo(true);
        } else {
            getPersonalCenterInfoPresenter.GetPersonalCenterInfo(false);
            mViewAnimator.setDisplayedChild(1);
        }
    }


    /**
     * Exceptions thrown while comparing with the previous result are only printed. The method then
     * falls through to the full update.
     */
    @Override
    public void showGetPersonalCenterInfoSuccUi(PersonalCenterInfoBean resultBean) {
        try {
            if (this.resultBean != null && resultBean != null) {
                // An identical result shows the list again and returns early. The list and the
                // carousel timer stay as they are, and mMillis is not updated. Repeated identical
                // responses therefore leave the one-hour window open, and each later resume
                // refetches.
                if (this.resultBean.equals(resultBean)) {
                    mViewAnimator.setDisplayedChild(0);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A first or changed result replaces the list, shows child 0, restarts the carousel timer
        // and stamps mMillis, which onResume uses for its one-hour check.
        this.resultBean = resultBean;
        adapter.setLists(resultBean.getFunctionTypeList());
        mViewAnimator.setDisplayedChild(0);
        getCountDownTimer();
        mMillis = new DateTime().getMillis();
    }

    /**
     * The presenter decides whether a failure is retryable, and only that choice picks between
     * child 3 and child 2.
     */
    @Override
    public void showGetPersonalCenterInfoFailUi(boolean isRetryable) {
        if (isRetryable) {
            mViewAnimator.setDisplayedChild(3);
        } else {
            mViewAnimator.setDisplayedChild(2);
        }
    }

    @Override
    public void showLoadingGetWebUrlUi() {

    }

    @Override
    public void showFailGetWebUrlUi() {

    }

    @Override
    public void showEmptyGetWebUrlUi() {

    }

    @Override
    public void showGetWebUrlSuccUi() {
    }

    /**
     * The identity-invalid code sends a user with no stored UserBean to login and shows the
     * invalid-identity message otherwise. Then, if the presenter holds a URL bean, codes 7, 8, 10,
     * 16, 17 and 101 open the bean's web URL when it is not empty, and a fixed local page
     * otherwise. Each code is tested with its own if, so every matching branch runs. Example: code
     * 16 with an empty URL opens the voucher list page through the router.
     */
    @Override
    public void showGetWebUrlSuccUi(long code) {
        EasyLifeUrlBean bean = mGetWebUrlPresenter.getWebUrlString();
        if (code == CommonBadAuthorityErrorCodeViewUtils.CODE_IDENTITY_INVALID) {
            UserBean userBean = MMKVHelper.getUserBean(UserBean.class);
            if (userBean == null) {
                LoginActivity.start(getActivity());

            } else {
                showIdentityInvalidationUiAction(getResourceString(com.welbelia.pay.R.string.utils_User_tips_1006));
            }
        }
        if (bean == null) {
            return;
        }
        if (code == 7L) {
            if (bean != null && !TextUtils.isEmpty(bean.getWebUrl())) {
                WebViewActivity.start(getActivity(), bean.getWebUrl(), null, "", true, 28);
            } else {
                String url = AppPageUrls.GoShopEcommerce.EcHome.newAppLocalInstance();
                getAppPageStarterPresenter().startAppPage(url);
            }
        }
        if (code == 8L) {
            if (bean != null && !TextUtils.isEmpty(bean.getWebUrl())) {
                WebViewActivity.start(getActivity(), bean.getWebUrl(), null, "", true, 30);
            } else {
                String url = AppPageUrls.GoShopEcommerce.EcFlashSale.newAppLocalInstance();
                getAppPageStarterPresenter().startAppPage(url);
            }
        }
        if (code == 9L) {
            //        运营中心 type = 9
            String url = bean.getWebUrl();
            // Only this exact local link goes to the app page router. Every other URL for code 9,
            // including an empty or missing one, opens in a web view.
            if (bean != null && "App://com.welbelia.local/hkOldMerchant/merchantList".equals(url)) {
                getAppPageStarterPresenter().startAppPage(url);
            } else {
                WebViewActivity.start(getActivity(), url, null, "", true, 29);
            }
        }
        if (code == 10L) {
//        banner type = 10
            if (bean != null && !TextUtils.isEmpty(bean.getWebUrl())) {
                WebViewActivity.start(getActivity(), bean.getWebUrl());
            } else {
                ImageBuilder.setGlobalDefaultImgRes(com.welbelia.fun.goShop.R.drawable.ec_loading_bg_cn_1_1);
                CICCoinStartActivity.start(getActivity());
            }
        }
        if (code == 16L) {
//        我的优惠券
            if (bean != null && !TextUtils.isEmpty(bean.getWebUrl())) {
                WebViewActivity.start(getActivity(), bean.getWebUrl());
            } else {
                String url = AppPageUrls.GoShopEcommerce.EcMyVoucherList.newAppLocalInstance();
                getAppPageStarterPresenter().startAppPage(url);
            }
        }
        if (code == 17L) {
            //我的订单
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getWebUrl())) {
                    WebViewActivity.start(getActivity(), bean.getWebUrl());
                } else {
                    String url = AppPageUrls.GoShopEcommerce.EcOrderCenterList.newAppLocalInstance();
                    getAppPageStarterPresenter().startAppPage(url);
                }
            }
        }
        if (code == 101L) {
//        我的CIC
            if (bean != null && !TextUtils.isEmpty(bean.getWebUrl())) {
                WebViewActivity.start(getActivity(), bean.getWebUrl());
            } else {
                String url = RouterManger.CICCoinAppPage.CICCoinList.newAppLocalInstance();
                getAppPageStarterPresenter().startAppPage(url);
            }
        }
    }

    /**
     * Stopping the timer here keeps its ticks from touching this activity's views after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.unsubscribe();
        }
    }

    /**
     * Called on each new result, this method unsubscribes first so only one timer drives the
     * pagers. The interval first fires after 3 seconds and then every 3 seconds, and it is
     * observed on the main thread because each tick changes views.
     */
    private void getCountDownTimer() {
        if (disposable != null) {
            disposable.unsubscribe();
        }
        disposable = Observable.interval(3l, 3l, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    // An error starts a fresh timer through this same method.
                    @Override
                    public void onError(Throwable e) {
                        getCountDownTimer();
                    }

                    @Override
                    public void onNext(Long tick) {
                        try {
                            // Only holders attached to the RecyclerView at this tick are visited.
                            // Each Type2Holder's pager tag is read as its page count, and the page
                            // wraps to 0 after the last one. Example: with a tag of 3, page 2
                            // gives 2+1 >= 3, so it goes to 0, while page 1 moves to 2. An
                            // exception during a tick is logged, and the next tick tries again.
                            int childCount = mRecyclerView.getChildCount();
                            for (int i = 0; childCount > i; i++) {
                                RecyclerView.ViewHolder chilrenViewHolder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
                                if (chilrenViewHolder instanceof PersonalCenterInfoAdapter.Type2Holder) {
                                    PersonalCenterInfoAdapter.Type2Holder type2Holder = (PersonalCenterInfoAdapter.Type2Holder) chilrenViewHolder;
                                    int adapterCount = (Integer) type2Holder.mViewPager.getTag();
                                    if (type2Holder.mViewPager.getCurrentItem() + 1 >= adapterCount) {
                                        type2Holder.mViewPager.setCurrentItem(0);
                                    } else {
                                        type2Holder.mViewPager.setCurrentItem(type2Holder.mViewPager.getCurrentItem() + 1);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            L.e("---->", "===" + e.toString());
                        }
                    }
                });
    }
}
