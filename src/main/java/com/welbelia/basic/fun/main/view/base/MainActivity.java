/*
 * Runs the main screen: a DrawerLayout with a left menu, a home area holding a fragment container,
 * an inbox badge, an e-card entry and a draggable floating icon. onCreate binds the views, creates
 * each presenter and attaches this activity as its view. onResume then fires the version,
 * user-info and setting requests, plus the coin and floating-menu requests when logged in. Results
 * return through the view-interface callbacks, which update widgets and persist flags that later
 * code reads, such as the personal-center switch used by the menu button and the icon's saved
 * margins. A first-run chain runs from the disclaimer through UMConfigure.init to a tip dialog,
 * and the update dialog's skip path can also reach that tip.
 */
package com.welbelia.basic.fun.main.view.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbelia.Module.HkProject.serverRequestUtils.VisitStatisticsRequesterList;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.basic.AppApplication;
import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.fun.main.view.page.HomeFragment;
import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.basic.pc_hk.inter.UpdateUserInfoView;
import com.welbelia.basic.pc_hk.presenter.UpdateUserInfoPresenter;
import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.basic.pub.view.newbase.UserBean;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.model.OtherServerInterface;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.model.bean.GetSettingInfoResultBean;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.presenter.GetSettingInfoPresenter;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.view.inter.GetSettingInfoView;
import com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.model.bean.FloatingMenuBean;
import com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.model.bean.WebUrlBean;
import com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.presenter.GetFloatingMenuListPresenter;
import com.welbelia.fun.LocalReload.bsGetEstateSysConfig.other.view.inter.GetFloatingMenuListView;
import com.welbelia.fun.LocalReload.other.model.OtherDataModel;
import com.welbelia.fun.LocalReload.other.model.bean.ResultBean;
import com.welbelia.fun.LocalReload.other.presenter.GetMyCICCoinPresenter;
import com.welbelia.fun.LocalReload.other.view.inter.GetMyCICCoinView;
import com.welbelia.fun.PersonalCenterInfo.act.PersonalCenterInfoAct;
import com.welbelia.fun.UpdateApp.GetAppVersionInfo.model.bean.GetAppVersionInfoResultBean;
import com.welbelia.fun.UpdateApp.GetAppVersionInfo.presenter.GetAppVersionInfoPresenter;
import com.welbelia.fun.UpdateApp.GetAppVersionInfo.view.inter.GetAppVersionInfoView;
import com.welbelia.fun.UpdateApp.VersionUpdateUtis;
import com.welbelia.fun.inboxMsg.model.InboxMsgDataManager;
import com.welbelia.fun.inboxMsg.presenter.InboxMsgGetUnReadMsgCountPresenter;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgGetUnReadMsgCountView;
import com.welbelia.fun.pushMsg.model.AppJpushManager;
import com.welbelia.fun.pushMsg.model.bean.PushMsgBean;
import com.welbelia.fun.pushMsg.view.page.AppPushMsgActivity;
import com.welbelia.hkUtils.setting.presenter.DisclaimerPresenter;
import com.welbelia.hkUtils.setting.view.inter.DisclaimerView;
import com.welbelia.hongkong.wheelock.savannah.fun.inboxMsg.view.base.InboxMsgActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.settings.view.page.SettingsFragment;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.hongkong.wheelock.utils.fun.followUpList.model.FulDataManager;
import com.welbelia.util.apkdownload.model.DefaultVersionObservable;
import com.welbelia.util.apkdownload.model.bean.ApkUpdateInfo;
import com.welbelia.util.apkdownload.presenter.CheckUpdatePresenter;
import com.welbelia.util.apkdownload.view.ApkDownloadView;
import com.welbelia.util.apkdownload.view.CheckUpdateView;
import com.welbelia.util.apkdownload.view.NewVersionView;
import com.welbelia.util.apkdownload.view.sample.DefaultApkDownloadDialog;
import com.welbelia.util.apkdownload.view.sample.DefaultNewVersionDialog;
import com.welbelia.utils.helper.MutiHitHelper;
import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.logFilesUpload.UploadAccessLogFileUtils;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.resource.Toast;
import com.welbelia.utils.serverrequest.ServerRequest;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.welbelia.wheelock.oasis.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

import skin.support.content.res.SkinCompatResources;

/**
 * Each implemented view interface is the callback target of one presenter attached in onCreate, or
 * of the drawer itself. Implementing them here lets every network result land directly on this
 * activity's widgets and stored settings.
 */
