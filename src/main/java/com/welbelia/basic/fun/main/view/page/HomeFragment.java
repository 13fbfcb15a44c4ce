/*
 * Drives the home page of the main screen: a ConstraintLayout whose menu slides between two
 * constraint sets, plus a group of tiles that open estate features. onViewCreated creates and
 * attaches eight presenters, binds the widget fields under the container's home view, wires the
 * click listeners and starts with the menu collapsed. onResume then asks the presenters for user
 * settings, setting detail and marketing icons, and the view-interface callbacks further down use
 * the answers to toggle visibility, set images or open pages. Most tiles share one debounced
 * listener that switches on the clicked view's id, asks for login where needed, navigates and then
 * collapses the menu. onDestroyView detaches every presenter and unbinds the fields.
 */
package com.welbelia.basic.fun.main.view.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.basic.fun.webUrl.bean.WebUrlBean;
import com.welbelia.basic.fun.webUrl.presenter.WebUrlFwPresenter;
import com.welbelia.basic.fun.webUrl.view.inter.WebUrlFwView;
import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.basic.setting.modle.bean.SettingInfo;
import com.welbelia.basic.setting.presenter.GetUserSettingInfoPresenter;
import com.welbelia.basic.setting.view.inter.UserSettingInfoView;
import com.welbelia.basic.settinginfo.model.SettingInfoServerInterface;
import com.welbelia.basic.settinginfo.model.bean.SettingInfoBean;
import com.welbelia.basic.settinginfo.presenter.SettingInfoDetailPresenter;
import com.welbelia.basic.settinginfo.view.inter.SettingInfoDetailView;
import com.welbelia.cic_gp.fragment.other.model.bean.GetMarketingSetResultBean;
import com.welbelia.cic_gp.fragment.other.presenter.GetMarketingSetPresenter;
import com.welbelia.cic_gp.fragment.other.view.inter.GetMarketingSetView;
import com.welbelia.ecommerce.function.e_commerce.ECommerce;
import com.welbelia.fun.LocalReload.other.model.OtherDataModel;
import com.welbelia.fun.appPage.model.AppPageUrls;
import com.welbelia.fun.appPage.presenter.AppPageStarterPresenter;
import com.welbelia.fun.bikeparking.impl.BikeParkingActivity;
import com.welbelia.fun.interestclass.courseclass.impl.CourseClassActivity;
import com.welbelia.fun.lease.leaseproduct.impl.LeaseProductActivity;
import com.welbelia.fun.oldAnnounce.AnnounceActivity;
import com.welbelia.fun.other.model.bean.ResultBean;
import com.welbelia.fun.other.presenter.GetBicycleBerthPeriodPresenter;
import com.welbelia.fun.other.view.inter.GetBicycleBerthPeriodView;
import com.welbelia.fun.visitorregister.other.model.OtherServerInterface;
import com.welbelia.fun.visitorregister.other.model.bean.VisitorCarParkInfoBean;
import com.welbelia.fun.visitorregister.other.presenter.GetVisitorCarParkInfoPresenter;
import com.welbelia.fun.visitorregister.other.view.inter.GetVisitorCarParkInfoView;
import com.welbelia.fun.visitorregister.registerrecord.impl.RegisterRecordActivity;
import com.welbelia.fun.workshop.WorkShopAppPage;
import com.welbelia.hkUtils.easyLife.model.bean.EasyLifeUrlBean;
import com.welbelia.hkUtils.easyLife.presenter.GetEasyLifeUrlPresenterV3;
import com.welbelia.hkUtils.easyLife.view.inter.GetEasyLifeUrlViewV3;
import com.welbelia.hongkong.wheelock.savannah.fun.main.view.base.MainBaseFragment;
import com.welbelia.hongkong.wheelock.savannah.fun.main.view.base.MainFragmentBuilder;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.userDataTracker.presenter.GoogleAnalyticsPresenter;
import com.welbelia.userDataTracker.view.GoogleAnalyticsView;
import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.welbelia.wheelock.oasis.R;
import com.umeng.analytics.MobclickAgent;

import org.joda.time.DateTime;

import rx.functions.Action1;

/**
 * Implements eight view interfaces, matching the eight presenters below, and passes itself to each
 * presenter's attachView in onViewCreated.
 */
