/*
 * Builds the side menu shown from the main screen: it inflates the menu layout, binds its views
 * and wires each row to open another screen, then usually closes the menu through the shared
 * container view. A tracking presenter, created on attach from the currently selected estate,
 * records contact-us, settings and logout taps, so it must exist before any click arrives. Logout
 * goes through a lazily built confirm dialog that calls the logout presenter, then wipes the saved
 * login and local caches and restarts the main activity. Avatar taps wait on the login flow and
 * open the personal center only when it emits a user.
 */
package com.welbelia.basic.fun.main.view.page;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.basic.fun.qrScanner.view.page.QrCodeResultActivity;
import com.welbelia.basic.pc_hk.model.PersonalCenterInterface;
import com.welbelia.basic.pc_hk.model.bean.ResultBean;
import com.welbelia.basic.pc_hk.presenter.UserLogoutOpsPresenter;
import com.welbelia.basic.pc_hk.view.inter.UserLogoutOpsView;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.fun.appPage.model.AppPageUrls;
import com.welbelia.fun.pushMsg.model.AppJpushManager;
import com.welbelia.hongkong.wheelock.savannah.fun.contactUs.view.base.ContactUsActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.main.view.base.MainBaseFragment;
import com.welbelia.hongkong.wheelock.savannah.fun.settings.view.base.SettingsActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.hongkong.wheelock.utils.fun.followUpList.model.FulDataManager;
import com.welbelia.hongkong.wheelock.utils.fun.handoverAppointment.model.bean.HoaOwnerInfoCacheBean;
import com.welbelia.userDataTracker.presenter.SidePullGAPresenter;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.litepal.crud.DataSupport;

import rx.functions.Action1;

public class MenuLeftFragment extends MainBaseFragment implements UserLogoutOpsView {

    @Override
    public void showUserLogoutFailUi(PersonalCenterInterface.UserLogoutArg userLogoutArg) {

    }

    @Override
    public void showUserLogoutSuccUi(PersonalCenterInterface.UserLogoutArg userLogoutArg,
                              ResultBean requestResult) {

    }

    /**
     * These fields are package-private so the generated binder can assign them. They are set when
     * the view is inflated and nulled in onDestroyView, so they are usable only while the view
     * exists.
     */
    ImageView mUserPictureMenu;
    RelativeLayout mUriRl;
    RelativeLayout mQrScanRl;
    LinearLayout mBookingRecord;
    LinearLayout mContactUs;
    TextView mSetting;
    TextView mLogout;
    LinearLayout mSettingsLl;
    LinearLayout mLogoutLl;
    TextView mPropertyManagementTv;
    /**
     * Built on the first logout tap and reused afterwards, so the dialog keeps the context from
     * that first call.
     */
    private AlertDialog mLogoutDialog;
    private SidePullGAPresenter mSidePullGAPresenter;

    public MenuLeftFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so the presenter exists before any click listener can
        // fire. The estate code is read once here, so a later change of estate is not seen until
        // the fragment attaches again.
        mSidePullGAPresenter = new SidePullGAPresenter(AppConfiguration.getInstance()
                .getCurrentSelectedEstate().getEstateCode4Old());
        mSidePullGAPresenter.attachView(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches this fragment from the tracker presenter set up in onAttach.
        mSidePullGAPresenter.detachView(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.welbelia.wheelock.oasis.R.layout.main_fragment_left_menu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initUi();
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);

    }

    /**
     * Initialize
     */
    private void initUi() {
        mPropertyManagementTv.getPaint().setFlags(mPropertyManagementTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mPropertyManagementTv.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                WebViewActivity.start(getActivity(), "https://www.estate-services.example/");
            }
        });
        mBookingRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a local app-page URL for the club-booking record list and hands it to the
                // main activity's page starter. The cast assumes the fragment is hosted by
                // MainActivity.
                String url = AppPageUrls.ClubBooking.CbRecordList.newAppLocalInstance();

                ((MainActivity)getActivity()).getAppPageStarterPresenter()
                        .startAppPage(url);

                mContainerView.closeLeftMenu();
            }
        });
        mContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking event is sent before the contact screen starts, and the menu is
                // closed after that.
                mSidePullGAPresenter.sendSidePullTracker_ContactusSidePullEnter();

                ContactUsActivity.start(getActivity());
                mContainerView.closeLeftMenu();
            }
        });
        mSettingsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSidePullGAPresenter.sendSidePullTracker_SettingSidePullEnter();

                SettingsActivity.start(getActivity());
                mContainerView.closeLeftMenu();
            }
        });
        mLogoutLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is logged in, the menu stays open behind the confirm dialog.
                // Otherwise the login screen opens and the menu closes at once.
                if (AppConfiguration.getInstance().ifIsLogin()) {
                    showDialog4Logout(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                    mContainerView.closeLeftMenu();
                }
            }
        });
        mUserPictureMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The personal center opens only when showUserLoginUiAction emits a user, and an
                // error is only printed. The menu closes straight after subscribing, without
                // waiting for either outcome.
                showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                    @Override
                    public void call(UserInterface userInterface) {
                        PersonalCenterActivity.startPersonalCenterHome(getActivity());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

                mContainerView.closeLeftMenu();
            }
        });
        mUriRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(getActivity(), "file:///android_asset/appPageDemo_WheelockOasis.html");
            }
        });

        //首页左拉菜单，扫码点击事件
        RxView.clicks(mQrScanRl).throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        QrCodeResultActivity.startQrScanner(getActivity());
                    }
                });
        SysRes.setVisibleOrGone(mUriRl,false);
    }

    private void showDialog4Logout(Context context) {
        if (mLogoutDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The positive button runs the whole logout. The negative button has no listener, so
            // it only dismisses the dialog.
            mLogoutDialog = builder.setTitle(com.welbelia.basic.R.string.personCenter_Confirm_Logout)
                    .setPositiveButton(com.welbelia.basic.fun.R.string.util_text_confirm,
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A fresh presenter is made for each confirm and attached to this
                            // fragment. The local cleanup runs straight after the request call,
                            // not from the result callbacks above.
                            UserLogoutOpsPresenter presenter = new UserLogoutOpsPresenter();
                            presenter.attachView(MenuLeftFragment.this);
                            presenter.userLogout();
                            rea2ConfirmLogout();
                        }
                    })
                    .setNegativeButton(com.welbelia.basic.fun.R.string.util_text_cancel, null)
                    .create();
        }
        mLogoutDialog.show();
    }

    private void rea2ConfirmLogout() {
        // The logout tracker fires while the saved login bean is still in place, before it is
        // cleared below.
        mSidePullGAPresenter.sendSidePullTracker_LogoutSidePullEnter();

        // Clears the stored login and persists the change. The next steps re-register push, drop
        // cached follow-up matters and delete every HoaOwnerInfoCacheBean row in the local
        // database, so the restarted main screen starts without the old user's cached data.
        AppConfiguration.getInstance()
                .setUserLoginBean(null)
                .commitSave();
        AppJpushManager.registerJpushManager();
        FulDataManager.sCache.clearLocalFulMatter();
        DataSupport.deleteAll(HoaOwnerInfoCacheBean.class);
        // MainActivity is started while getActivity still returns the host, and only then is the
        // container finished.
        MainActivity.start(getActivity());
        mContainerView.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder, so no bound view may be
        // touched after this call.
        ButterKnife.unbind(this);
    }
}
