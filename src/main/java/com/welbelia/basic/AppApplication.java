/*
 * Sets up the whole app process: on creation it configures skinning and registers this object with
 * the payment and e-card modules, then init() builds the app configuration, syncs the logged-in
 * user between AppConfiguration and MMKV, starts routing, push, image loading, the database and
 * analytics, and passes the shared background server option, language and current estate to the
 * feature modules. A static list of AppBaseActivity instances, filled through addActivity2List and
 * removeActivity4List, lets the back2*, goBackPage and closeApp helpers finish activities from the
 * top of the stack downward. An activity lifecycle listener counts started minus stopped
 * activities to log when the app moves to the foreground or background. The class also acts as the
 * container callback for several modules, opening the map, login and scheme pages for them.
 */
package com.welbelia.basic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jiguang.api.JCoreManager;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welbelia.AnnounceModule.AnnounceMvpModule;
import com.welbelia.InboxModule.InboxMvpModule;
import com.welbelia.MerchantModule.MerchantContainerAppView;
import com.welbelia.MerchantModule.MerchantMvpModule;
import com.welbelia.Module.HkProject.serverRequestUtils.ServerOptionConstants;
import com.welbelia.Module.bean.AppMerchantEstateInterface;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.Module.moduleImpl.view.base.CaBaseActivity;
import com.welbelia.NecessityModule.LifeModule;
import com.welbelia.basic.fun.BasicFunModule;
import com.welbelia.basic.fun.LimitBuyAdList.other.ECardLimitModule;
import com.welbelia.basic.fun.LimitBuyAdList.other.ECardViewApp;
import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.basic.fun.skin.loader.CaSkinPrefixBuildInLoader;
import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.basic.pub.view.page.activity.MapActivity;
import com.welbelia.clubhousebookingmodule.clubhousebooking.ClubHouseMvpModule;
import com.welbelia.ecommerce.function.e_commerce.ECommerce;
import com.welbelia.ecommerce.pub.view.inter.EcommerceContainerApp;
import com.welbelia.fun.PayView.PayViewApp;
import com.welbelia.fun.PayView.other.PayViewModule;
import com.welbelia.fun.UpdateApp.DeviceIdUtil;
import com.welbelia.fun.bikeparking.BikeParkingModule;
import com.welbelia.fun.ecard.ECardModule;
import com.welbelia.fun.givingGift.GivingGiftModule;
import com.welbelia.fun.goShop.ecPersonalCenter.EcPersonalCenter;
import com.welbelia.fun.handover.creator.followUpList.defect.DefectCreatorListActivity;
import com.welbelia.fun.inboxMsg.InboxMsgModule;
import com.welbelia.fun.interestclass.InterestClassModule;
import com.welbelia.fun.lease.LeaseModule;
import com.welbelia.fun.loyaltyProgram.loyaltyProgramCicCoin.LoyaltyProgramCicCoinModule;
import com.welbelia.fun.pushMsg.model.AppJpushManager;
import com.welbelia.fun.pushMsg.view.page.AppPushMsgActivity;
import com.welbelia.fun.universalAnnounce.UniversalAnnounceModule;
import com.welbelia.fun.universalAnnounce.model.AnnounceConfigurator;
import com.welbelia.fun.visitorregister.VisitorRegisterModule;
import com.welbelia.hkUtils.HkUtilsModule;
import com.welbelia.hkUtils.pc_hk.model.bean.UserHK;
import com.welbelia.hongkong.wheelock.savannah.fun.login.UserModule;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.hongkong.wheelock.utils.fun.followUpList.FulModule;
import com.welbelia.hongkong.wheelock.utils.fun.handoverAppointment.HoaModule;
import com.welbelia.hongkong.wheelock.utils.fun.workTrayIssue.WorkTrayIssueModule;
import com.welbelia.pay.other.OtherModule;
import com.welbelia.pay.sicpay.sicprepay.SicPrePayModule;
import com.welbelia.userDataTracker.view.GoogleAnalyticsView;
import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.pdfViewer.PdfViewerHelper;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.serverrequest.ServerOption;
import com.welbelia.utils.thirdParty.jPush.JpushManager;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Locale;