public class HomeFragment extends MainBaseFragment implements UserSettingInfoView<UserInterface>, GoogleAnalyticsView, GetEasyLifeUrlViewV3, WebUrlFwView, SettingInfoDetailView, GetBicycleBerthPeriodView, GetVisitorCarParkInfoView, GetMarketingSetView
{
    /**
     * Created and attached in onViewCreated and detached in onDestroyView, so they are null until
     * the view has been created. onResume and the click listeners depend on that having happened
     * first.
     */
    private GoogleAnalyticsPresenter<GoogleAnalyticsView> mGoogleAnalyticsPresenter;
    private GetUserSettingInfoPresenter<UserInterface> mGetSettingInfoPresenter;
    private GetEasyLifeUrlPresenterV3 mGetEasyLifeUrlPresenter;
    private WebUrlFwPresenter mWebUrlFwPresenter;
    private SettingInfoDetailPresenter mSettingInfoDetailPresenter;
    private GetBicycleBerthPeriodPresenter mGetBicycleBerthPeriodPresenter;
    private GetVisitorCarParkInfoPresenter mGetVisitorCarParkInfoPresenter;
    private GetMarketingSetPresenter getMarketingSetPresenter;

    /**
     * The class's simple name, returned by Builder.getPageTag as this page's tag.
     */
    public static final String PAGE_TAG = HomeFragment.class.getSimpleName();

    /**
     * create returns a fresh HomeFragment with an empty arguments bundle, and getPageTag returns
     * PAGE_TAG. The bundle stays empty because initArgs reads nothing from it.
     */
    public static class Builder extends MainFragmentBuilder<HomeFragment>
    {
        public Builder(Context context)
        {
            super(context);
        }

        @Override
        public HomeFragment create()
        {
            HomeFragment fragment = new HomeFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public String getPageTag()
        {
            return PAGE_TAG;
        }
    }

    /**
     * Runs dataAction, which only forwards to the empty initArgs, so attaching has no effect
     * beyond the superclass call.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        dataAction();

    }

    private void dataAction()
    {
        initArgs();
    }

    private void initArgs()
    {
    }


    /**
     * Inflates the closed-menu layout. hideMenu clones its constraints from this same resource, so
     * the initial state and the collapsed state match.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.main_fragment_home, container, false);
    }

    /**
     * Order matters here. The presenters must exist before uiAction, because the listeners it
     * installs call them. uiAction also binds the view fields that the underline step and hideMenu
     * read next.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mGoogleAnalyticsPresenter = new GoogleAnalyticsPresenter<>();
        mGoogleAnalyticsPresenter.attachView(this);

        mGetSettingInfoPresenter = new GetUserSettingInfoPresenter<>();
        mGetSettingInfoPresenter.attachView(this);

        mGetEasyLifeUrlPresenter = new GetEasyLifeUrlPresenterV3();
        mGetEasyLifeUrlPresenter.attachView(this);

        // The constructor argument 1 is passed through as is; the presenter decides what it means.
        mWebUrlFwPresenter = new WebUrlFwPresenter(1);
        mWebUrlFwPresenter.attachView(this);

        mSettingInfoDetailPresenter = new SettingInfoDetailPresenter();
        mSettingInfoDetailPresenter.attachView(this);

        mGetBicycleBerthPeriodPresenter = new GetBicycleBerthPeriodPresenter();
        mGetBicycleBerthPeriodPresenter.attachView(this);

        mGetVisitorCarParkInfoPresenter = new GetVisitorCarParkInfoPresenter();
        mGetVisitorCarParkInfoPresenter.attachView(this);

        getMarketingSetPresenter = new GetMarketingSetPresenter();
        getMarketingSetPresenter.attachView(this);
        uiAction();

        // Adds the underline to the paint's own flags (anti-aliasing among them).
        mPropertyManagementTv.getPaint().setFlags(mPropertyManagementTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Applies the collapsed constraint set with its 500 ms animation and sets showMainMenu to
        // false, so the first tap on the switch view opens the menu.
        hideMenu();
    }

    /**
     * Detaches all eight presenters, then ButterKnife.unbind sets every bound widget field to null
     * through the binder's unbind.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mGetSettingInfoPresenter.detachView(false);
        mGoogleAnalyticsPresenter.detachView(false);
        mGetEasyLifeUrlPresenter.detachView(false);
        mWebUrlFwPresenter.detachView(false);
        mSettingInfoDetailPresenter.detachView(false);
        mGetBicycleBerthPeriodPresenter.detachView(false);
        mGetVisitorCarParkInfoPresenter.detachView(false);
        getMarketingSetPresenter.detachView(false);
        ButterKnife.unbind(this);
    }

    /**
     * Runs on every return to the page, so the settings, the workshop entry and the marketing
     * icons are refreshed each time, not just once.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resets the global placeholder image. The two shop tiles replace it with an e-commerce
        // placeholder before they leave the page, and this call restores the default on return.
        ImageBuilder.setGlobalDefaultImgRes(com.welbelia.basic.fun.R.drawable.loading_bg_cn_1_1);
        mGetSettingInfoPresenter.reqSettingInfo();
        // The same page-name string goes to onPageStart here and to onPageEnd in onPause, so the
        // analytics page span opens and closes as a pair.
        MobclickAgent.onPageStart("\u4e3b\u9875");
        MobclickAgent.onResume(getActivity());
        // The result is handled in showSettingInfoDetailUi, which sets the workshop entry's
        // visibility and its click target.
        mSettingInfoDetailPresenter.updateSettingInfoDetail(1);
        // The result is handled in showGetMarketingSetSuccUi, which shows or hides the four badge
        // icons.
        getMarketingSetPresenter.GetMarketingSet();
    }

    /**
     * Mirrors the analytics calls in onResume, so each start is ended when the page leaves the
     * foreground.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("\u4e3b\u9875");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }


    //for menu open effect change
    ConstraintLayout mConstraintLayout;
    /**
     * Visible only while the menu is collapsed: showMenu hides it and hideMenu shows it again.
     */
    ImageView mainUpIv;