public class MainActivity
        extends AppBaseActivity
        implements
        DrawerLayout.DrawerListener,
        CheckUpdateView,
        DisclaimerView,
        InboxMsgGetUnReadMsgCountView,
        UpdateUserInfoView,
        GetAppVersionInfoView,
        GetSettingInfoView,
        GetMyCICCoinView,
        GetFloatingMenuListView {
    /**
     * Set only in initViews when a login bean is available. When the user is logged out it keeps
     * whatever bean it held before.
     */
    private UserLoginBean mUserLoginBean;
    private HomeFragment mHomeFragment;
    /**
     * The action that onStart registers LoginReceiver for. Other code sends a broadcast with this
     * string to reach the receiver while the activity is started.
     */
    public static final String ANDROID_INTENT_ACTION_LOGIN_BROADCAST = "android.intent.action.LOGIN_BROADCAST";

    /**
     * These view fields are package-private so that MainActivity$$ViewBinder can assign them in
     * bind() and null them in unbind(). They are valid only between those two calls.
     */
    RelativeLayout EcardRl;
    DrawerLayout mDrawerLayout;
    LinearLayout mHomeRl;
    ImageView mPullMenuBtn;
    RelativeLayout mInboxMsgLl;
    TextView mInboxMsgTv;
    ImageView mUserAvatarIv;
    TextView mUserNameTv;
    TextView mLogout;
    ImageView mLogoutIv;
    ImageView mCloseBtn;



    public static int ENGLISH = 2;
    public static int TRADITIONAL_CHINESE = 1;
    private UpdateUserInfoPresenter mUpdateUserInfoPresenter;
    @SuppressWarnings("FieldCanBeLocal")
    private CheckUpdatePresenter mCheckUpdatePresenter;
    private DefaultNewVersionDialog mDefaultNewVersionDialog;
    private DefaultApkDownloadDialog mDefaultApkDownloadDialog;
    /**
     * Built on the first call to getUpdateInfoObservable() and returned on every later call. The
     * language mode read at that first call therefore stays in effect for this activity.
     */
    private Observable<ApkUpdateInfo> mUpdateInfoObservable;
    private InboxMsgGetUnReadMsgCountPresenter mInboxMsgGetUnReadMsgCountPresenter;
    private DisclaimerPresenter<DisclaimerView> mDisclaimerPresenter;

    /**
     * Holds the most recently created update dialog. showGetAppVersionInfoSuccUi checks
     * isShowing() on it to avoid stacking a second dialog on repeated onResume calls.
     */
    private AlertDialog mUpdateAppDialog;
    private GetAppVersionInfoPresenter getAppVersionInfoPresenter;
    private GetSettingInfoPresenter mGetSettingInfoPresenter;
    private GetMyCICCoinPresenter mGetMyCICCoinPresenter;
    private GetFloatingMenuListPresenter getFloatingMenuListPresenter;
    ImageView ivIconUrl;
    /**
     * Raw screen coordinates from the last ACTION_DOWN on the floating icon, and -1 before the
     * first touch. ACTION_UP compares against them to tell a tap from a drag.
     */
    private float TouchX = -1;
    private float TouchY = -1;
    /**
     * Display size in pixels, filled in by initUi(). The floating icon uses it for its default
     * position, its drag bounds and its edge snapping.
     */
    private int heightPixels;
    private int widthPixels;
    int bar_height;
    /**
     * Wall-clock milliseconds at the last ACTION_DOWN on the floating icon. A release counts as a
     * tap only within 1000 ms of this value.
     */
    long time;
    /**
     * Copied from the latest floating-menu result. showBsGetWebUrlSuccUi reads it later to decide
     * how the web page opens.
     */
    private boolean isFullScreen = false;
    /**
     * The floating icon's FrameLayout params are shared between showGetFloatingMenuListSuccUi and
     * its touch listener. The listener changes the margins in place and reapplies them on each
     * move and release.
     */
    FrameLayout.LayoutParams layoutParams;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that is
     * not an Activity, such as an application or service context. An Activity context starts the
     * screen in its own task without the flag.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_main);
        // The views must be bound before anything below touches them, because initViews, the
        // listeners and the presenters' callbacks all dereference the bound fields.
        ButterKnife.bind(this);
        // The disclaimer presenter is created first because showDisclaimerAtFirstTime at the end
        // of onCreate calls through it.
        createDisclaimerPresenter();
        initArgs();
        // This fills widthPixels and heightPixels. The floating-icon code depends on both, and
        // that code only runs after onResume's request returns.
        initUi();
        // The permission result is what triggers the access-log upload, so that upload waits for
        // the user to answer the permission prompt.
        requestAllPermission();
        // Every presenter that onResume calls is created and attached here. onResume always runs
        // after onCreate, so those calls never meet a null presenter.
        getAppVersionInfoPresenter = new GetAppVersionInfoPresenter();
        getAppVersionInfoPresenter.attachView(this);
        mCheckUpdatePresenter = new CheckUpdatePresenter();
        mCheckUpdatePresenter.attachView(this);
        mGetMyCICCoinPresenter = new GetMyCICCoinPresenter();
        mGetMyCICCoinPresenter.attachView(this);
        getFloatingMenuListPresenter = new GetFloatingMenuListPresenter();
        getFloatingMenuListPresenter.attachView(this);
        mGetSettingInfoPresenter = new GetSettingInfoPresenter();
        mGetSettingInfoPresenter.attachView(this);
        mUpdateUserInfoPresenter = new UpdateUserInfoPresenter();
        mUpdateUserInfoPresenter.attachView(this);
        mInboxMsgGetUnReadMsgCountPresenter = new InboxMsgGetUnReadMsgCountPresenter();
        mInboxMsgGetUnReadMsgCountPresenter.attachView(this);
        // When the presenter finishes fetching the unread count, this listener redraws the badge
        // from the updated InboxMsgDataManager model.
        mInboxMsgGetUnReadMsgCountPresenter.setListener(
                new InboxMsgGetUnReadMsgCountPresenter.Listener() {
                    @Override
                    public void getUnReadMsgCount() {
                        updateUnReadMsgCountUI();
                    }
                });
        // This sends an open-app visit record built from the selected estate's app code and the
        // device id, once per activity creation.
        VisitStatisticsRequesterList.DoVisit arg = VisitStatisticsRequesterList.DoVisit.newOpenAppInstance(
                AppConfiguration.getInstance().getCurrentSelectedEstate().getAppCode4Old(), SysRes.getDeviceUniqueID(this));
        ServerRequest.getInstance().createBuilder(this, arg).start();

        // Opening the inbox is gated on showUserLoginUiAction: InboxMsgActivity starts only when
        // that observable emits a user, and an error is just printed.
        mInboxMsgLl.setOnClickListener(
                new OnDebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        this.showMethodPathInLogCat();
                        showUserLoginUiAction().subscribe(
                                new Action1<UserInterface>() {
                                    @Override
                                    public void call(UserInterface userInterface) {
                                        InboxMsgActivity.start(getActivity());
                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                });
                    }
                });
        // Registering subscribes onGetMessage. A PushMsgBean posted as a sticky event before this
        // point is delivered right away on the main thread.
        EventBus.getDefault().register(this);
        DoVisitVJ();
        // This runs last, after every presenter and listener is in place, because confirming the
        // disclaimer leads into further dialogs.
        showDisclaimerAtFirstTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detachDisclaimerPresenter();
        // These two presenters are detached without a null check, since onCreate always assigns
        // them. The other three are null-checked.
        mCheckUpdatePresenter.detachView(false);
        getAppVersionInfoPresenter.detachView(false);
        if (mGetSettingInfoPresenter != null) {
            mGetSettingInfoPresenter.detachView(false);
        }
        if (getFloatingMenuListPresenter != null) {
            getFloatingMenuListPresenter.detachView(false);
        }
        if (mGetMyCICCoinPresenter != null) {
            mGetMyCICCoinPresenter.detachView(false);
        }
        // Unregistering stops sticky push events from reaching a destroyed activity. It pairs with
        // the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uploads the access log for the user stored in MMKV. Any exception is caught and printed, so
     * a failure never reaches the permission callback that calls this.
     */
    public void UploadAccessLogFile() {
        try {
            UserBean user = MMKVHelper.getUserBean(UserBean.class);
            UploadAccessLogFileUtils accessUtils = new UploadAccessLogFileUtils();
            accessUtils.init(AppApplication.getContext());
            // init() always runs first, but with no stored user the method returns before the
            // name, token and upload steps.
            if (user == null) return;
            accessUtils.setName(user.getUserName());
            accessUtils.setUserToken(user.getUserToken());
            accessUtils.setRemark("");
            accessUtils.AuditFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestAllPermission() {
        // On API 33 and above the storage permissions are replaced by READ_MEDIA_IMAGES,
        // READ_MEDIA_AUDIO and READ_MEDIA_VIDEO. Both branches otherwise request the same
        // location, phone, calendar, camera and notification permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mPermissionSubscription = RxPermissions.getInstance(this)
                    .request(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.POST_NOTIFICATIONS
                    ).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            // The Boolean grant result is ignored, so the log upload runs whether
                            // or not the permissions were granted. It is then unsubscribed after
                            // the first result.
                            UploadAccessLogFile();
                            // The field is assigned only after subscribe() returns. The null check
                            // keeps the callback safe if the result arrives before that
                            // assignment.
                            if (mPermissionSubscription != null && !mPermissionSubscription.isUnsubscribed()) {
                                mPermissionSubscription.unsubscribe();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            mPermissionSubscription = RxPermissions.getInstance(this)
                    .request(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.POST_NOTIFICATIONS
                    ).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            UploadAccessLogFile();
                            if (mPermissionSubscription != null && !mPermissionSubscription.isUnsubscribed()) {
                                mPermissionSubscription.unsubscribe();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }

    }

    private Subscription mPermissionSubscription;

    /**
     * The home fragment is built here, and the display metrics are captured once. Rotation or a
     * resize does not refresh widthPixels and heightPixels.
     */
    private void initUi() {
        mHomeFragment = new HomeFragment.Builder(this).displayV2();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        widthPixels = dm.widthPixels;
        // With bar_height at 0, heightPixels equals the display height, and the drag clamp's top
        // limit in the touch listener is 0.
        bar_height = 0;
        heightPixels = dm.heightPixels+bar_height;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initViews runs on every resume, so the name, avatar and listeners reflect any login or
        // logout made on another screen.
        initViews();
        getAppVersionInfoPresenter.GetAppVersionInfo();
        mUpdateUserInfoPresenter.updateCurrentUserInfoV3();
        mGetSettingInfoPresenter.GetSettingInfo();
        // Coin and floating-menu requests need a logged-in user. When logged out, the icon is
        // hidden here, so one left from an earlier session disappears.
        if(AppConfiguration.getInstance().ifIsLogin()) {
            mGetMyCICCoinPresenter.GetMyCICCoin();
            getFloatingMenuListPresenter.GetFloatingMenuList();
        }else {
            ivIconUrl.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the inbox badge from the unread count held in InboxMsgDataManager. Both the
     * presenter listener and doAfterGetUserInfo call it.
     */
    private void updateUnReadMsgCountUI() {
        long number = InboxMsgDataManager.sInboxMsgDataModel.getUnReadMsgCount();
        // The count shows only when it is positive and the user is logged in. A logged-out user
        // with a stale count sees no badge.
        boolean ifShowNumber = number > 0 && AppConfiguration.getInstance().ifIsLogin();
        SysRes.setVisibleOrGone(mInboxMsgTv, ifShowNumber);
        // The inbox entry itself stays visible in every case, and only its number toggles.
        SysRes.setVisibleOrGone(mInboxMsgLl, true);

        String str;
        // Counts above 99 are capped at "99+", so for any count of zero or more the text is at
        // most three characters long.
        if (number > 99) {
            str = "99+";
        } else {
            str = number + "";
        }
        mInboxMsgTv.setText(str);
        // Longer text gets a smaller font: "5" gives 10 dp, "42" gives 9 dp and "99+" gives 8 dp.
        int textSize = (11 - str.length());
        mInboxMsgTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new receiver is created on every start and unregistered in onStop. Each register is
        // paired with exactly one unregister of the same instance.
        mLoginReceiver = new LoginReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ANDROID_INTENT_ACTION_LOGIN_BROADCAST);
        registerReceiver(mLoginReceiver, mIntentFilter);
    }

    private LoginReceiver mLoginReceiver;

    @Override
    protected void onStop() {
        super.onStop();
        // This must pair with onStart's registerReceiver, since unregistering a receiver that was
        // never registered throws an IllegalArgumentException.
        unregisterReceiver(mLoginReceiver);
    }

    /**
     * Refreshes the left-menu header for the current login state, then reinstalls the click
     * listeners.
     */
    public void initViews() {
        try {
            // getUserLoginBean throws UserNotLoginException when nobody is logged in. The catch
            // block then shows the login icon and the "not logged in" text instead.
            UserLoginBean userLoginBean = AppConfiguration.getInstance().getUserLoginBean();
            mUserLoginBean = userLoginBean;
            mUserNameTv.setText(userLoginBean.getUserName());
            mLogoutIv.setImageResource(R.drawable.pull_left_logout_ic);
        } catch (UserNotLoginException e) {
            mLogoutIv.setImageResource(R.drawable.pull_left_login_ic);
            mUserNameTv.setText(com.welbelia.basic.R.string.hkUtils_home_no_login);
        }
        // The avatar is set outside the try block, because setUserImage handles the logged-out
        // case itself.
        setUserImage(mUserAvatarIv);
        setOnInteractListener();
    }

    private void setOnInteractListener() {
        // LOCK_MODE_LOCKED_CLOSED blocks the swipe gesture, so the drawer opens only through
        // openDrawer in the menu-button handler below.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(this);
        // The menu button either opens the personal-center screen, gated on login, or opens the
        // left drawer. The choice depends on a flag stored by showGetSettingInfoSuccUi.
        mPullMenuBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isEnablePersonalCenter = false;
                        try {
                            // The flag is read on each click, so a settings result that arrives
                            // later takes effect at once. When it is absent or unreadable, the
                            // default false opens the drawer.
                            Boolean obj8Key4GlobalSettings = MMKVHelper.getObj8Key4GlobalSettings(
                                    "IsEnablePersonalCenterKeyMayFair",
                                    boolean.class);
                            if (obj8Key4GlobalSettings != null) {
                                isEnablePersonalCenter = obj8Key4GlobalSettings;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (isEnablePersonalCenter) {
                            showUserLoginUiAction().subscribe(
                                    new Action1<UserInterface>() {
                                        @Override
                                        public void call(UserInterface userInterface) {
                                            PersonalCenterInfoAct.start(MainActivity.this);
                                        }
                                    },
                                    new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    }
                            );
                        } else {
                            mDrawerLayout.openDrawer(GravityCompat.START);
                        }
                    }
                });
        // The close button shuts every drawer through closeLeftMenu. A debounced listener ignores
        // rapid repeat taps.
        mCloseBtn.setOnClickListener(
                new OnDebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        closeLeftMenu();
                    }
                }
        );
        // The e-card entry follows the same login gate as the inbox, then opens the member detail
        // screen.
        EcardRl.setOnClickListener(
                new OnDebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        showUserLoginUiAction().subscribe(
                                new Action1<UserInterface>() {
                                    @Override
                                    public void call(UserInterface userInterface) {
                                        PersonalCenterActivity.startCicMemberDetail(getActivity());
                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                }
                        );
                    }
                }
        );
    }

    public void closeLeftMenu() {
        mDrawerLayout.closeDrawers();
    }


    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press. Then the home fragment gets a chance to
        // consume it, and only after that does the activity consider exiting.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (mHomeFragment.onBackPressed()) {
                return;
            }
            Class<? extends Fragment> curFragmentClass = getCurrentLocationFragmentClass();
            // A single back-stack entry means that popping it would leave the container empty, so
            // that case is treated like being on the home fragment.
            boolean isLastBackLocation = getSupportFragmentManager().getBackStackEntryCount() == 1;
            // The non-short-circuit | evaluates both sides. Either being true routes the press
            // into the exit confirmation instead of the normal back navigation.
            if (curFragmentClass.equals(HomeFragment.class)
                    | isLastBackLocation) {
                // The helper is created once and kept, so its hit count and timing carry over
                // between back presses. onHitDoing shows the "click again" toast, and onMaxHit
                // finishes the activity.
                if (mMutiHitHelper == null) {
                    MutiHitHelper.OnMutiHitListener listener = new MutiHitHelper.OnMutiHitListener() {
                        @Override
                        public void onMaxHit() {
                            finish();
                        }

                        @Override
                        public void onHitDoing(int hit_count) {
                            Toast.Short(MainActivity.this, com.welbelia.basic.fun.R.string.util_toast_TipsClickAgain);
                        }
                    };
                    mMutiHitHelper = new MutiHitHelper(listener);
                    mMutiHitHelper.setMax_hit(1);
                    mMutiHitHelper.setTimePerHit(500);
                }
                mMutiHitHelper.Hit();
            } else {
                super.onBackPressed();
            }
        }
    }

    public static int mContainerResID = R.id.containerFl_main_layout_home;

    /**
     * Returns the class of the fragment currently shown in the home container mContainerResID.
     * onBackPressed uses it to check for HomeFragment.
     */
    public Class<? extends Fragment> getCurrentLocationFragmentClass() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(mContainerResID);
        return currentFragment.getClass();
    }

    private MutiHitHelper mMutiHitHelper;

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The home area is shifted right by the drawer's visible width. For example, a 300 px
        // drawer at slideOffset 0.5 moves mHomeRl to x = 150, keeping its width and height.
        int offset = (int) (drawerView.getWidth() * slideOffset);
        mHomeRl.layout(offset, 0, offset + mHomeRl.getWidth(), mHomeRl.getHeight());
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }


    /**
     * Static so that other screens can reuse it. A logged-in user's avatar URL is loaded with the
     * default icon as fallback, and a logged-out user gets that icon directly, both clipped to a
     * circle.
     */
    public static void setUserImage(ImageView imageView) {
        try {
            UserLoginBean userLoginBean = AppConfiguration.getInstance().getUserLoginBean();
            new ImageBuilder()
                    .setDefaultImageRes(R.drawable.pull_left_user_ic)
                    .setRoundedCircle()
                    .display(imageView, userLoginBean.getAvatar());
        } catch (UserNotLoginException e) {
            new ImageBuilder()
                    .setRoundedCircle()
                    .display(imageView, R.drawable.pull_left_user_ic);
        }
    }

    /**
     * Reusing this instance for a new intent skips onCreate, so the header and listeners are
     * refreshed here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initViews();
    }


    @Override
    public NewVersionView getNewVersionView() {
        if (mDefaultNewVersionDialog == null) {
            mDefaultNewVersionDialog = new DefaultNewVersionDialog(this);
            mDefaultNewVersionDialog.setMainColor(com.welbelia.basic.fun.R.color.colorAccent);
        }

        return mDefaultNewVersionDialog;
    }

    @Override
    public ApkDownloadView getApkDowloadView() {
        if (mDefaultApkDownloadDialog == null) {
            mDefaultApkDownloadDialog = new DefaultApkDownloadDialog(this);
        }
        return mDefaultApkDownloadDialog;
    }

    @Override
    public Observable<ApkUpdateInfo> getUpdateInfoObservable() {
        if (mUpdateInfoObservable == null) {
            mUpdateInfoObservable = DefaultVersionObservable
                    .getUpdateInfoObservable4GoShopBg(this,
                            "YOUR_APP_ID",
                            AppConfiguration.getInstance().getLanguageMode(),
                            true
                    );
        }
        return mUpdateInfoObservable;
    }

    /**
     * The JSON from the user-info presenter is parsed into a UserLoginBean and saved to
     * AppConfiguration. That saved bean decides ifIsLogin() in the next step.
     */
    @Override
    public void doAfterGetUserInfo(String userInfo) {
        Gson gson = new Gson();
        UserLoginBean userLoginBean = gson.fromJson(userInfo, new TypeToken<UserLoginBean>() {
        }.getType());
        AppConfiguration.getInstance()
                .setUserLoginBean(userLoginBean)
                .commitSave();
        if (AppConfiguration.getInstance().ifIsLogin()) {
            // When logged in, this requests a fresh count, whose listener redraws the badge again
            // once it arrives.
            mInboxMsgGetUnReadMsgCountPresenter.getUnReadMsgCount();
        }
        // The badge is redrawn right away from the cached count. It hides if the saved bean now
        // means logged out.
        updateUnReadMsgCountUI();
    }

    /**
     * Clears the saved login, re-registers push, drops the locally cached follow-up items, then
     * tells the user in a dialog that cannot be cancelled.
     */
    @Override
    public void doPasswordChanged() {
        AppConfiguration.getInstance()
                .setUserLoginBean(null)
                .commitSave();
        AppJpushManager.registerJpushManager();

        FulDataManager.sCache.clearLocalFulMatter();

        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(com.welbelia.basic.fun.R.string.password_changed)
                .setCancelable(false)
                .setPositiveButton(
                        com.welbelia.basic.fun.R.string.util_text_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Starting MainActivity and then LoginActivity leaves the login
                                // screen on top, so the user signs in again over the main screen.
                                MainActivity.start(getActivity());
                                LoginActivity.start(getActivity());
                            }
                        })
                .create()
                .show();
    }

    private void createDisclaimerPresenter() {
        mDisclaimerPresenter = new DisclaimerPresenter<>();
        mDisclaimerPresenter.attachView(this);
    }

    private void detachDisclaimerPresenter() {
        mDisclaimerPresenter.detachView(false);
    }

    /**
     * The disclaimer shows on the app's first warning or when the current estate is flagged to
     * show it. Otherwise this is skipped.
     */
    private void showDisclaimerAtFirstTime() {
        boolean showCurrentEstateDisclaimOrNot = AppConfiguration.getInstance()
                .isShowCurrentEstateDisclaimOrNot();
        boolean isFirstWarning = AppConfiguration.getInstance().isFirstWarning();
        if (isFirstWarning || showCurrentEstateDisclaimOrNot) {
            showDisclaimer();
        }
    }


    public void showDisclaimer() {
        mDisclaimerPresenter.showDisclaimer();
    }

    @Override
    public void showDisclaimerUi(String disclaimTitle, String disclaimerContent) {
        SettingsFragment.showDisclaimerDialog(
                this,
                disclaimTitle,
                disclaimerContent,
                true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfiguration.getInstance()
                                .setFirstWarning(false)
                                .setEstateShowedTag()
                                .commitSave();
                        // UMConfigure is initialised only inside this confirm handler, so it runs
                        // after the user accepts the disclaimer and not in onCreate.
                        UMConfigure.init(getActivity(), UMConfigure.DEVICE_TYPE_PHONE, "null");
                        UMConfigure.setLogEnabled(false);
                        showDialog4Go2HoaFun();
                    }
                }
        );
    }

    /**
     * The tip dialog is built only when none exists. Both buttons dismiss it and null the field,
     * so the next call builds a fresh one.
     */
    private void showDialog4Go2HoaFun() {
        if (mGo2HoaFunDialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.hoa_creator_dialog_tip_reservation, null, false);
            View nowBtn = contentView.findViewById(R.id.nowBtn_hoa_dialog_tip_reservation);
            nowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGo2HoaFunDialog != null) {
                        mGo2HoaFunDialog.dismiss();
                        mGo2HoaFunDialog = null;
                    }
                    // The "now" button closes the tip and then starts the handover home page
                    // through the app page starter presenter.
                    startHandoverHomePage(getAppPageStarterPresenter());
                }
            });
            View noBtn = contentView.findViewById(R.id.tryItLaterBtn_hoa_dialog_tip_reservation);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGo2HoaFunDialog != null) {
                        mGo2HoaFunDialog.dismiss();
                        mGo2HoaFunDialog = null;
                    }
                }
            });
            mGo2HoaFunDialog = new AlertDialog.Builder(this.getContext())
                    .setCancelable(false)
                    .setView(contentView)
                    .create();
        }

        // The width is applied after show(), once the dialog's window is set up. It becomes 350 dp
        // converted to pixels by SysRes.getDpDimen, with the height wrapping the content.
        mGo2HoaFunDialog.show();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(mGo2HoaFunDialog.getWindow().getAttributes());
        params.width = (int) SysRes.getDpDimen(this, 350);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mGo2HoaFunDialog.getWindow().setLayout(params.width, params.height);
    }

    private AlertDialog mGo2HoaFunDialog;

    /**
     * Returns this activity. Presenters and dialogs that ask the view for a context get the
     * activity itself.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Also called when the update dialog is closed or skipped. It shows the HOA tip at most once,
     * because the flag is cleared before the dialog appears. The 800 ms delay runs on the main
     * thread's looper; a screen finished meanwhile shows nothing and keeps the flag.
     */
    @Override
    public void showGetAppVersionInfoFailUi() {
        if (AppConfiguration.getInstance().isFirstWarningDialog()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    AppConfiguration.getInstance()
                            .setFirstWarningDialog(false)
                            .commitSave();
                    showDialog4Go2HoaFun();
                }
            };
            Handler handler = new Handler();
            handler.postDelayed(runnable, 800);
        }
    }

    @Override
    public void showGetSettingInfoSuccUi(OtherServerInterface.GetSettingInfoArg getSettingInfoArg, GetSettingInfoResultBean resultBean) {
        boolean isEnablePersonalCenter = resultBean.isEnablePersonalCenter();
        MMKVHelper.setObj8Key4GlobalSettings("IsEnablePersonalCenterKeyMayFair", isEnablePersonalCenter);
        boolean enableFourInOne = resultBean.isEnableFourInOne();
        MMKVHelper.setObj8Key4GlobalSettings("EnableFourInOne", enableFourInOne);
        L.e("個人中心", "是否顯示個人中心=" + isEnablePersonalCenter);
    }

    @Override
    public void showGetSettingInfoFailUi(OtherServerInterface.GetSettingInfoArg getSettingInfoArg) {

    }


    /**
     * The message resource is passed through Html.fromHtml, so markup in the string shows as
     * formatted text. The only button is confirm, and the dialog cannot be cancelled.
     */
    private void showDialog(
            int titleStrId,
            int messageStrId,
            DialogInterface.OnClickListener listener) {
        new android.app.AlertDialog.Builder(this)
                .setTitle(titleStrId)
                .setCancelable(false)
                .setMessage(Html.fromHtml(getString(messageStrId)))
                .setPositiveButton(
                        com.welbelia.basic.fun.R.string.util_text_confirm, listener)
                .show();
    }

    public LinearLayout getHomeRl() {
        return mHomeRl;
    }

    /**
     * Sticky subscription on the main thread, so a push posted before registration still opens its
     * detail screen once this activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(PushMsgBean msgBean) {
        if (msgBean != null) {
            AppPushMsgActivity.start(getContext(), msgBean);
            // Removing the sticky event stops the same push from reopening its screen the next
            // time an activity registers.
            EventBus.getDefault().removeStickyEvent(msgBean);
        }
    }

    /**
     * Level 3 shows the dialog whenever it is not already showing. Other levels show it once per
     * versionName, tracked in MMKV.
     * For example, version "2.1.0" is stored under "UpdateApp_VersionName_2.1.0".
     */
    @Override
    public void showGetAppVersionInfoSuccUi(GetAppVersionInfoResultBean getAppVersionInfoResultBean) {
        if (getAppVersionInfoResultBean.getUpdateLevel() == 3) {
            if (mUpdateAppDialog == null || !mUpdateAppDialog.isShowing()) {
                showUpdateAppDialog(getAppVersionInfoResultBean);
            }
        } else {
            String updateApp_versionName = MMKVHelper.getObj8Key("MMAPID_UpdateApp",
                    "UpdateApp_VersionName_" + getAppVersionInfoResultBean.getVersionName(), String.class);
            // The version has been seen before and its dialog is still open, so nothing more is
            // done.
            if (updateApp_versionName != null && !TextUtils.isEmpty(updateApp_versionName) && mUpdateAppDialog != null && mUpdateAppDialog.isShowing()) {
                return;
            } else if (updateApp_versionName != null && !TextUtils.isEmpty(updateApp_versionName)) {
                showGetAppVersionInfoFailUi();
                return;
            }
            // The version is recorded before the dialog is shown. A later onResume then treats it
            // as already seen, even if the user never acted on it.
            MMKVHelper.setObj8Key("MMAPID_UpdateApp", "UpdateApp_VersionName_" + getAppVersionInfoResultBean.getVersionName(), getAppVersionInfoResultBean.getVersionName());
            showUpdateAppDialog(getAppVersionInfoResultBean);
        }
    }

    /**
     * A new dialog view is inflated on every call and replaces mUpdateAppDialog. Callers check
     * isShowing() first to avoid showing two.
     */
    private void showUpdateAppDialog(GetAppVersionInfoResultBean getAppVersionInfoResultBean) {
        @SuppressLint("InflateParams")
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.update_app_dialog, null, false);
        ImageView mIvDelete = customView.findViewById(R.id.ivDelete);
        TextView mTvTitle = customView.findViewById(R.id.tvTitle);
        WebView mWebView = customView.findViewById(R.id.mWebView);
        TextView mButton = customView.findViewById(R.id.mButton);
        GradientDrawable drawable = (GradientDrawable) mButton.getBackground();
        drawable.setColor(SkinCompatResources.getInstance().getColor(getActivity(), com.welbelia.basic.fun.R.color.colorPrimary));
        mTvTitle.setTextColor(SkinCompatResources.getInstance().getColor(getActivity(), com.welbelia.basic.fun.R.color.colorPrimary));
        // It cannot be cancelled by back or an outside tap, so only the close icon dismisses it.
        // The update button opens a store screen but leaves the dialog up.
        mUpdateAppDialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setView(customView)
                .create();
        if (mIvDelete != null) {
            // Level 3 hides the close icon, so the dialog can only be left by going through the
            // update button.
            if (getAppVersionInfoResultBean.getUpdateLevel() == 3) {
                mIvDelete.setVisibility(View.GONE);
            } else {
                mIvDelete.setVisibility(View.VISIBLE);
            }
            // Closing runs the skip path first, which can schedule the tip 800 ms later, then
            // dismisses this dialog.
            mIvDelete.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    showGetAppVersionInfoFailUi();
                    mUpdateAppDialog.dismiss();
                }
            });
        }
        if (mTvTitle != null) {
            mTvTitle.setText(getAppVersionInfoResultBean.getVersionExplain());
        }
        if (mWebView != null) {
            // The release notes are HTML text rendered with no base URL, so only self-contained
            // content displays correctly.
            mWebView.loadDataWithBaseURL(null, getAppVersionInfoResultBean.getTextContext(),"text/html", "utf-8", null);
        }
        mButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // This checks whether the "com.android.vending" package is installed. If it is,
                // the store app opens; otherwise the web route is used.
                if (VersionUpdateUtis.isAvilible(getActivity(), "com.android.vending")) {
                    VersionUpdateUtis.startAppPlayGoogle(getActivity());
                } else {
                    VersionUpdateUtis.startWebPlayGoogle(getActivity());
                }
            }
        });
        mUpdateAppDialog.show();
    }

    @Override
    public void showGetFloatingMenuListSuccUi(FloatingMenuBean resultBean) {
        // Stored before the visibility check so that a later tap opens the web page with this
        // result's full-screen setting.
        isFullScreen = resultBean.isESG_isFullScreen();
        if (resultBean.isShow()) {
            L.e("--->", "111");
            ivIconUrl.setVisibility(View.VISIBLE);
            new ImageBuilder()
                    .setRoundedCircle()
                    .display(ivIconUrl, resultBean.getIconUrl());
            layoutParams = (FrameLayout.LayoutParams) ivIconUrl.getLayoutParams();
            Integer leftMargin = MMKVHelper.getObj8Key("FloatingMenu", "leftMargin", Integer.class);
            if (leftMargin == null) {
                // The default left margin puts the icon against the right edge: a 1080 px screen
                // and a 150 px icon give 930.
                leftMargin = widthPixels - layoutParams.width;
                MMKVHelper.setObj8Key("FloatingMenu", "leftMargin", leftMargin);
            }
            Integer topMargin = MMKVHelper.getObj8Key("FloatingMenu", "topMargin", Integer.class);
            if (topMargin == null) {
                // The default top margin places the icon 120 dp, via the dp_120 dimension, above
                // the bottom of the display.
                topMargin = heightPixels - layoutParams.height - getResources().getDimensionPixelOffset(com.welbelia.basic.fun.R.dimen.dp_120);
                MMKVHelper.setObj8Key("FloatingMenu", "topMargin", topMargin);
            }
            layoutParams.leftMargin = leftMargin;
            layoutParams.topMargin = topMargin;
            ivIconUrl.setLayoutParams(layoutParams);
            // The listener is replaced on each successful result. It returns true for every event,
            // so the icon never gets a normal click, and taps are detected on ACTION_UP instead.
            ivIconUrl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            L.e("---->", "layoutParams.width:" + layoutParams.width + ":" + "layoutParams.height:" + layoutParams.height + ":" + "event.getRawX:" + event.getRawX() + ":" + "event.getRawY:" + event.getRawY());
                            // During a drag the icon is centred under the finger and clamped to
                            // the screen. For example, rawX 1100 with a 150 px icon gives dx =
                            // 1025, which is capped at 1080 − 150 = 930.
                            int dx = (int) event.getRawX() - layoutParams.width / 2;
                            if (dx < 0) {
                                layoutParams.leftMargin = 0;
                            } else if (dx > widthPixels - layoutParams.width) {
                                layoutParams.leftMargin = widthPixels - layoutParams.width;
                            } else {
                                layoutParams.leftMargin = dx;
                            }
                            int dy = (int) event.getRawY() - layoutParams.height / 2;

                            // The top is clamped between bar_height, which is 0 here, and the
                            // display height minus the icon height.
                            if (dy < bar_height) {
                                layoutParams.topMargin = bar_height;
                            } else if (dy > heightPixels - layoutParams.height) {
                                layoutParams.topMargin = heightPixels - layoutParams.height;
                            } else {
                                layoutParams.topMargin = dy;
                            }
                            ivIconUrl.setLayoutParams(layoutParams);
                            break;
                        case MotionEvent.ACTION_DOWN:
                            TouchX = event.getRawX();
                            TouchY = event.getRawY();
                            time = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                            // On release the icon snaps to the nearer side edge. For example, rawX
                            // 400 gives left = 325, which is below 540 on a 1080 px screen, so the
                            // icon snaps to margin 0.
                            int left = (int) event.getRawX() - layoutParams.width / 2;
                            if (widthPixels / 2 > left) {
                                layoutParams.leftMargin = 0;
                            } else {
                                layoutParams.leftMargin = widthPixels - layoutParams.width;
                            }
                            int top = (int) event.getRawY() - layoutParams.height / 2;
                            if (top < 0) {
                                layoutParams.topMargin = 0;
                            } else if (top > heightPixels - layoutParams.height) {
                                layoutParams.topMargin = heightPixels - layoutParams.height;
                            } else {
                                layoutParams.topMargin = top;
                            }
                            // The snapped margins are saved, so the next successful menu request
                            // restores the icon where the user left it.
                            MMKVHelper.setObj8Key("FloatingMenu", "leftMargin", layoutParams.leftMargin);
                            MMKVHelper.setObj8Key("FloatingMenu", "topMargin", layoutParams.topMargin);
                            ivIconUrl.setLayoutParams(layoutParams);
                            // A release within 20 px of the press on both axes and within 1000 ms
                            // counts as a tap. It requests the web URL for this menu's type id,
                            // and the result arrives in showBsGetWebUrlSuccUi.
                            if ((Math.abs(TouchX - event.getRawX()) <= 20) && (Math.abs(TouchY - event.getRawY()) <= 20) && (System.currentTimeMillis() < time + 1000)) {
                                getFloatingMenuListPresenter.bsGetWebUrl(resultBean.getTypeId());
                            }
                            break;
                    }
                    return true;
                }
            });
        } else {
            L.e("--->", "2222");
            ivIconUrl.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the URL returned for the tapped floating menu, full screen or not according to the
     * last floating-menu result.
     */
    @Override
    public void showBsGetWebUrlSuccUi(WebUrlBean response) {
        WebViewActivity.startChefIn(this, response.getUrl(), isFullScreen);
    }

    /**
     * 上传访问量：通知已开启时为24003，否则为24004
     */
    public void DoVisitVJ() {
        int severId = 24003;
        // The notification permission state decides which of the two visit ids is sent.
        boolean res = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (!res) {
            severId = 24004;
        }
        // Both callbacks are empty, so neither the result nor an error changes anything on this
        // screen.
        OtherDataModel.DoVisitVJObservable(severId, 0).
                subscribe(new Action1<ResultBean>() {
                              @Override
                              public void call(ResultBean resultBean) {

                              }
                          },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
    }


    private void initArgs() {

    }

    /**
     * Registered in onStart for ANDROID_INTENT_ACTION_LOGIN_BROADCAST and unregistered in onStop.
     * Its handler reads the intent's action and does nothing else.
     */
    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }
    }
}