import org.litepal.LitePalApplication;

import rx.Observable;
import rx.Subscription;

import skin.support.SkinCompatManager;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

public class AppApplication extends AppBaseApplication
        implements GoogleAnalyticsView, EcommerceContainerApp, MerchantContainerAppView, PayViewApp,ECardViewApp {

    /**
     * Only read and unsubscribed here, by clearUploadVisitRecordSubscription.
     */
    private static Subscription mUploadVisitRecordSubscription;

    /**
     * Set to this in init(), and later passed wherever a Context or callback is needed, so it is
     * null until onCreate reaches init().
     */
    private static AppApplication mContext;
    public static String mResolution;

    /**
     * Pages in the order addActivity2List was called, so the last index is the most recent one;
     * entries leave only through removeActivity4List.
     */
    private static ArrayList<AppBaseActivity> sActivityWeakReferenceList = new ArrayList<>();
    private static AppApplication sApplication;

    private static String TAG = "统计上传";
    /**
     * Activities currently between onActivityStarted and onActivityStopped; 0 means no activity is
     * visible.
     */
    public int mActivityCnt = 0;
    @Override
    public void onCreate() {
        // Read before super.onCreate() runs, so the value later stored by
        // DeviceIdUtil.setMMKVLanguage is the default locale's language as it stood before
        // base-class setup.
        String language = Locale.getDefault().getLanguage();
        super.onCreate();
        // Marks these two drawable resource names as tintable by the skin loader.
        new CaSkinPrefixBuildInLoader().addTintDrawableResId("inbox_msg_red_point").addTintDrawableResId("main_shape_circle");
        // Binds skin-support to the application rather than an activity, registers the extra view
        // inflaters and loads the "gv" skin before any activity is created.
        SkinCompatManager.withoutActivity(this)
                .addInflater(new SkinMaterialViewInflater())
                .addInflater(new SkinConstraintViewInflater())   // ConstraintLayout 控件换肤初始化
                .addInflater(new SkinCardViewInflater())   // CardView 控件换肤初始化
                .setSkinStatusBarColorEnable(true)     // 开启状态栏换肤
                .setSkinWindowBackgroundEnable(false)  // 关闭windowBackground换肤
                .loadSkin("gv", Integer.MAX_VALUE);

        // Registers this application as the PayViewApp and ECardViewApp callback for those
        // modules.
        PayViewModule.getInstance().setPayViewApp(this);
        ECardLimitModule.getInstance().setECardViewApp(this);
        DeviceIdUtil.setMMKVLanguage(language);
        // init() runs last, after skinning and the language value are in place.
        init();

    }

    @Override
    protected int getGlobalBuildType() {
        // Build type 0 is the value isRelease() passes to ServerOptionConstants.getObj8BuildType.
        return 0;
    }

    @Override
    protected boolean isAddCaSkinPrefixBuildInLoader2SkinCompatManager() {
        return true;
    }

    @Override
    public ServerOption getBgServerOption() {
        // Delegates to ServerUtil; init() reads the same option once and shares it with the
        // modules.
        return ServerUtil.getBgServerOption();
    }


    @Override
    public AppMerchantEstateInterface getAppMerchantEstate() {

        // Returns ServerUtil's default selected estate, not AppConfiguration's current selected
        // estate.
        return ServerUtil.getDefaultSelectedEstate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run in attachBaseContext, before onCreate, so classes in secondary
        // dex files can load on platforms without native multidex support.
        MultiDex.install(this);

    }

    /**
     * Order matters: static references first, then AppConfiguration creation, MMKV, the user sync,
     * server request registration and the SDKs, and last the feature modules, which read
     * AppConfiguration and ServerUtil.
     */
    private void init() {
        mContext = this;
        sApplication = this;

        // create() runs before any AppConfiguration.getInstance() call in this class.
        AppConfiguration.Builder builder = new AppConfiguration.Builder();
        builder.create(getContext());

        //初始化路由
        ARouter.init(this);

        //mmkv的初始化
        MMKVHelper.initObjs4IsOwnerSide(true);

        //极光推送
        String registrationID = JPushInterface.getRegistrationID(this);
        // MMKV is initialized on the line above, before this and every other MMKVHelper call in
        // init().
        MMKVHelper.initObjs4JPushRegistrationID(registrationID);

        // Keeps the user in sync in both directions: when AppConfiguration holds a login bean, it
        // is copied into MMKV as JSON; when getUserLoginBean throws UserNotLoginException, a
        // non-null MMKV copy is restored into AppConfiguration.
        try {
            AppConfiguration appConfiguration = AppConfiguration.getInstance();
            if (appConfiguration.getUserLoginBean() != null) {
                String userLoginJsonStr = new Gson().toJson(appConfiguration.getUserLoginBean());
                MMKVHelper.initObjs4UserBean(userLoginJsonStr);
            }

        } catch (UserNotLoginException e) {
            UserLoginBean userBean = MMKVHelper.getUserBean(UserLoginBean.class);
            if (userBean != null){
                AppConfiguration.getInstance().setUserLoginBean(userBean);
            }
        }

        //申请注册服务
        ServerUtil.initServerRequest();

        //PDF预览的初始化
        PdfViewerHelper.init(this);

        //图片builder的初始化
        ImageBuilder.initImageBuilder(mContext);
        // Default placeholder image for ImageBuilder loads.
        ImageBuilder.setGlobalDefaultImgRes(R.drawable.loading_bg_cn_1_1);
        initImageLoader(mContext);

        //facebook登陆的初始化,这里只是SDK的初始化
        FacebookSdk.sdkInitialize(this);
        //LitePal数据库的初始化
        LitePalApplication.initialize(this);

        // A second skin manager, separate from SkinCompatManager in onCreate, is initialized and
        // switched to a named skin.
        SkinManager.getInstance().init(this);
        SkinManager.getInstance().changeSkin("wheelock_pe");
        
        //jPush的初始化
        JpushManager.getInstance().init(getContext(), MainActivity.class);
        // 设置后台心跳间隔时间
        Bundle extras2 = new Bundle();
        // Heartbeat interval handed to JCore through setSDKConfigs.
        extras2.putInt("heartbeat_interval", 30);
        JCoreManager.setSDKConfigs(getContext(), extras2);

        //极光的调试模式
        JpushManager.getInstance().setDebugMode(false);
        //恢复极光的推送功能
        JPushInterface.resumePush(getContext());
        //注册极光推送管理
        AppJpushManager.registerJpushManager();

        // Logs the registration ID again, after push set-up has run.
        Log.e("jiguang_registrationID", ":" + JPushInterface.getRegistrationID(getContext()));


        // Read once, after the user sync above, and shared by every module initialized below.
        AppConfiguration appConfiguration = AppConfiguration.getInstance();
        ServerOption bgServerOption = ServerUtil.getBgServerOption();
        Locale languageMode = appConfiguration.getLanguageMode();
        EstateBean currentEstate = appConfiguration.getCurrentSelectedEstate();

        //整个项目的HkUtils 和其他项目的HkUtils区别别搞混了, 注意区分!!!
        initHkUtilsModule(appConfiguration, bgServerOption, languageMode, currentEstate);
        HoaModule.getInstance().init(this, bgServerOption, currentEstate, true);
        FulModule.getInstance().init(this, bgServerOption, currentEstate, true);
        InboxMsgModule.getInstance().init(this, bgServerOption, languageMode, currentEstate, true);
        WorkTrayIssueModule.getInstance().init(this, bgServerOption, currentEstate, languageMode, true);
        // initUmeng sits among the module inits but only reads AppConfiguration flags.
        initUmeng(this);
        UserModule.getInstance().init(this, bgServerOption, languageMode, currentEstate, true);

        // Uses getApplicationContext and a fresh ServerUtil.getBgServerOption() call instead of
        // the shared bgServerOption.
        ECardModule.getInstance().init(getApplicationContext(), ServerUtil.getBgServerOption(), currentEstate, true);

        InterestClassModule.getInstance().init(getContext(), bgServerOption, currentEstate, true, true);
        //租售模块
        LeaseModule.getInstance().init(getContext(), ServerUtil.getBgServerOption(), currentEstate, true);

        BikeParkingModule.getInstance().init(getContext(), bgServerOption, currentEstate, true);
        // Chained setters configure the visitor-registration module that init returns.
        VisitorRegisterModule.getInstance().init(getApplicationContext(),bgServerOption, currentEstate, true)
                .setSubmitCertificateInformation(true)
                .setEndTimeAs235959WhenCreate(true)
                .setShowLicensePlate(false)
                .setShowArrivalPlace(false)
                .setMultiProperty(true)
                .setShowShareDialogAfterSubmit(true)
                .setShowColleagueNum(false);
        BasicFunModule.getInstance().init(getApplicationContext(), bgServerOption, currentEstate, true);

        // Sets up e-commerce, the payment modules and the activity lifecycle counter.
        initEcommerce();

        GivingGiftModule.getInstance().init("4");

        // Makes this application the page container for the loyalty module.
        LoyaltyProgramCicCoinModule.getInstance().setAppPageContainerApp(this);



    }

    /**
     * Initializes the HK utility, inbox, announcement, clubhouse and merchant modules. With no
     * logged-in user, getUserLoginBean throws, so userLoginBean stays null and visitor stays
     * false, and those values are passed on.
     */
    private void initHkUtilsModule(AppConfiguration appConfiguration, ServerOption bgServerOption, Locale languageMode, EstateBean currentEstate) {
        //注意好 别搞混啦
        UserLoginBean userLoginBean = null;
        boolean visitor = false;
        try {
            userLoginBean = appConfiguration.getUserLoginBean();
            visitor = userLoginBean.isVisitor();
        } catch (UserNotLoginException e) {
            e.printStackTrace();
        }
        ServerOption merchantSetting = ServerUtil.getMerchantServerOption();
        // currentEstate must be non-null here, since getEstateCode4Old is called on it directly.
        String estateCode = currentEstate.getEstateCode4Old();

        getString(R.string.app_name);
        // Both callbacks read the user from AppConfiguration on every call, not from the
        // userLoginBean captured above, so a login made later is visible to the modules.
        HkUtilsModule.PcHKCallBack pcHKCallBack = new HkUtilsModule.PcHKCallBack() {
            @Override
            public UserHK getUserHK() throws UserNotLoginException {
                try {
                    return UserLoginBean.newUserHKInstance(AppConfiguration.getInstance().getUserLoginBean());
                } catch (UserNotLoginException e) {
                    // Replaces the caught exception with a new one carrying a fixed message; the
                    // original is not attached as its cause.
                    throw new UserNotLoginException("用户未登入");
                }
            }

            @Override
            public void setUserJsonStr(String userJsonStr) {
                // Stores the user JSON sent back by the module and persists it with commitSave.
                AppConfiguration.getInstance().setUserLoginBeanStr(userJsonStr).commitSave();

            }
        };
        // Same shape as the callback above, but it returns the UserHK type from
        // com.welbelia.basic.pc_hk for HkBasicModule.
        HkBasicModule.PcHKCallBack pcHKCallBack4HkBasicModule = new HkBasicModule.PcHKCallBack() {
            @Override
            public com.welbelia.basic.pc_hk.model.bean.UserHK getUserHK() throws UserNotLoginException {
                try {
                    return UserLoginBean.newUserHKInstance1(AppConfiguration.getInstance().getUserLoginBean());
                } catch (UserNotLoginException e) {
                    throw new UserNotLoginException("用户未登入");
                }
            }

            @Override
            public void setUserJsonStr(String userJsonStr) {
                AppConfiguration.getInstance().setUserLoginBeanStr(userJsonStr).commitSave();

            }
        };
        // Both modules get the same server option, estate and language, each with the callback of
        // its own type.
        HkUtilsModule.getInstance().init(getContext(), bgServerOption,
                "YOUR_ACCESS_KEY", currentEstate,
                languageMode, pcHKCallBack, true);
        HkBasicModule.getInstance().init(getContext(), bgServerOption,
                "YOUR_ACCESS_KEY", currentEstate,
                languageMode, pcHKCallBack4HkBasicModule, true);
        // Passes the user captured at start-up, which is null when nobody is logged in.
        InboxMvpModule.getInstance().init(getApplicationContext(), bgServerOption, merchantSetting,  estateCode, userLoginBean
                ,visitor, languageMode);

        AnnounceMvpModule.getInstance().init(getApplicationContext(), bgServerOption, merchantSetting, currentEstate, userLoginBean, visitor, languageMode, SysRes.getDeviceInfo(this), 2);

        ClubHouseMvpModule.getInstance().init(getApplicationContext(), bgServerOption, currentEstate, userLoginBean, languageMode, 2
                , true, true);

        ClubHouseMvpModule.getInstance().setDeviceInfo(SysRes.getDeviceInfo(this));

        LifeModule.setGoogleAnalyticsView(this);
        MerchantMvpModule.setGoogleAnalyticsView(this);
        // Built before UniversalAnnounceModule.init, which receives it.
        AnnounceConfigurator builder = new AnnounceConfigurator.Builder()
                .setItemListConfig(false, false, true)
                .setPdfDetailConfig(false, true, true, true)
                .setTwoStageOrThree(false)
                .create();
        UniversalAnnounceModule.getInstance().init(mContext, bgServerOption, currentEstate, languageMode, builder);


        // mContext is this, so these calls register the same object as the setGoogleAnalyticsView
        // calls above.
        LifeModule.setGoogleAnalyticsView(mContext);
        MerchantMvpModule.getInstance().init(getContext(), ServerUtil.getMerchantServerOption(), null
                , currentEstate, null, MMKVHelper.getCurrentLanguage(), null, true, 1
                , "YOUR_ACCESS_KEY");
        MerchantMvpModule.setGoogleAnalyticsView(mContext);
        // Registers this application as the merchant container view.
        MerchantMvpModule.getInstance().setContainerAppView(mContext);

    }

    /**
     * EcPersonalCenter is initialized first because its instance is passed into ECommerce.init
     * below.
     */
    private void initEcommerce() {
        EcPersonalCenter.PcConfiguration pcConfiguration = new EcPersonalCenter.PcConfiguration();
        EcPersonalCenter.getInstance().init(this, pcConfiguration);
        AppConfiguration appConfiguration = AppConfiguration.getInstance();
        Locale languageMode = appConfiguration.getLanguageMode();

        EcPersonalCenter ecPersonalCenter = EcPersonalCenter.getInstance();
        String payPalClientId = ServerUtil.PAY_PAL_CLIENT_ID;
        ECommerce.EcConfiguration ecConfiguration = ECommerce.EcConfiguration.newInstance(appConfiguration.getCurrentSelectedEstate(), "YOUR_ACCESS_KEY",
                "https://merchant.example/MerchantService.svc",
                "IMerchantService", ServerUtil.getBgServerOption(), languageMode, true, payPalClientId, true);
        ecConfiguration.setAlipayGlobalEnable(true);
        ecConfiguration.setSicPayEnable(true);
        ecConfiguration.setWXHKPayEnable(true);
        ECommerce.getInstance().init(getApplicationContext(), ecConfiguration, ecPersonalCenter)
                .setEcommerceContainerApp(this);

        // A separate HTTPS server option for the GoShop background, shared by OtherModule and
        // SicPrePayModule.
        ServerOption bgServerOptionHttps4gs = ServerOptionConstants.GoShopBackground.newServerOptionHttpsInstance(true);
        EstateBean currentSelectedEstate = AppConfiguration.getInstance().getCurrentSelectedEstate();
        OtherModule.getInstance().init(getContext(), bgServerOptionHttps4gs, currentSelectedEstate, true);
        SicPrePayModule.getInstance().init(getContext(), bgServerOptionHttps4gs, currentSelectedEstate, true, true);

        // Registers the lifecycle counter; init() runs once per onCreate, so a single listener is
        // added.
        initUploadVisitRecord(this);
    }

    @Override
    public boolean isRelease() {
        // Passes build type 0 and three flags to ServerOptionConstants, and its result decides
        // release mode.
        return ServerOptionConstants.getObj8BuildType(getGlobalBuildType(), true, false, false);
    }

    private void initImageLoader(Context context) {
        // Thread priority NORM_PRIORITY - 2 = 3 keeps image decoding below normal threads; the
        // disk cache holds 200 * 1024 * 1024 = 209,715,200 bytes under MD5 file names; the weak
        // memory cache lets the GC reclaim bitmaps; LIFO loads the most recently requested image
        // first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(200 * 1024 * 1024)
                // 200 Mb
                .memoryCache(new WeakMemoryCache()).tasksProcessingOrder(QueueProcessingType.LIFO).build();

        ImageLoader.getInstance().init(config);
    }

    private void initUploadVisitRecord(Context context) {
        // Only start and stop events are counted. Example: A starts (0 to 1, foreground logged), B
        // starts (2), A stops (1), B stops (0, background logged). Moving between two activities
        // logs nothing, because the new one starts before the old one stops.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                Log.v(TAG, activity + "onActivityStarted");
                if (mActivityCnt == 0){
                    Log.v(TAG, ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle");
                }
                mActivityCnt++;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.v(TAG, activity + "onActivityStopped");
                mActivityCnt--;

                if (mActivityCnt == 0){
                    Log.v(TAG, "<<<<<<<<<<<<<<<<<<<切到后台  lifecycle");
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

    }

    //取消注册上传统计的任务
    private static void clearUploadVisitRecordSubscription() {
        // Skips a null or already-unsubscribed subscription, so calling this twice does nothing
        // the second time.
        if (mUploadVisitRecordSubscription != null && !mUploadVisitRecordSubscription.isUnsubscribed()) {
            mUploadVisitRecordSubscription.unsubscribe();
        }
    }

    public static void addActivity2List(AppBaseActivity activity) {
        // Duplicates aren't checked; adding the same activity twice leaves two entries, and remove
        // drops only the first.
        sActivityWeakReferenceList.add(activity);
    }

    public static void removeActivity4List(AppBaseActivity activity) {
        sActivityWeakReferenceList.remove(activity);
    }

    /**
     * Walks from the newest entry downward and finishes each one until it reaches the first
     * MainActivity; if the list holds no MainActivity, every entry is finished. Finished
     * activities stay in the list until removeActivity4List is called.
     */
    public static void back2MainActivity() {
        for (int i = sActivityWeakReferenceList.size() - 1; i >= 0; i--) {
            AppBaseActivity activity = sActivityWeakReferenceList.get(i);
            if (activity instanceof MainActivity) {
                break;
            } else {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }


    /**
     * Same walk as back2MainActivity, but it stops at DefectCreatorListActivity.
     */
    public static void back2DefectCreatorListActivity() {
        for (int i = sActivityWeakReferenceList.size() - 1; i >= 0; i--) {
            AppBaseActivity activity = sActivityWeakReferenceList.get(i);
            if (activity instanceof DefectCreatorListActivity) {
                break;
            } else {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Counts list entries, including any that are finished but not yet removed.
     */
    public static int getActivityCount() {
        return sActivityWeakReferenceList.size();
    }

    /**
     * Finishes at most the top two entries. With 5 entries the bound is 2, so indexes 4 and 3 are
     * finished; with 2 entries the bound clamps to 0 and only index 1 is finished; with one entry
     * nothing is finished. It stops early at a MainActivity.
     */
    public static void back2Page() {
        int siz = sActivityWeakReferenceList.size();
        siz = siz - 3;
        if (siz < 0) {
            siz = 0;
        }

        for (int i = sActivityWeakReferenceList.size() - 1; i > siz; i--) {
            AppBaseActivity activity = sActivityWeakReferenceList.get(i);
            if (activity instanceof MainActivity) {
                break;
            } else {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Finishes every listed activity from the top down without stopping at MainActivity; it does
     * not end the process.
     */
    public static void closeApp() {
        for (int i = sActivityWeakReferenceList.size() - 1; i >= 0; i--) {
            AppBaseActivity activity = sActivityWeakReferenceList.get(i);
            if (null != activity) {
                activity.finish();
            }
        }
    }

    /**
     * 初始化UM
     */
    private void initUmeng(Context context) {
        boolean showCurrentEstateDisclaimOrNot = AppConfiguration.getInstance().isShowCurrentEstateDisclaimOrNot();
        boolean firstWarning = AppConfiguration.getInstance().isFirstWarning();
        // Umeng starts only when both the first-warning flag and the estate-disclaimer flag are
        // false; otherwise it is not initialized on this launch.
        if (!firstWarning && !showCurrentEstateDisclaimOrNot) {
            //友盟初始化
            UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "null");
            UMConfigure.setLogEnabled(false);
        }
    }

    /**
     * The loop stops above the bound size - backPageNumber, so at most backPageNumber - 1 entries
     * are finished: with 5 entries and backPageNumber 2 the bound is 3 and only index 4 goes.
     * back2Page behaves like goBackPage(3). A value of 0 or less finishes nothing, and a large
     * value clamps the bound to 0, so index 0 is never finished.
     */
    public static void goBackPage(int backPageNumber) {
        int siz = sActivityWeakReferenceList.size();
        siz = siz - backPageNumber;
        if (siz < 0) {
            siz = 0;
        }

        for (int i = sActivityWeakReferenceList.size() - 1; i > siz; i--) {
            AppBaseActivity activity = sActivityWeakReferenceList.get(i);
            if (activity instanceof MainActivity) {
                break;
            } else {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void openMap(Activity activity, String shoppingMallEnName, double latitude, double longitude, String address) {
        MapActivity.start(activity, latitude, longitude, shoppingMallEnName, address);
    }

    @Override
    public Observable<UserInterface> showUserLoginUiAction(CaBaseActivity act) {
        UserLoginBean userLoginBean = null;
        try {
            userLoginBean = AppConfiguration.getInstance().getUserLoginBean();
            return Observable.just(userLoginBean);
        } catch (UserNotLoginException e) {
            LoginActivity.start(getApplicationContext());
            return Observable.empty();
        }
    }

    @Override
    public void startAppPage(String schemeUrl) {
        // The single-argument form passes -1 as the open mode.
        AppPushMsgActivity.start(getApplicationContext(), schemeUrl,-1);

    }

    @Override
    public void startAppPage(String schemeUrl, int openMode) {
        AppPushMsgActivity.start(getApplicationContext(), schemeUrl, openMode);

    }

    @Override
    public void sendTracker(String category, String action, String lable, int propertyIndex) {
    }
}