    TextView mWorkShopTv;
    /**
     * Tapping it toggles the menu; it is bound as a plain View, so any widget type works.
     */
    View mSwitchMenuView;
    TextView mPropertyManagementTv;
    TextView mEstatesInfoChiTv;
    TextView mClubhouseBookingChiTv;
    LinearLayout mEasyLivingLl;
    TextView mEasyLivingChiTv;
    LinearLayout mGoShopLl;
    TextView mGoShopChiTv;
    LinearLayout mD1ShopLl;
    TextView mD1ShopChiTv;
    LinearLayout mServiceLl;
    TextView mServiceChiTv;
    TextView mHandoverAppointmentTv;
    TextView mFollowUpListTv;

    LinearLayout mMenuLayout;

    LinearLayout mHandoverAppointmentCv;
    LinearLayout mFollowUpListCv;
    LinearLayout mClubhouseBookingCv;
    LinearLayout mEstatesInfoCv;
    LinearLayout mVisitorParkingCv;
    LinearLayout mInterestClassLl;
    LinearLayout mBikeParkingCv;
    LinearLayout mBorrowReturnLl;
    ImageView mCarLiftIv;
    ImageView service_iv;
    ImageView d1Shop_iv;
    ImageView goShop_iv;
    ImageView basic_life_iv;
    /**
     * These two items are shown only when the global setting EnableFourInOne is true; see
     * initViews.
     */
    View llGOItem_1;
    View llGOItem_2;
    /**
     * True while the open constraint set is applied. Only showMenu and hideMenu set it, and the
     * switch view's listener reads it to pick between them.
     */
    boolean showMainMenu;
    /**
     * Applies the constraints of the open-menu layout resource to the live ConstraintLayout,
     * animated as a bounds change over 500 ms, then hides mainUpIv. mConstraintLayout must already
     * be bound, and the open layout must use the same view ids, or the constraints land on no
     * view.
     */
    private void showMenu()
    {
        showMainMenu = true;
        ConstraintSet newValue = new ConstraintSet();
        //put the hidden layout over the visible layout
        newValue.clone(getActivity(), R.layout.main_fragment_home_open);
        //create a transition using what you need
        ChangeBounds transition = new ChangeBounds();
        //add a decelerator interpolator
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        //add an animation duration
        transition.setDuration(500);
        //call beginDelayedTransition to initiate the transition
        TransitionManager.beginDelayedTransition(mConstraintLayout, transition);
        //apply the changes to the original layout
        newValue.applyTo(mConstraintLayout);
        mainUpIv.setVisibility(View.GONE);
    }

    /**
     * The reverse of showMenu, cloning constraints from the layout inflated in onCreateView. It is
     * called once from onViewCreated and again after most tile clicks.
     */
    private void hideMenu()
    {
        showMainMenu = false;
        ConstraintSet newValue = new ConstraintSet();
        //put the hidden layout over the visible layout
        newValue.clone(getActivity(), R.layout.main_fragment_home);
        //create a transition using what you need
        ChangeBounds transition = new ChangeBounds();
        //add a decelerator interpolator
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        //add an animation duration
        transition.setDuration(500);
        //call beginDelayedTransition to initiate the transition
        TransitionManager.beginDelayedTransition(mConstraintLayout, transition);
        //apply the changes to the original layout
        newValue.applyTo(mConstraintLayout);
        mainUpIv.setVisibility(View.VISIBLE);
    }
    /**
     * uiAction and initUI only forward; initUI must bind the views before setOnInteractListener
     * uses the fields.
     */
    void uiAction()
    {
        initUI();
    }

    private void initUI()
    {
        initViews();
        setOnInteractListener();
    }





    /**
     * Binding happens here, not in onCreateView, so every bound field is null until onViewCreated
     * reaches this point.
     */
    private void initViews()
    {
        // Views are looked up under the container's home view, not under the view this fragment
        // inflated. Every required id must exist under that view, or bind fails.
        ButterKnife.bind(this, mContainerView.getHomeRl());
        // Boxed so that a failed read stays null; the check below treats null the same as false.
        Boolean enableFourInOne = null;
        try
        {
            enableFourInOne = MMKVHelper.getObj8Key4GlobalSettings("EnableFourInOne", boolean.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Example: a missing setting or an exception leaves null, and a stored false behaves the
        // same, so both items are GONE. Only a stored true makes them VISIBLE.
        if(enableFourInOne == null ||!enableFourInOne){
            llGOItem_1.setVisibility(View.GONE);
            llGOItem_2.setVisibility(View.GONE);
        }else{
            llGOItem_1.setVisibility(View.VISIBLE);
            llGOItem_2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Installs all click handling. The shared listener below serves twelve tiles and picks the
     * action by view id.
     */
    private void setOnInteractListener()
    {
        mPropertyManagementTv.setOnClickListener(new OnDebouncedClickListener()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                // Opens a fixed property-management page inside the app's WebViewActivity.
                WebViewActivity.start(getActivity(),"https://www.property-management.example/");
            }
        });
        // Passes 800 to the debounced listener, the same value the shared tile listener uses.
        mSwitchMenuView.setOnClickListener(new OnDebouncedClickListener(800)
        {
            @Override
            public void onDebouncedClick(View v)
            {
                if (showMainMenu)
                {
                    hideMenu();
                }
                else
                {
                    showMenu();
                }
            }
        });
        // One listener instance serves every tile set below and picks the tile from v.getId(). The
        // tiles that need login subscribe to showUserLoginUiAction, act in the success callback
        // and print any error. hideMenu runs as soon as subscribe returns, not after that
        // callback.
        final View.OnClickListener mMenuClickListener = new OnDebouncedClickListener(800)
        {
            @Override
            public void onDebouncedClick(View v)
            {
                // Casts the host activity to MainActivity. The fragment must be hosted by
                // MainActivity, or every tile click throws here.
                AppPageStarterPresenter appPageStarterPresenter = ((MainActivity) getActivity()).getAppPageStarterPresenter();
                switch (v.getId())
                {
                    case R.id.estatesInfoCv_main_fragment_home: {
                        showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                            @Override
                            public void call(UserInterface ui) {
                                // A null user skips navigation, leaving only the menu collapse
                                // below.
                                if (ui != null)
                                {
                                    AnnounceActivity.startClassList(HomeFragment.this.getActivity());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                e.printStackTrace();
                            }
                        });
                        break;
                    }
                    case R.id.VisitorParkingCv_main_fragment_home: {
                        showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                            @Override
                            public void call(UserInterface ui) {
                                // Requests car-park info for the current date, formatted as a
                                // four-digit year, month and day joined by hyphens. On success
                                // showGetVisitorCarParkInfoSuccUi opens the register record page.
                                mGetVisitorCarParkInfoPresenter.GetVisitorCarParkInfo(DateTime.now().toString("yyyy-MM-dd"));
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                e.printStackTrace();
                            }
                        });
                        break;
                    }
                    case R.id.InterestClassLl_main_fragment_home: {
                        showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                                    @Override
                                    public void call(UserInterface ui) {
                                        if (ui != null)
                                        {
                                            CourseClassActivity.startCourseClassListPage(HomeFragment.this.getContext());
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        e.printStackTrace();
                                    }
                                });
                        break;
                    }
                    case R.id.BikeParkingCv_main_fragment_home: {
                        showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                                    @Override
                                    public void call(UserInterface ui) {
                                        if (ui != null)
                                        {
                                            // The login result is cast to UserLoginBean, so the
                                            // delivered object must be of that type.
                                            UserLoginBean bean = (UserLoginBean) ui;
                                            // Example: a value of 2 requests the bicycle berth
                                            // period, whose answer goes to
                                            // showGetBicycleBerthPeriodSuccUi. A value of 0 or 4
                                            // shows the no-permission message instead.
                                            if (bean.getOwnersOrTenants() == 1 || bean.getOwnersOrTenants() == 2  || bean.getOwnersOrTenants() == 3) {
                                                mGetBicycleBerthPeriodPresenter.GetBicycleBerthPeriod();
                                            } else {
                                                showInfo(R.string.workshop_you_do_not_have_the_permission);
                                            }
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        e.printStackTrace();
                                    }
                                });
                        break;
                    }
                    case R.id.Borrow_ReturnLl_main_fragment_home: {
                        showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                                    @Override
                                    public void call(UserInterface ui) {
                                        if (ui != null)
                                        {
                                            LeaseProductActivity.startLeaseProductListPage(HomeFragment.this.getActivity());
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        e.printStackTrace();
                                    }
                                });
                        break;
                    }
                    case R.id.easyLivingLl_main_fragment_home:
                        // ServerUtil.Type is a shared static. It is set before DoVisitVJ because
                        // DoVisitVJ sends whatever value the field holds at the moment of the
                        // call.
                        ServerUtil.Type = 24100;
                        DoVisitVJ(5);
                        // The URL comes back through the showGetWebUrlSuccUi overloads, which open
                        // it in WebViewActivity.
                        mGetEasyLifeUrlPresenter.getWebUrl(1L);
                        break;

                    case R.id.goShopLl_main_fragment_home: {
                        // Switches the global placeholder image before opening the shop; onResume
                        // switches it back when the page returns.
                        ImageBuilder.setGlobalDefaultImgRes(com.welbelia.fun.goShop.R.drawable.ec_loading_bg_cn_1_1);
                        try
                        {
                            // If setting the estate or starting the page throws, the exception is
                            // printed and the page is not opened. The menu still collapses after
                            // the switch.
                            ECommerce.getConfiguration().setEstate(AppConfiguration.getInstance().getCurrentSelectedEstate());
                            ServerUtil.Type = 24100;
                            appPageStarterPresenter.startAppPage(AppPageUrls.GoShopEcommerce.EcHome.newAppLocalInstance());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case R.id.d1ShopLl_main_fragment_home: {
                        ImageBuilder.setGlobalDefaultImgRes(com.welbelia.fun.goShop.R.drawable.ec_loading_bg_cn_1_1);
                        try {
                            ServerUtil.Type = 24100;
                            appPageStarterPresenter.startAppPage(AppPageUrls.GoShopEcommerce.EcFlashSale.newAppLocalInstance());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case R.id.serviceLl_main_fragment_home: {
                        ServerUtil.Type = 24100;
                        // Builds the app page URI with a fresh AppPageStarterPresenter's builder
                        // and the path segments hkOldMerchant and merchantList, then starts it
                        // through the activity's presenter.
                        appPageStarterPresenter.startAppPage(new AppPageStarterPresenter().getAppUriBuilder()
                                .appendPath("hkOldMerchant").appendPath("merchantList").build().toString());
                        break;
                    }
                    case R.id.clubhouseBookingCv_main_fragment_home: {
                        appPageStarterPresenter.startAppPage(new AppPageStarterPresenter().getAppUriBuilder()
                                .appendPath("clubBooking").appendPath("cbHome").build().toString());
                        break;
                    }
                    // These two cases return instead of break, so hideMenu is skipped and the menu
                    // stays as it is.
                    case R.id.HandoverAppointmentCv_main_fragment_left_menu:
                        AppBaseActivity.startHandoverHomePage(appPageStarterPresenter);
                        return;
                    case R.id.FollowUpListCv_main_fragment_left_menu:
                        AppBaseActivity.startMalfunctionList(((MainActivity) getActivity()).getAppPageStarterPresenter());
                        return;
                    default:
                        break;
                }
                // Reached by every other id, including the default branch, so those tiles collapse
                // the menu.
                hideMenu();
            }
        };
        // The same listener object is attached to twelve views. A new tile needs both a line here
        // and a case in the switch above.
        mEstatesInfoCv.setOnClickListener(mMenuClickListener);
        mVisitorParkingCv.setOnClickListener(mMenuClickListener);
        mInterestClassLl.setOnClickListener(mMenuClickListener);
        mBorrowReturnLl.setOnClickListener(mMenuClickListener);
        mClubhouseBookingCv.setOnClickListener(mMenuClickListener);
        mBikeParkingCv.setOnClickListener(mMenuClickListener);
        mEasyLivingLl.setOnClickListener(mMenuClickListener);
        mGoShopLl.setOnClickListener(mMenuClickListener);
        mD1ShopLl.setOnClickListener(mMenuClickListener);
        mServiceLl.setOnClickListener(mMenuClickListener);
        mHandoverAppointmentCv.setOnClickListener(mMenuClickListener);
        mFollowUpListCv.setOnClickListener(mMenuClickListener);

        // Picks one of three drawables according to the language mode that AppConfiguration
        // returns.
        mCarLiftIv.setImageResource(AppConfiguration.chooseObj8LanguageMode(R.drawable.home_ic_car_lift_sim_chi, R.drawable.home_ic_car_lift_chi, R.drawable.home_ic_car_lift_en));
        // The icon is hidden right after its image is set; a tap only shows the coming-soon
        // message.
        SysRes.setVisibleOrGone(mCarLiftIv, false);
        mCarLiftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfo(getString(com.welbelia.basic.fun.R.string.utils_Coming_Soon));
            }
        });
    }

    @Override
    public void sendTracker(String nameId, String categoryId, String actionId, int intervalTime)
    {
    }

    @Override
    public boolean onBackPressed()
    {
        return super.onBackPressed();
    }

    @Override
    public void showFailSettingUiAction()
    {

    }

    /**
     * Receives the user settings requested in onResume. It passes the app logo URL to ImageBuilder
     * with a transparent placeholder and leaves the car-lift icon GONE.
     */
    @Override
    public void showSettingUiAction(SettingInfo settingInfo)
    {
        ImageBuilder imageBuilder = new ImageBuilder();
        imageBuilder.setDefaultImageRes(android.R.color.transparent).display(null, settingInfo.getAndroidAppLogo());
        SysRes.setVisibleOrGone(mCarLiftIv, false);
        switch (AppConfiguration.getInstance().getCurrentSelectedEstate().getEstateCode4Old())
        {
            case "HighParkGrand":
            case "HighPark":
                break;
            default:
                SysRes.setVisibleOrGone(mCarLiftIv, false);
                break;
        }
    }

    @Override
    public void showEmptyGetWebUrlUi()
    {

    }

    @Override
    public void showFailGetWebUrlUi()
    {

    }

    /**
     * Both overloads do the same thing: they read the URL bean stored in the presenter and open it
     * in WebViewActivity. A null bean does nothing.
     */
    @Override
    public void showGetWebUrlSuccUi()
    {
        EasyLifeUrlBean webUrlBean = mGetEasyLifeUrlPresenter.getWebUrlString();
        if (webUrlBean != null)
        {
            String webUrl = webUrlBean.getWebUrl();
            WebViewActivity.start(getActivity(), webUrl);
        }
    }

    @Override
    public void showGetWebUrlSuccUi(long estateId)
    {
        EasyLifeUrlBean webUrlBean = mGetEasyLifeUrlPresenter.getWebUrlString();
        if (webUrlBean != null)
        {
            WebViewActivity.start(getActivity(), webUrlBean.getWebUrl());
        }
    }

    /**
     * Example: a resultType of 0 shows the not-started dialog. Any other value opens the detail
     * page with an empty string argument when isExistsApplied is true, or the disclaimer page with
     * true otherwise.
     */
    @Override
    public void showGetBicycleBerthPeriodSuccUi(com.welbelia.fun.other.model.OtherServerInterface.GetBicycleBerthPeriodArg arg, ResultBean result) {
        if (result.getResultType() == 0) {
            showDialog(getString(R.string.not_yet_started_bikeparking));
        } else {
            if (result.isExistsApplied()) {
                BikeParkingActivity.startBikeParkingDetailPage(getContext(), "");
            } else {
                BikeParkingActivity.startBikeParkingDisclaimerPage(getContext(), true);
            }
        }
    }


    @Override
    public void showGetBicycleBerthPeriodFailUi(com.welbelia.fun.other.model.OtherServerInterface.GetBicycleBerthPeriodArg arg) {

    }

    @Override
    public void showEmptyWebUrlDetailUi()
    {

    }

    @Override
    public void showFailWebUrlDetailUi()
    {

    }

    /**
     * Opens the register record home page with 1 on success; arg and result are not read.
     */
    @Override
    public void showGetVisitorCarParkInfoSuccUi(OtherServerInterface.GetVisitorCarParkInfoArg arg, VisitorCarParkInfoBean result) {
        RegisterRecordActivity.startRegisterRecordHomePage(getActivity(), 1);
    }

    @Override
    public void showGetVisitorCarParkInfoFailUi(OtherServerInterface.GetVisitorCarParkInfoArg arg) {

    }

    /**
     * Opens the returned URL with both boolean flags set to true.
     */
    @Override
    public void showWebUrlDetailUi(WebUrlBean webUrlBean)
    {
        String webUrl = webUrlBean.getWebUrl();
        WebViewActivity.start(getActivity(), webUrl, true, true);
    }

    @Override
    public void showLoadingGetWebUrlUi()
    {

    }

    @Override
    public void showLoadingWebUrlDetailUi()
    {

    }

    @Override
    public void showEmptySettingInfoDetailUi() {

    }

    @Override
    public void showFailSettingInfoDetailUi() {

    }

    /**
     * Reads the detail bean kept by the presenter and shows the workshop entry only when
     * isCanUseWorkShop is true. onResume triggers this each time, so the click listener is
     * replaced on every refresh.
     */
    @Override
    public void showSettingInfoDetailUi(SettingInfoServerInterface.GetSettingInfoDetailArg arg) {
        SettingInfoBean settingInfoBean = mSettingInfoDetailPresenter.getSettingInfoBean();
        SysRes.setVisibleOrGone(mWorkShopTv,settingInfoBean.isCanUseWorkShop());
        mWorkShopTv.setOnClickListener(new OnDebouncedClickListener(){
            @Override
            public void onDebouncedClick(View v)
            {
                // Uses the arg of this call, captured by the listener, so the page opens with the
                // fromType of the latest refresh.
                String pageUrl = WorkShopAppPage.AppointmentHome.newAppLocalInstance(arg.getFromType());
                getContainerView().getAppPageStarterPresenter().startAppPage(pageUrl);
            }
        });
    }

    @Override
    public void showLoadingSettingInfoDetailUi() {

    }

    /**
     * Each of the four badge images follows its own flag for visibility, yet its image is loaded
     * from its URL even when the flag hides it. skipMemoryCache(false) keeps Glide's memory cache
     * in use.
     */
    @Override
    public void showGetMarketingSetSuccUi(GetMarketingSetResultBean bean) {
        service_iv.setVisibility(bean.isServiceAttachiCon() ? View.VISIBLE: View.GONE);
        Glide.with(getActivity()).load(bean.getServiceAttachiConURL()).skipMemoryCache(false).into(service_iv);

        d1Shop_iv.setVisibility(bean.isOneSHOPAttachiCon() ? View.VISIBLE: View.GONE);
        Glide.with(getActivity()).load(bean.getOneSHOPAttachiConURL()).skipMemoryCache(false).into(d1Shop_iv);

        goShop_iv.setVisibility(bean.isGOSHOPAttachiCon() ? View.VISIBLE: View.GONE);
        Glide.with(getActivity()).load(bean.getGOSHOPAttachiConURL()).skipMemoryCache(false).into(goShop_iv);

        basic_life_iv.setVisibility(bean.isEasyLivingAttachiCon() ? View.VISIBLE: View.GONE);
        Glide.with(getActivity()).load(bean.getEasyLivingAttachiConURL()).skipMemoryCache(false).into(basic_life_iv);
    }

    /**
     * Sends a visit report with the current ServerUtil.Type and the given Type. Both callbacks are
     * empty, so the result is dropped and an error is absorbed by the error action instead of
     * being raised.
     */
    public void DoVisitVJ(int Type)
    {
        OtherDataModel.DoVisitVJObservable(ServerUtil.Type,Type).subscribe(new Action1<com.welbelia.fun.LocalReload.other.model.bean.ResultBean>() {
            @Override
            public void call(com.welbelia.fun.LocalReload.other.model.bean.ResultBean resultBean) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }
}
