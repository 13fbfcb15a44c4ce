/*
 * Serves as the shared base screen that keeps each activity in the application's activity list,
 * attaches a settings presenter and an app-page presenter for its lifetime, and implements the
 * view callbacks those presenters and modules call. Login is handled as an Observable:
 * showUserLoginUiAction emits the stored user at once, or opens LoginActivity and emits the stored
 * user only after a RESULT_OK return, and most page routes subscribe to it before opening a
 * screen. Session loss clears the stored login, re-registers push and shows a kick-out dialog
 * whose confirm returns to the main screen and reopens login. Date and time pickers show their
 * dialog immediately but capture the subscriber only on subscription, so callers must subscribe
 * before the user confirms. Page URIs are dispatched by exact path to the matching screen, and
 * calendar requests insert or delete system calendar events while keeping id mappings in shared
 * preferences under three keys chosen by each request item's type.
 */
package com.welbelia.basic.pub.view.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.LongSparseArray;

import cn.jpush.android.api.JPushInterface;

import com.welbelia.AnnounceModule.AnnounceMvpModule;
import com.welbelia.MerchantModule.MerchantHkModule;
import com.welbelia.MerchantModule.bean.MerchantClass;
import com.welbelia.MerchantModule.bean.MerchantItem;
import com.welbelia.MerchantModule.oldMerchant.MerchantActivityV2;
import com.welbelia.MerchantModule.oldMerchant.TpMerchantUiFactory;
import com.welbelia.Module.HkProject.serverRequestUtils.ServerOptionConstants;
import com.welbelia.Module.bean.Estate;
import com.welbelia.Module.bean.UserInfo;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.Module.moduleImpl.view.base.CaBaseActivity;
import com.welbelia.Module.moduleImpl.view.inter.DateTimePickerView;
import com.welbelia.Module.moduleImpl.view.inter.DateTimePickerView1;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.Module.moduleImpl.view.inter.WebOpenView;
import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.basic.AppApplication;
import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.basic.fun.qrScanner.view.page.QrCodeResultActivity;
import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.basic.pub.view.page.activity.GpsUtils;
import com.welbelia.basic.pub.view.page.activity.MapActivity;
import com.welbelia.basic.pub.view.page.activity.VideoActivity;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.basic.pub.view.page.activity.ZoomPictureActivity;
import com.welbelia.ecommerce.function.e_commerce.ECommerce;
import com.welbelia.fun.LocalReload.LocalReloadActivity;
import com.welbelia.fun.LocalReload.LocalReloadWebViewAct;
import com.welbelia.fun.LocalReload.other.model.OtherDataModel;
import com.welbelia.fun.LocalReload.other.model.bean.ResultBean;
import com.welbelia.fun.PersonalCenterInfo.act.AccountsAndSecurityAct;
import com.welbelia.fun.PersonalCenterInfo.act.BeCurrentAct;
import com.welbelia.fun.PersonalCenterInfo.act.PrivacyAct;
import com.welbelia.fun.appPage.presenter.AppPageStarterPresenter;
import com.welbelia.fun.appPage.router.RouterManger;
import com.welbelia.fun.pushMsg.view.page.LocalDialogMsgActivity;
import com.welbelia.fun.appPage.view.inter.AppPageStarterView;
import com.welbelia.fun.bikeparking.impl.BikeParkingActivity;
import com.welbelia.fun.bikeparking.model.BikeParkingAppPage;
import com.welbelia.fun.ciccoin.impl.CICCoinActivity;
import com.welbelia.fun.givingGift.giftredemptrecord.impl.GiftRedemptRecordActivity;
import com.welbelia.fun.givingGift.giftredemptrecord.model.GiftRedemptRecordAppPage;
import com.welbelia.fun.goShop.ecPersonalCenter.addressManage.AddressActivity;
import com.welbelia.fun.handover.creator.followUpList.defect.DefectCreatorActivity;
import com.welbelia.fun.handover.creator.followUpList.defect.DefectCreatorListActivity;
import com.welbelia.fun.handover.creator.followUpList.defect.view.page.DefectDetailFragment;
import com.welbelia.fun.handover.creator.followUpList.followUpAppointment.FuaCreatorActivity;
import com.welbelia.fun.handover.creator.followUpList.malfunctionToDoBook.MalfunctionToDoBookCreatorActivity;
import com.welbelia.fun.handover.creator.handoverAppointment.HandoverAppointmentCreatorActivity;
import com.welbelia.fun.interestclass.InterestClassAppPage;
import com.welbelia.fun.interestclass.course.impl.CourseActivity;
import com.welbelia.fun.interestclass.courseclass.impl.CourseClassActivity;
import com.welbelia.fun.interestclass.registerrecord.impl.RegisterRecordActivity;
import com.welbelia.fun.lease.leaseproduct.impl.LeaseProductActivity;
import com.welbelia.fun.lease.leaseproduct.model.LeaseProductAppPage;
import com.welbelia.fun.lease.leaserecord.impl.LeaseRecordActivity;
import com.welbelia.fun.lease.leaserecord.model.LeaseRecordAppPage;
import com.welbelia.fun.loyaltyProgram.loyaltyProgramCicCoin.CICCoinAppPage;
import com.welbelia.fun.oldAnnounce.AnnounceActivity;
import com.welbelia.fun.pushMsg.model.AppJpushManager;
import com.welbelia.fun.workshop.WorkShopAppPage;
import com.welbelia.fun.workshop.WorkShopTranActivity;
import com.welbelia.hkUtils.HkUtilsModule;
import com.welbelia.hkUtils.pc_hk.inter.HkBadAuthorityHandlerView;
import com.welbelia.hkUtils.pc_hk.inter.UpdateUserInfoView;
import com.welbelia.hkUtils.pc_hk.presenter.UpdateUserInfoPresenter;
import com.welbelia.hkUtils.setting.modle.SettingDataManager;
import com.welbelia.hkUtils.setting.presenter.GetSettingInfoPresenter;
import com.welbelia.hongkong.wheelock.savannah.fun.clubhouseBooking.ClubHouseBookingActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.contactUs.view.base.ContactUsActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.main.view.base.GuidancePageActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.settings.view.base.SettingsActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.hongkong.wheelock.savannah.pub.model.helper.Helper_Image;
import com.welbelia.hongkong.wheelock.savannah.pub.view.inter.UserUpdateView;
import com.welbelia.hongkong.wheelock.utils.fun.followUpList.FulModule;
import com.welbelia.hongkong.wheelock.utils.fun.followUpList.model.bean.FulUserInterface;
import com.welbelia.hongkong.wheelock.utils.fun.followUpList.view.inter.FulUserView;
import com.welbelia.hongkong.wheelock.utils.fun.handoverAppointment.model.bean.HoaUserInterface;
import com.welbelia.hongkong.wheelock.utils.fun.handoverAppointment.view.inter.HoaUserView;
import com.welbelia.userDataTracker.view.GoogleAnalyticsView;
import com.welbelia.utils.helper.Helper_SpV2;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.mvp.model.ModelSource;
import com.welbelia.utils.mvp.model.ServerResultErrorCodePreHandler;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.utils.pdfViewer.view.base.PdfViewerActivity;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.serverrequest.HttpRequestable;
import com.welbelia.utils.serverrequest.RequestArg;
import com.welbelia.utils.serverrequest.RequestStatus;
import com.welbelia.utils.serverrequest.ServerOption;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import rx_activity_result.Result;

/**
 * Implements the view interfaces as thin adapters: most callbacks either forward to an ...Action
 * method in this class or read the login stored in AppConfiguration, so subclasses share one
 * login, routing and picker behaviour.
 */
public class AppBaseActivity extends CaBaseActivity implements HkBadAuthorityHandlerView,
        UserBadAuthorityView<UserInterface>,
        GoogleAnalyticsView,
        DateTimePickerView,
        DateTimePickerView1,
        AppPageStarterView,
        UserUpdateView<HoaUserInterface>,
        FulUserView,
        HoaUserView,
        WebOpenView {
    /**
     * Attached in onCreate and detached in onDestroy; no other method in this class uses it.
     */
    private GetSettingInfoPresenter<BaseView> mBaseViewGetSettingInfoPresenter;

    private UpdateUserInfoPresenter<UpdateUserInfoView> mUpdateUserInfoViewUpdateUserInfoPresenter;
    /**
     * Kick-out dialog, created on first use by showDialog4KickOut and reused for later
     * session-loss events on this activity, so two errors in a row show one dialog instead of
     * stacking two.
     */
    private AlertDialog mKickOutDialog;
    /**
     * Dialog built by callPsPhoneUi on its first call only; its title and the number dialled by
     * its confirm button come from that first call.
     */
    private AlertDialog mIdentityInvalidationDialog;

    private String TAG = AppBaseActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers with the application's activity list before super.onCreate, so the activity is
        // listed even while the framework restores state; onDestroy removes it again after
        // super.onDestroy.
        AppApplication.addActivity2List(this);
        super.onCreate(savedInstanceState);
        // Both presenters are created per activity with this activity as their view; onDestroy and
        // getAppPageStarterPresenter assume they are non-null, so they must be set here before
        // anything else uses them.
        mBaseViewGetSettingInfoPresenter = new GetSettingInfoPresenter<>();
        mBaseViewGetSettingInfoPresenter.attachView(this);

        mAppPageStarterPresenter = new AppPageStarterPresenter();
        mAppPageStarterPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.removeActivity4List(this);
        mBaseViewGetSettingInfoPresenter.detachView(false);
        mAppPageStarterPresenter.detachView(false);
    }

    @Override
    public UserInterface getUser_2() throws UserNotLoginException {
        // Exposes the same stored login as getUser_3, typed as UserInterface for the bad-authority
        // handler.
        return getUser_3();
    }

    /**
     * Reads the UserLoginBean saved in AppConfiguration; when none is stored the original
     * exception is replaced by a fresh UserNotLoginException with an empty message, so callers see
     * only the type, not the cause.
     */
    public UserLoginBean getUser_3() throws UserNotLoginException {
        try {
            return AppConfiguration.getInstance().getUserLoginBean();
        } catch (UserNotLoginException e) {
            throw new UserNotLoginException("");
        }
    }

    @Override
    public void showUserNoExistUiAction() {
        // A missing user is treated like a logged-out one and goes through showUserLoginUiAction,
        // whose returned Observable is not subscribed here.
        showUserLoginUiAction();
    }

    /**
     * Subscriber of the pending date picker, stored when the Observable from
     * showDatePickerUiAction is subscribed; a later picker replaces it, so only the latest request
     * receives a result.
     */
    private Subscriber<? super DateTime> mPickDateSubscriber;

    @Override
    public void showIdentityInvalidationUi(String msg) {
        showIdentityInvalidationUiAction(msg);
    }

    @Override
    public void showPermissionRejectUi(String msg) {
        showPermissionRejectUiAction(msg);
    }

    @Override
    public void showKickOutUi(String errorCode) {
        showKickOutUiAction(errorCode);
    }

    @Override
    public void showUserLoginUi() {
        // Fire-and-forget login: the emitted user is ignored and a failure, such as leaving the
        // login screen without RESULT_OK, is only printed.
        showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
            @Override
            public void call(UserInterface user) {
                //do nothing
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void showIdentityInvalidationUiAction(String msg) {
        // Clears the stored login and commits it before re-registering push, so the registration
        // and any later getUserLoginBean call see the logged-out state.
        AppConfiguration.getInstance()
                .setUserLoginBean(null)
                .commitSave();

        AppJpushManager.registerJpushManager();
        // Passes no error code and a non-cancelable flag, so the dialog's confirm button is the
        // only way out and always leads to req2ConfirmKickOut.
        showDialog4KickOut(getString(com.welbelia.basic.R.string.utils_User_tips_Invalid_account), null, false);
    }

    @Override
    public void showPermissionRejectUiAction(String msg) {

    }

    /**
     * Shared exit for both buttons of the identity dialog: the same logout steps as the kick-out
     * paths, then it closes only this activity rather than returning to the main screen.
     */
    private void logoutAndClosePage() {
        AppConfiguration.getInstance()
                .setUserLoginBean(null)
                .commitSave();

        AppJpushManager.registerJpushManager();
        finish();
    }

    /**
     * Lazily builds a non-cancelable dialog; confirm dials PSPhone and then logs out, cancel just
     * logs out, so either choice ends the session and closes this screen.
     */
    private void callPsPhoneUi(String title, final String PSPhone) {
        if (mIdentityInvalidationDialog == null) {
            mIdentityInvalidationDialog = new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setPositiveButton(com.welbelia.pay.R.string.util_text_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callPhone(PSPhone);
                            logoutAndClosePage();
                        }
                    })
                    .setNegativeButton(com.welbelia.do_visit.R.string.util_text_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            logoutAndClosePage();
                        }
                    })
                    .setCancelable(false)
                    .create();

        }
        mIdentityInvalidationDialog.show();
    }

    @Override
    public void showKickOutUiAction(String errorCode) {
        // Same logout sequence as showIdentityInvalidationUiAction; it runs before the dialog
        // appears, so the session is already gone even if the dialog is never confirmed.
        AppConfiguration.getInstance()
                .setUserLoginBean(null)
                .commitSave();

        AppJpushManager.registerJpushManager();
        // Only the exact code "40004" selects the password-changed text; any other value,
        // including null, falls to the account-expired text.
        if ("40004".equals(errorCode)) {
            showDialog4KickOut(getString(com.welbelia.basic.R.string.password_changed), errorCode, false);
        } else {
            showDialog4KickOut(getString(com.welbelia.basic.R.string.utils_User_tips_account_past_due), errorCode, false);
        }
    }

    /**
     * The dialog is built once and cached; each call sets its message. Confirm is its only button
     * and, with cancelable false, the only way out.
     */
    private void showDialog4KickOut(final String message, String code, boolean cancelable) {
        if (mKickOutDialog == null) {
            mKickOutDialog = new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setPositiveButton(com.welbelia.pay.R.string.util_text_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            req2ConfirmKickOut();
                        }
                    }).setCancelable(cancelable)
                    .create();
        }
        mKickOutDialog.setMessage(message);
        mKickOutDialog.show();
    }

    /**
     * Returns to the main activity first, then starts the login flow from this activity; the
     * result is observed on the main thread and ignored, so a cancelled login only prints its
     * error.
     */
    private void req2ConfirmKickOut() {
        AppApplication.back2MainActivity();
        showUserLoginUiAction()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInterface>() {
                    @Override
                    public void call(UserInterface user) {
                        //do nothing
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public Observable<UserInterface> showUserLoginUiAction() {
        try {
            return Observable.just(AppConfiguration.getInstance().getUserLoginBean());
        } catch (UserNotLoginException e) {
            showInfo(getString(com.welbelia.basic.R.string.util_text_login_first));
            return getUserInterfaceObservable();
        }
    }

    /**
     * @return 需要上层判断有没有alert弹框提示
     */
    @Override
    public Observable<HoaUserInterface> update4UserInfo() {
        return update4UserInfo1().map(new Func1<UserInterface, HoaUserInterface>() {
            @Override
            public HoaUserInterface call(UserInterface ui) {
                return ((HoaUserInterface) ui);
            }
        });
    }

    /**
     * @return 需要上层判断有没有alert弹框提示
     */
    public Observable<UserInterface> update4UserInfo1() {
        // Needs a stored login to build the server request; without one it shows the login-first
        // message and falls back to the login flow instead of calling the server.
        try {
            UserLoginBean userLogin = AppConfiguration.getInstance().getUserLoginBean();
            mUpdateUserInfoViewUpdateUserInfoPresenter = new UpdateUserInfoPresenter<>();

            // Fetches the current user from the server with the stored id and token; each fresh
            // bean replaces the stored login and is committed before the reset-password check, so
            // that check reads the new data.
            return getCurrentUserInfoObservable(AppBaseActivity.this, userLogin).map(new Func1<UserLoginBean, UserInterface>() {
                @Override
                public UserInterface call(UserLoginBean userLogin) {
                    AppConfiguration.getInstance().setUserLoginBean(userLogin).commitSave();
                    return userLogin;
                }
            }).flatMap(new Func1<UserInterface, Observable<UserInterface>>() {
                @Override
                public Observable<UserInterface> call(UserInterface ui) {
                    //查看是否弹出修改密码框
                    if (showResetPwdDialog()) {
                        // When the first-login reset dialog was shown, the stream completes
                        // without an item, so a subscriber's onNext never runs; this is the alert
                        // case the callers must expect.
                        return Observable.empty();
                    }
                    return Observable.just(ui);
                }
            });
        } catch (UserNotLoginException e) {
            showInfo(getString(com.welbelia.basic.R.string.util_text_login_first));
            return getUserInterfaceObservable();
        }
    }

    /**
     * Opens LoginActivity and maps its result: any result code other than RESULT_OK becomes a
     * UserNotLoginException error, while RESULT_OK emits the login saved by the login screen, or
     * an error if none was saved.
     */
    private Observable<UserInterface> getUserInterfaceObservable() {
        return LoginActivity.start(AppBaseActivity.this)
                .flatMap(new Func1<Result<AppBaseActivity>, Observable<UserInterface>>() {
                    @Override
                    public Observable<UserInterface> call(final Result<AppBaseActivity> appBaseActivityResult) {
                        return Observable.create(new Observable.OnSubscribe<UserInterface>() {
                            @Override
                            public void call(Subscriber<? super UserInterface> subscriber) {
                                if (appBaseActivityResult.resultCode() != RESULT_OK) {
                                    subscriber.onError(new UserNotLoginException(""));
                                } else {
                                    try {
                                        subscriber.onNext(AppConfiguration.getInstance().getUserLoginBean());
                                        subscriber.onCompleted();
                                    } catch (UserNotLoginException e) {
                                        subscriber.onError(e);
                                    }
                                }
                            }
                        });
                    }
                })
                .flatMap(new Func1<UserInterface, Observable<UserInterface>>() {
                    @Override
                    public Observable<UserInterface> call(UserInterface ui) {
                        //查看是否弹出修改密码框
                        if (showResetPwdDialog()) {
                            return Observable.empty();
                        }
                        return Observable.just(ui);
                    }
                });
    }

    @Override
    public void sendTracker(String category, String action, String label, int value) {
        AppApplication application = (AppApplication) getApplication();
    }

    /**
     * Date handed to the last date picker; onDateSet keeps its time of day and zone and replaces
     * only year, month and day.
     */
    private DateTime mDate4Init = new DateTime();

    DatePickerDialog.OnDateSetListener mOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
            if (mPickDateSubscriber != null && !mPickDateSubscriber.isUnsubscribed()) {
                // The picker's month is zero-based and Joda's is one-based, so a picked March
                // arrives as 2 and becomes withDate(year, 3, day); nothing is emitted when no
                // subscriber is attached or it has unsubscribed.
                mPickDateSubscriber.onNext(mDate4Init.withDate(year, monthOfYear + 1, dayOfMonth));
                mPickDateSubscriber.onCompleted();
            }
        }
    };

    @Override
    public Observable<DateTime> showDatePickerUiAction(DateTime date) {
        return showDatePickerUiAction(date, null, null);
    }

    @Override
    public Observable<DateTime> showTimePickerUiAction(DateTime time) {
        return showTimePickerUiAction(time, null, null);
    }

    @Override
    public Observable<DateTime> showDateTimePickerUiAction(DateTime date) {
        return showDateTimePickerUiAction(date, null, null);
    }

    @Override
    public Observable<DateTime> showDatePickerUiAction(DateTime date, DateTime minDate, DateTime maxDate) {
        this.mDate4Init = date;
        int year = date.getYear();
        // Converts Joda's one-based month to the picker's zero-based month, the reverse of
        // onDateSet; for example June (6) is shown as index 5.
        int monthOfYear = date.getMonthOfYear() - 1;
        int dayOfYear = date.getDayOfMonth();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(mOnDateSetListener, year, monthOfYear, dayOfYear);
        // Null bounds leave the picker unrestricted; the single-argument overloads pass null for
        // both.
        if (minDate != null) {
            datePickerDialog.setMinDate(minDate.toCalendar(Locale.SIMPLIFIED_CHINESE));
        }
        if (maxDate != null) {
            datePickerDialog.setMaxDate(maxDate.toCalendar(Locale.SIMPLIFIED_CHINESE));
        }
        // Cancelling ends the stream with UserCancelException instead of leaving the subscriber
        // waiting, so callers can tell a dismissal from a pick.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mPickDateSubscriber != null && !mPickDateSubscriber.isUnsubscribed()) {
                    mPickDateSubscriber.onError(new DateTimePickerView.UserCancelException());
                }
            }
        });
        // The dialog is shown now, but the subscriber is captured only when the returned
        // Observable is subscribed; a caller that subscribes after the user has already picked
        // gets no result.
        datePickerDialog.show(getFragmentManager(), "DatePickerUi");
        return Observable.create(new Observable.OnSubscribe<DateTime>() {
            @Override
            public void call(Subscriber<? super DateTime> subscriber) {
                mPickDateSubscriber = subscriber;
            }
        });
    }

    /**
     * Time handed to the last time picker; onTimeSet keeps its date and zone and replaces the time
     * with the picked hour, minute and second, with milliseconds set to zero.
     */
    private DateTime mTime4Init = new DateTime();

    TimePickerDialog.OnTimeSetListener mOnTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
            // Unlike the date listener this emits without checking the subscriber, so the returned
            // Observable must already be subscribed when the user confirms.
            mPickTimeSubscriber.onNext(mTime4Init.withTime(hourOfDay, minute, second, 0));
            mPickTimeSubscriber.onCompleted();
        }
    };
    private Subscriber<? super DateTime> mPickTimeSubscriber;

    @Override
    public Observable<DateTime> showTimePickerUiAction(DateTime time, DateTime minTime, DateTime maxTime) {
        this.mTime4Init = time;
        int hourOfDay = time.getHourOfDay();
        int minute = time.getMinuteOfHour();
        // The last argument turns on 24-hour mode, so hours from the passed time map straight onto
        // the dial, e.g. 18:45 opens at 18 and 45.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(mOnTimeSetListener, hourOfDay, minute, true);
        // Bounds go to the dialog at second precision and the date part of minTime and maxTime is
        // ignored, which is why showDateTimePickerUiAction clamps them to the picked day first.
        if (minTime != null) {
            timePickerDialog.setMinTime(minTime.getHourOfDay(), minTime.getMinuteOfHour(), minTime.getSecondOfMinute());
        }
        if (maxTime != null) {
            timePickerDialog.setMaxTime(maxTime.getHourOfDay(), maxTime.getMinuteOfHour(), maxTime.getSecondOfMinute());
        }
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mPickTimeSubscriber != null && !mPickTimeSubscriber.isUnsubscribed()) {
                    mPickTimeSubscriber.onError(new DateTimePickerView.UserCancelException());
                }
            }
        });
        timePickerDialog.show(getFragmentManager(), "TimePickerUi");
        return Observable.create(new Observable.OnSubscribe<DateTime>() {
            @Override
            public void call(Subscriber<? super DateTime> subscriber) {
                mPickTimeSubscriber = subscriber;
            }
        });
    }

    @Override
    public Observable<DateTime> showDateTimePickerUiAction(DateTime date, final DateTime minDateTime, final DateTime maxDateTime) {
        // Chains the two pickers: the time picker opens only after a date is emitted, and its
        // bounds start as the whole picked day, 00:00:00.000 to 23:59:59.999.
        return showDatePickerUiAction(date, minDateTime, maxDateTime).flatMap(new Func1<DateTime, Observable<DateTime>>() {
            @Override
            public Observable<DateTime> call(DateTime dateTime) {
                DateTime minTime = dateTime.withTime(0, 0, 0, 0);
                DateTime maxTime = dateTime.withTime(23, 59, 59, 999);
                // A minimum later than the start of the picked day tightens the lower bound; e.g.
                // with a minimum at 14:30 on the picked day the range becomes 14:30 to
                // 23:59:59.999, while on any later day the minimum lies before midnight and the
                // full day stays open.
                if (minDateTime != null) {
                    if (minDateTime.isAfter(minTime)) {
                        minTime = minDateTime;
                    }
                }
                // Mirrors the lower bound: a maximum earlier than the end of the picked day caps
                // the time, so a maximum at 09:00 on that day limits the dial to 00:00 through
                // 09:00.
                if (maxDateTime != null) {
                    if (maxDateTime.isBefore(maxTime)) {
                        maxTime = maxDateTime;
                    }
                }
                // Passes the picked date as the initial value, so that date survives into the
                // final result through withTime in onTimeSet.
                return showTimePickerUiAction(dateTime, minTime, maxTime);
            }
        });
    }

    /**
     * Created in onCreate with this activity as its view; getAppPageStarterPresenter exposes it to
     * subclasses.
     */
    private AppPageStarterPresenter mAppPageStarterPresenter;

    public AppPageStarterPresenter getAppPageStarterPresenter() {
        return mAppPageStarterPresenter;
    }

    @Override
    public void startAppModule1_0Common(Uri uri) {
        // Dispatches on the exact URI path; a path not listed here does nothing and nothing is
        // reported to the caller.
        String path = uri.getPath();
        switch (path) {
            // Both close paths finish only this activity.
            case "/common/closeCurrentPage":
            case "/common/closeWeb":
                finish();
                break;
            case "/common/pdf":
                // Query parameters are passed on as given; a missing one arrives as null in the
                // started screen.
                String pdfUrl = uri.getQueryParameter("pdfUrl");
                String pdfTitle = uri.getQueryParameter("pdfTitle");
                PdfViewerActivity.start(getContext(), pdfTitle, pdfUrl);
                break;
            case "/common/call":
                String callTitle = uri.getQueryParameter("title");
                String callMessage = uri.getQueryParameter("message");
                String callPositiveBtnText = uri.getQueryParameter("positiveBtnText");
                // Defaults for the call dialog: an empty positive text falls back to the confirm
                // string and an empty message falls back to the number itself, so a URI carrying
                // just a number still produces a readable prompt.
                if (TextUtils.isEmpty(callPositiveBtnText)) {
                    callPositiveBtnText = getString(com.welbelia.pay.R.string.util_text_confirm);
                }
                String callNegativeBtnText = uri.getQueryParameter("negativeBtnText");
                String callNumber = uri.getQueryParameter("number");

                if (TextUtils.isEmpty(callMessage)) {
                    callMessage = callNumber;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(callTitle)
                        .setMessage(callMessage);
                builder.setPositiveButton(callPositiveBtnText, (dialog, which) -> callPhone(callNumber));
                // The negative button has no listener and only dismisses; the number is dialled
                // only from the positive button.
                builder.setNegativeButton(callNegativeBtnText, null);
                showDialog(builder);
                break;
            case "/common/email":
                // Address, title and body come from the query; the last argument is always an
                // empty string.
                SysRes.sendEmail(this,
                        uri.getQueryParameter("address"),
                        uri.getQueryParameter("title"),
                        uri.getQueryParameter("bodyText"),
                        ""
                );
                break;
            case "/common/appStore": {
                final String packageName = uri.getQueryParameter("packageName");
                String appName = uri.getQueryParameter("appName");

                // Opening another app needs an explicit yes; the dialog is non-cancelable, so the
                // user must choose yes or no.
                showDialog(new AlertDialog.Builder(this)
                        .setTitle("閣下是否確認打開APP" + appName + "?")
                        .setCancelable(false)
                        .setPositiveButton(com.welbelia.pay.R.string.util_text_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SysRes.openAppByPackageName(AppBaseActivity.this, packageName);
                            }
                        })
                        .setNegativeButton(com.welbelia.pay.R.string.util_text_no, null));

                break;
            }
            case "/common/map": {
                // Coordinates must be present and numeric: parseDouble throws on null or bad text,
                // and nothing in this method catches it.
                double longitude = Double.parseDouble(uri.getQueryParameter("longitude"));
                double latitude = Double.parseDouble(uri.getQueryParameter("latitude"));
                String addressName = uri.getQueryParameter("addressName");
                String addressDetail = uri.getQueryParameter("addressDetail");
                MapActivity.start(this, latitude, longitude, addressName, addressDetail);
                break;
            }
            case "/common/imageViewer":
                ZoomPictureActivity.start(this, uri.getQueryParameter("imageListStr"));
                break;
            case "/common/showLocalDialog":
                LocalDialogMsgActivity.start(this, uri);
                break;
            case "/common/qrScanner":
                // DoVisitVJ is fired before the scanner opens; its result and errors are
                // discarded, so it never holds up the scan.
                DoVisitVJ(35);
                QrCodeResultActivity.startQrScanner(this);
                break;
            case "/common/video":
                startVideo(uri);
                break;
            case "/common/shareInfo":
                // The share payload is taken from the raw URI string rather than a query
                // parameter: the text after the first "data=" up to any second "data=" is parsed
                // as JSON, e.g. ...shareInfo?data={"title":"A","url":"u"} yields
                // {"title":"A","url":"u"}.
                String url=uri.toString();
                String[] sub = url.split("data=");
                String shareJson = sub[1];
                // Malformed JSON is caught and printed, so no share sheet appears; missing fields
                // become empty strings through the optString defaults.
                try {
                    JSONObject jsonObject=new JSONObject(shareJson);
                    String titleText=jsonObject.optString("title","");
                    String logoUrl=jsonObject.optString("logo","");
                    String descriptText=jsonObject.optString("description","");
                    String shareUrl=jsonObject.optString("url","");
                    // The shared text joins title, logo, description and URL with newlines, so an
                    // empty field still leaves its blank line.
                    String shareText=titleText+"\n"+logoUrl+"\n"+descriptText+"\n"+shareUrl;

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT,shareText);
                    startActivity(Intent.createChooser(intent, getString(com.welbelia.basic.R.string.utils_text_ShareTo)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "/common/LocalReload":
                // DataType and KeyId are passed on as raw strings for LocalReloadActivity to
                // interpret.
                String dataType=uri.getQueryParameter("DataType");
                String keyId=uri.getQueryParameter("KeyId");
                LocalReloadActivity.start(this,dataType,keyId);
                break;
            case "/common/baidumap":
               // The number picks the external map app in MapJumpApp; the three map paths differ
               // only in that number.
               MapJumpApp(uri,1);
                break;
            case "/common/gaodemap":
               MapJumpApp(uri,2);
                break;
            case "/common/tencentmap":
               MapJumpApp(uri,3);
                break;
        }
    }

    /**
     * Opens an external map app at the given point: type 1 and 2 select the first two GpsUtils
     * targets and any other value the third, each given the same please-install message.
     */
    public void  MapJumpApp(Uri uri,int type){
        double longitude = Double.parseDouble(uri.getQueryParameter("longitude"));
        double latitude = Double.parseDouble(uri.getQueryParameter("latitude"));
        String addressName = uri.getQueryParameter("addressName");
        String addressDetail = uri.getQueryParameter("addressDetail");
        // Name and detail are concatenated directly into the single address string the map app
        // receives.
        String address=addressName+addressDetail;
        L.e("地圖", "當前位置" + longitude + "\n" + latitude);
        if(type==1){
           GpsUtils.gotoBaiduMap(getContext(), latitude, longitude,address,getResourceString(com.welbelia.wheelock.oasis.R.string.map_please_install_first));
        }else if(type==2){
            GpsUtils.gotoGaodeMap(getContext(),latitude,longitude,address,getResourceString(com.welbelia.wheelock.oasis.R.string.map_please_install_first));
        }else{
            GpsUtils.gotoTengxunMap(getContext(),latitude,longitude,address,getResourceString(com.welbelia.wheelock.oasis.R.string.map_please_install_first));
        }
    }

    /**
     * Reads videoUrl and videoTitle from the query; used by the "/common/video" route and open to
     * subclasses.
     */
    public void startVideo(Uri uri){
        String videoUrl = uri.getQueryParameter("videoUrl");
        String videoTitle = uri.getQueryParameter("videoTitle");
        VideoActivity.startAct(getActivity(), videoUrl,videoTitle);
    }

    @Override
    public void startAppModule1_1HongkongCommon(Uri uri) {
        // Same exact-path dispatch as the common module; the login page route runs the
        // fire-and-forget login flow rather than starting LoginActivity directly.
        String path = uri.getPath();
        switch (path) {
            case "/hongkongCommon/appHomePage":
                MainActivity.start(this);
                break;
            case "/hongkongCommon/appGuidancePage":
                GuidancePageActivity.start(this);
                break;
            case "/hongkongCommon/appLoginPage":
                showUserLoginUi();
                break;
            case "/hongkongCommon/appSettingsPage":
                SettingsActivity.start(this);
                break;
            case "/hongkongCommon/myProfile":
                PersonalCenterActivity.startPersonalCenterHome(this);
                break;
            case "/hongkongCommon/personalInfo":
                PersonalCenterActivity.startPersonalInformation(this);
                break;
            case "/hongkongCommon/resetPassword":
                PersonalCenterActivity.startResetPassword(this);
                break;
            case "/hongkongCommon/contactUsPage":
                ContactUsActivity.start(this);
                break;
            case "/hongkongCommon/qrScanner":
                // Same visit call and scanner as the common qrScanner route.
                DoVisitVJ(35);
                QrCodeResultActivity.startQrScanner(this);
                break;
            case "/hongkongCommon/eResidentCard": {
                PersonalCenterActivity.startCicMemberDetail(getActivity());
                break;
            }
        }
    }

    @Override
    public void startAppModule2_1GoShopEcommerce(Uri uri) {

        // Four fixed paths open the local web page screen with their own page number after a
        // DoVisitVJ call; every other path in this module is handed to ECommerce unchanged.
        String path = uri.getPath();
        if ("/goShopEcommerce/ecHome".equals(path)) {
            DoVisitVJ(1);
            LocalReloadWebViewAct.start(getActivity(), 7);
        } else if ("/goShopEcommerce/ecFlashSale".equals(path)) {
            DoVisitVJ(3);
            LocalReloadWebViewAct.start(getActivity(), 8);
        } else if ("/goShopEcommerce/ecMyVoucherList".equals(path)) {
            DoVisitVJ(36);
            LocalReloadWebViewAct.start(getActivity(), 16);
        } else if ("/goShopEcommerce/ecOrderCenterList".equals(path)) {
            DoVisitVJ(6);
            LocalReloadWebViewAct.start(getActivity(), 17);
        } else {
            ECommerce.getInstance().openGoShopModule(this, uri);
        }
    }

    @Override
    public void startAppModule2_2hkOldMerchant(Uri uri) {
        String path = uri.getPath();
        switch (path) {
            // Opens the merchant list through the local web page screen rather than the merchant
            // module.
            case "/hkOldMerchant/merchantList": {
                DoVisitVJ(2);
                LocalReloadWebViewAct.start(getActivity(), 9);
                break;
            }
            case "/hkOldMerchant/merchantDetail": {
                // Only the shop id is set on the item and the class stays empty; merchantId must
                // be a valid long or parseLong throws out of this method.
                MerchantClass merchantClass = new MerchantClass();
                MerchantItem merchantItem = new MerchantItem();
                merchantItem.setShopId(Long.parseLong(uri.getQueryParameter("merchantId")));
                // The merchant module is configured before the detail page starts, so the page can
                // read the settings built by init.
                init(2);
                MerchantActivityV2.startMerchantDetailPage(getActivity(), merchantClass,merchantItem,"");
                break;
            }

        }

    }

    /**
     * Builds and configures the merchant module for the current estate: release mode chooses the
     * server option and debug mode, the visitor user and push registration id identify the device,
     * and three merchant classes are set in a fixed order before setShowIndex applies number.
     */
    public void init(int number) {
        boolean isRelease = MMKVHelper.getIsRelease();
        ServerOption merchantBackgroundServerOption = ServerOptionConstants.HkMerchantBackground.newServerOptionInstance(isRelease);
        TpMerchantUiFactory merchantUiFactory = new TpMerchantUiFactory();
        UserInfo userInterface = UserInfo.getVisitor(AppBaseActivity.this);
        String jPushRegistrationId = JPushInterface.getRegistrationID(AppBaseActivity.this);
        // Needs a currently selected estate; its old app code and merchant id key the Estate
        // passed to the module.
        EstateBean estateBean = AppConfiguration.getInstance().getCurrentSelectedEstate();
        ArrayList<Estate.MerchantClass> myMerchantClass = new ArrayList<>();
        Estate.MerchantClass shopping = Estate.MerchantClass.getInstanceByClassName("shopping");
        Estate.MerchantClass food = Estate.MerchantClass.getInstanceByClassName("Food");
        Estate.MerchantClass life = Estate.MerchantClass.getInstanceByClassName("HomeDesign&Property Agency");
        myMerchantClass.clear();
        myMerchantClass.add(shopping);
        myMerchantClass.add(food);
        myMerchantClass.add(life);
        Estate estate = new Estate.Builder(estateBean.getAppCode4Old(), estateBean.getAppMerchantId())
                .setMerchantClasses(myMerchantClass)
                .create();
        MerchantHkModule.Builder instanceBuilder = new MerchantHkModule.Builder(AppBaseActivity.this, estate, userInterface, merchantUiFactory, 0, jPushRegistrationId);
        // Debug mode is switched on only when MMKVHelper.getIsRelease reports false.
        if (!isRelease) {
            instanceBuilder.setDebugMode();
        }
        // Text size and language come from the user's settings, so the module matches the app's
        // current display.
        float textSize = SettingDataManager.getTextSize4TextView(this);
        MerchantHkModule merchantHkModule = instanceBuilder
                .enableLog()
                .setTextSize(textSize)
                .setCurrentLanguageMode(MMKVHelper.getCurrentLanguage())
                .setServerOption(merchantBackgroundServerOption)
                .setDisplayImageOptions(Helper_Image.get4To3DisplayImageOptions())
                .create();
        merchantHkModule.setShowIndex(number);

    }

    @Override
    public void startAppModule2_3ClubBooking(final Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case "/clubBooking/cbHome": {
                showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                    @Override
                    public void call(UserInterface user) {
                        if (user != null) {
                            ClubHouseBookingActivity.startHomePage(getActivity());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
                break;
            }
            case "/clubBooking/cbRecordList":
                showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                    @Override
                    public void call(UserInterface user) {
                        if (user != null) {
                            ClubHouseBookingActivity.startRecordPage(getActivity());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
                break;
            case "/clubBooking/cbFacilityBookingDetail": {
                showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                    @Override
                    public void call(UserInterface user) {
                        if (user != null) {
                            // facilityId is read inside the callback, after login completes, from
                            // the final uri captured by the closure.
                            String facilityId = uri.getQueryParameter("facilityId");
                            ClubHouseBookingActivity.startFacilityBookingDetailPage(getActivity(), facilityId);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
                break;
            }

        }
    }

    @Override
    public void startAppModule2_4Announce(final Uri uri) {
        // Announcement routes open without a login, unlike club booking.
        String path = uri.getPath();
        switch (path) {
            case "/announce/announceList": {
                AnnounceActivity.startClassList(this);
                break;
            }
            case "/announce/announceDetail": {
                // A missing or non-numeric announceId or Type throws inside the try and is
                // printed, so no page opens.
                try {
                    long announceId = Long.parseLong(uri.getQueryParameter("announceId"));
                    String actionSource = uri.getQueryParameter("actionSource");
                    String typeStr = uri.getQueryParameter("Type");
                    // A missing Type defaults to "1"; type 1 sets module version "1.0.0" and any
                    // other type "2.0.0", e.g. Type=3 gives version 2.0.0 and passes 3 to the
                    // detail page.
                    typeStr = (typeStr == null ? "1" : typeStr);
                    int type = Integer.parseInt(typeStr);
                    AnnounceMvpModule.getInstance().setType(type);
                    if (type == 1) {
                        AnnounceMvpModule.getInstance().setVersion("1.0.0");
                    } else {
                        AnnounceMvpModule.getInstance().setVersion("2.0.0");
                    }
                    AnnounceActivity.startDetail(this, actionSource, announceId, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

        }
    }

    @Override
    public void startAppModule2_5UniversalAnnounce(Uri uri) {
        // Same catch-and-print handling as the announce module: bad numeric parameters skip the
        // page without any message.
        String path = uri.getPath();
        switch (path) {
            case "/universalAnnounce/announceTypeList": {
                AnnounceActivity.startClassList(this);
                break;
            }
            case "/universalAnnounce/announceList": {
                try {
                    long PARAMETER_AnnounceType = Long.parseLong(uri.getQueryParameter("announceType"));
                    String PARAMETER_AnnounceTypeName = uri.getQueryParameter("announceTypeName");
                    AnnounceActivity.startClassItemList(this, PARAMETER_AnnounceTypeName, PARAMETER_AnnounceType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "/universalAnnounce/announceDetail": {
                try {
                    long PARAMETER_AnnounceId = Long.parseLong(uri.getQueryParameter("announceId"));
                    String PARAMETER_ActionSource = uri.getQueryParameter("actionSource");
                    AnnounceActivity.startDetail(this, PARAMETER_ActionSource, PARAMETER_AnnounceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    @Override
    public void startAppModule2_6EasyLife(Uri uri) {

    }

    @Override
    public void startAppModule2_7PatrolTask(Uri uri) {

    }

    @Override
    public void startAppModule2_8EasyActivity(Uri uri) {

    }

    @Override
    public void startAppModule2_9EasyMeeting(Uri uri) {

    }


    /**
     * Sub-router for interest-class paths: returns true when a page was started and false for an
     * unknown path; projectCustom ignores the result.
     */
    public boolean startInterestClassModulePage(Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case "/InterestClass/HomePage": {
                CourseClassActivity.startCourseClassListPage(getContext());
                break;
            }
            case "/InterestClass/CourseDetail": {
                String PARAMETER_CourseId = uri.getQueryParameter("CourseId");
                CourseActivity.startCourseDetailPage(getContext(), PARAMETER_CourseId);
                break;
            }
            case "/InterestClass/RegisterRecordList": {
                RegisterRecordActivity.startRegisterRecordListPage(getActivity());
                break;
            }
            case "/InterestClass/InterestClassCourseRecordDetail": {
                String PARAMETER_CourseBookId = uri.getQueryParameter("CourseBookId");
                RegisterRecordActivity.startRegisterRecordDetailPage(getActivity(), PARAMETER_CourseBookId, true);
                break;
            }
            case "/InterestClass/InterestClassCourseDetail": {
                String PARAMETER_CourseId = uri.getQueryParameter("CourseId");
                CourseActivity.startCourseDetailPage(getActivity(), PARAMETER_CourseId);
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Sub-router for lease products, returning whether the path belongs to it; the detail page
     * receives ProductId as a string.
     */
    public boolean startLeaseProductModulePage(Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case "/LeaseProduct/LeaseProductList": {
                LeaseProductActivity.startLeaseProductListPage(getActivity());
                break;
            }
            case "/LeaseProduct/GetLeaseProductDetails": {
                String PARAMETER_ProductId = uri.getQueryParameter("ProductId");
                LeaseProductActivity.startLeaseProductDetailPage(getActivity(), PARAMETER_ProductId);
                break;
            }
            case "/LeaseProduct/LeaseProductCreator":
                return true;
            default:
                return false;
        }
        return true;
    }

    /**
     * Lease record sub-router; the detail page's id comes from the ReservationRecordId parameter.
     */
    public boolean startLeaseRecordModulePage(Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case "/LeaseProduct/LeaseRecordList": {
                LeaseRecordActivity.startLeaseRecordListPage(getActivity());
                break;
            }
            case "/LeaseProduct/GetLeaseRecordDetails": {
                String PARAMETER_ProductId = uri.getQueryParameter("ReservationRecordId");
                LeaseRecordActivity.startLeaseRecordDetailPage(getActivity(), PARAMETER_ProductId);
                break;
            }
            case "/LeaseProduct/LeaseRecordCreator":
            case "/LeaseProduct/LeaseHome":
                return true;
            default:
                return false;
        }
        return true;
    }


    /**
     * Project-specific router: branches are tried in order and the first match wins and returns
     * true; true means the path was recognised, not that a page opened, since most branches finish
     * asynchronously after login or a server refresh. False is returned only when no branch
     * matches.
     */
    @Override
    public boolean startAppModule3_projectCustom(final Uri uri) {
        if (isHoaCreator(uri)) {
            // The handover page uses a fresh server copy of the user rather than the stored one,
            // so the owner check runs on the latest server data.
            update4UserInfo1().subscribe(new Action1<UserInterface>() {
                @Override
                public void call(UserInterface uif) {
                    UserLoginBean user = (UserLoginBean) uif;
                    // The cast relies on update4UserInfo1 emitting the UserLoginBean it stored.
                    if (user.isOwner()) {
                        startHoaCreator(user, uri);
                    } else {
                        showInfo(com.welbelia.wheelock.oasis.R.string.ful_defect_permission_no);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Errors taken by the shared exception utility stop here; anything else is
                    // only printed.
                    if (ModelSourceExceptionUtils.dealCommonException(throwable, AppBaseActivity.this)) return;
                    throwable.printStackTrace();
                }
            });
        } else if (isFulCreator(uri)) {
            update4UserInfo1().subscribe(new Action1<UserInterface>() {
                @Override
                public void call(UserInterface uif) {
                    UserLoginBean user = (UserLoginBean) uif;
                    //业主
                    if (user.isOwner()) {
                        // Report status 1 shows the not-started message, 2 opens the page and any
                        // other value shows the closed dialog; since only status 2 reaches
                        // startFulCreator, its own status switch sees 2 on this path.
                        switch (user.getReportProjectStatus()) {
                            case 1:
                                showInfo(com.welbelia.wheelock.oasis.R.string.ful_defect_permission_no_start);
                                break;
                            case 2:
                                startFulCreator(user, uri);
                                break;
                            default:
                                showDialog(getString(com.welbelia.wheelock.oasis.R.string.ful_defect_permission_close));
                                break;
                        }
                    } else {
                        showInfo(com.welbelia.wheelock.oasis.R.string.ful_defect_permission_no);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (ModelSourceExceptionUtils.dealCommonException(throwable, AppBaseActivity.this)) return;
                    // Server error codes first get the bad-authority handling; codes it does not
                    // take show the server's message as a toast.
                    if (throwable instanceof ErrorCodeException) {
                        RequestStatus requestStatus = ((ErrorCodeException) throwable).getRequestStatus();
                        if (CommonBadAuthorityErrorCodeViewUtils.dealErrorCodeNeedView(AppBaseActivity.this, requestStatus))
                            return;
                        requestStatus.getStateCode();
                        String stateMsg = requestStatus.getStateMsg();
                        showInfo(stateMsg);
                    } else {
                        throwable.printStackTrace();
                    }
                }
            });
        } else if (WorkShopAppPage.isWheelockWorkShopAppointmentPage(uri)) {

            // The appointment home path starts the workshop screen with 1 and any other workshop
            // path with 2; both need a login and an owner.
            String path = uri.getPath();
            if ("/wheelockWorkShopAppointment/appointmentHome".equals(path)) {
                showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                    @Override
                    public void call(UserInterface ui) {
                        // The cast and ownership check use the stored login, not a server refresh
                        // as the handover branch does.
                        if (((UserLoginBean) ui).isOwner()) {
                            WorkShopTranActivity.start(getActivity(), 1);
                        } else {
                            showInfo(com.welbelia.wheelock.oasis.R.string.workshop_you_do_not_have_the_permission);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
            } else {

                showUserLoginUiAction().subscribe(new Action1<UserInterface>() {
                    @Override
                    public void call(UserInterface ui) {
                        if (((UserLoginBean) ui).isOwner()) {
                            WorkShopTranActivity.start(getActivity(), 2);
                        } else {
                            showInfo(com.welbelia.wheelock.oasis.R.string.workshop_you_do_not_have_the_permission);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
            }
        } else if (LeaseProductAppPage.isLeaseProductModulePage(uri)) {
            // Login gate, then the sub-router; observing on the main thread keeps the page start
            // on the UI thread even if login completes elsewhere, and the sub-router's boolean is
            // dropped.
            showUserLoginUiAction()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserInterface>() {
                        @Override
                        public void call(UserInterface user) {
                            startLeaseProductModulePage(uri);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else if (LeaseRecordAppPage.isLeaseRecordModulePage(uri)) {
            showUserLoginUiAction()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserInterface>() {
                        @Override
                        public void call(UserInterface user) {
                            startLeaseRecordModulePage(uri);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else if (InterestClassAppPage.isInterestClassModulePage(uri)) {
            showUserLoginUiAction()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserInterface>() {
                        @Override
                        public void call(UserInterface user) {
                            startInterestClassModulePage(uri);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else if (BikeParkingAppPage.isBikeParkingModulePage(uri)
                && "/BikeParking/BikeParkingApplicationDetail".equals(uri.getPath())) {
            BikeParkingActivity.startBikeParkingDetailPage(getActivity(), "");
        } else if (CICCoinAppPage.isCICCoinModulePage(uri)) {
            showUserLoginUiAction()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserInterface>() {
                        @Override
                        public void call(UserInterface user) {
                            startCICCoinModulePage(uri);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else if (GiftRedemptRecordAppPage.isGiftRedemptRecordModulePage(uri)) {
            showUserLoginUiAction()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserInterface>() {
                        @Override
                        public void call(UserInterface user) {
                            startGiftRedemptRecordModulePage(uri);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else if ("/Calendar/SaveToCalendar".equals(uri.getPath())) {
            showUserLoginUiAction()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserInterface>() {
                        @Override
                        public void call(UserInterface user) {
                            SaveToCalendar(uri);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else if ("/Calendar/DeleteCalendar".equals(uri.getPath())) {
            showUserLoginUiAction()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserInterface>() {
                        @Override
                        public void call(UserInterface user) {
                            DeleteCalendar(uri);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else if ("/hkNewMerchant/merchantOrderList".equals(uri.getPath())) {
            // DoVisitVJ runs after login, just before navigating to order management.
            showUserLoginUiAction()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserInterface>() {
                        @Override
                        public void call(UserInterface user) {
                            DoVisitVJ(8);
                            RouterManger.TakeoutModuleAppPage.OrderMgt.routerNavigation();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else if (uri.getPath().contains("/PersonalCenter/BeCurrent")) {
            BeCurrentAct.start(getActivity());
        } else if (uri.getPath().contains("/PersonalCenter/AccountsAndSecurity")) {
            AccountsAndSecurityAct.start(getActivity());
        } else if (uri.getPath().contains("/PersonalCenter/Privacy")) {
            PrivacyAct.start(getActivity());
        } else if (uri.getPath().contains("/PersonalCenter/Address")) {
            DoVisitVJ(9);
            AddressActivity.start(getActivity());
        } else if (isMYPage(uri)) {
            showUserLoginUiAction()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserInterface>() {
                        @Override
                        public void call(UserInterface user) {
                            startMYPage(uri);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            return false;
        }
        return true;
    }

    /**
     * Accepts exactly two paths; startMYPage must handle the same list, or a matched path would
     * pass the login gate and open nothing.
     */
    public boolean isMYPage(final Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case "/VisitorRegister/RegisterRecordList":
            case "/LeaseProduct/GetLeaseRecordList":
                return true;
            default:
                return false;
        }
    }

    public boolean startMYPage(final Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case "/LeaseProduct/GetLeaseRecordList": {
                LeaseRecordActivity.startLeaseRecordListPage(getActivity());
                break;
            }
            case "/VisitorRegister/RegisterRecordList": {
                // The visitor register record list is opened with 1 as its second argument.
                com.welbelia.fun.visitorregister.registerrecord.impl.RegisterRecordActivity.startRegisterRecordListPage(getContext(), 1);
                break;
            }

            default:
                return false;
        }
        return true;
    }


    /**
     * Parses data into SaveToCalendarBean items, inserts one system calendar event per item, then
     * stores each new event id in the store chosen by the item's type so DeleteCalendar can find
     * it later.
     */
    public void SaveToCalendar(final Uri uri) {
        String dataStr = uri.getQueryParameter("data");
        Gson gson = new Gson();
        Type typeArray = new TypeToken<ArrayList<SaveToCalendarBean>>() {
        }.getType();
        ArrayList<SaveToCalendarBean> list = gson.fromJson(dataStr, typeArray);
        final ArrayList<SaveToCalendarBean> calendarBeans = list;
        ArrayList<CalendarEventImplV2> calendarEvents = new ArrayList<CalendarEventImplV2>();
        for (SaveToCalendarBean calendarBean : list) {
            List<Integer> integerList = new ArrayList<>();
            if (calendarBean.getRemindTime() != null) {
                // Remind values are divided by 60 with integer division, e.g. 900 becomes 15 and
                // 59 becomes 0; a null array gives an empty list, and an empty list at insert time
                // means a single reminder from reminderMinutes.
                for (int i = 0; i < calendarBean.getRemindTime().length; i++) {
                    integerList.add(calendarBean.getRemindTime()[i] / 60);
                }
            }
            // Start and close strings are reshaped by getDateTime, and every event is created as
            // not all-day.
            CalendarEventImplV2 eventImplV2 = new CalendarEventImplV2(calendarBean.getTitle(), getDateTime(calendarBean.getStartTime()),
                    getDateTime(calendarBean.getCloseTime()), calendarBean.getDescription(), calendarBean.getLocation(), integerList, false);
            calendarEvents.add(eventImplV2);
        }
        // doOnNext stores the id mappings before the success dialog shows, so the mapping exists
        // by the time the user sees the confirmation.
        insertCalendarEventV2(calendarEvents).doOnNext(new Action1<ArrayList<Long>>() {
            @Override
            public void call(ArrayList<Long> eventList) {
                for (Long event : eventList) {
                    L.e("日曆操作", "插入後得到的事件Id：" + event);
                }

                ArrayList<Long> eventTemp1 = new ArrayList<>();
                ArrayList<Long> eventTemp2 = new ArrayList<>();
                ArrayList<Long> eventTemp3 = new ArrayList<>();

                ArrayList<SaveToCalendarBean> beanTemp1 = new ArrayList<>();
                ArrayList<SaveToCalendarBean> beanTemp2 = new ArrayList<>();
                ArrayList<SaveToCalendarBean> beanTemp3 = new ArrayList<>();
                // Beans and ids pair by index: insertCalendarEventV2 adds ids in list order, so
                // the i-th id belongs to the i-th bean. Types 0, 1 and 2 go to separate stores;
                // any other type is inserted into the calendar but not recorded.
                for (int i = 0; i < calendarBeans.size(); i++) {
                    if (calendarBeans.get(i).getType() == 0) {
                        eventTemp1.add(eventList.get(i));
                        beanTemp1.add(calendarBeans.get(i));
                    } else if (calendarBeans.get(i).getType() == 1) {
                        eventTemp2.add(eventList.get(i));
                        beanTemp2.add(calendarBeans.get(i));
                    } else if (calendarBeans.get(i).getType() == 2) {
                        eventTemp3.add(eventList.get(i));
                        beanTemp3.add(calendarBeans.get(i));
                    }
                }
                // Each store is written only when it has entries, so a request with only type 1
                // items leaves the other two stores untouched.
                if (eventTemp1.size() > 0) {
                    insertLocalCalendarEvent(eventTemp1, beanTemp1);
                }
                if (eventTemp2.size() > 0) {
                    insertLocalCalendarEventV1(eventTemp2, beanTemp2);
                }
                if (eventTemp3.size() > 0) {
                    insertLocalCalendarEventV2(eventTemp3, beanTemp3);
                }
            }
        }).subscribe(new Action1<ArrayList<Long>>() {
            @Override
            public void call(ArrayList<Long> longs) {
                String sting = getResourceString(com.welbelia.wheelock.oasis.R.string.the_record_is_saved_to_calendar);
                showDialog(sting);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

    }

    //插入事件
    public Observable<ArrayList<Long>> insertCalendarEventV2(final List<CalendarEventImplV2> calendarEvents) {
        // Asks for calendar write and read permission; when granted, each event is inserted in
        // order and its id collected, and when refused a help message is shown and an empty list
        // is emitted.
        return RxPermissions.getInstance(getContext()).request("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR").map(new Func1<Boolean, ArrayList<Long>>() {
            @Override
            public ArrayList<Long> call(Boolean isGranted) {
                ArrayList<Long> eventList = new ArrayList<Long>();
                if (isGranted) {
                    for (CalendarEventImplV2 calendarEvent : calendarEvents) {
                        long eventId = insertCalendarEventV2(calendarEvent.getTitle(), calendarEvent.getStartDateTime(), calendarEvent.getEndDateTime(), calendarEvent.getDescription(), calendarEvent.getLocation(),
                                calendarEvent.getReminderMinutes(), calendarEvent.isAllDay(), calendarEvent.getIntegerList());
                        eventList.add(eventId);
                    }
                } else {
                    String sting = getResourceString(com.welbelia.basic.R.string.permission_help_message_string);
                    showInfo(sting);
                }
                return eventList;
            }
        });

    }

    /**
     * 插入日历事件，插入成功即在系统中创建该事件
     *
     * @return 返回创建后事件的id
     */
    private long insertCalendarEventV2(String title, DateTime startDateTime, DateTime endDateTime, String description, String location, int reminderMinutes, boolean isAllDay, List<Integer> integerList) {
        long start = startDateTime.getMillis();
        long end = endDateTime.getMillis();
        Uri uri = Uri.parse("content://com.android.calendar/events");
        ContentResolver contentResolver = getContext().getContentResolver();
        TimeZone tz = TimeZone.getDefault(); // 获取默认时区
        ContentValues eventValues = new ContentValues();
        eventValues.put("dtstart", start);
        eventValues.put("dtend", end);
        eventValues.put("title", title);
        eventValues.put("description", description);
        // Events go to the calendar with row id 1, in the device's default time zone.
        eventValues.put("calendar_id", 1L);
        eventValues.put("allDay", isAllDay ? 1 : 0); // 全天事件
        eventValues.put("eventLocation", location); // 设置事件地点
        eventValues.put("eventTimezone", tz.getID()); // 这里是时区
        // hasAlarm is set so the reminder rows added below take effect.
        eventValues.put("hasAlarm", 1);
        Uri eventUri = contentResolver.insert(uri, eventValues);

        // 事件提醒的设定
        Uri remindersUri = Uri.parse("content://com.android.calendar/reminders");
        // The provider returns a URI ending in the new row id, e.g. .../events/57 gives 57, and
        // that id links the reminder rows to the event.
        long eventId = Long.parseLong(eventUri.getLastPathSegment());

        //启用多条提醒
        if (integerList.size() > 0) {
            for (Integer minutes : integerList) {
                ContentValues reminders = new ContentValues();
                reminders.put("event_id", eventId);
                // Method 1 is the calendar provider's alert method.
                reminders.put("method", 1);
                // 提前提醒分钟数
                reminders.put("minutes", minutes);
                contentResolver.insert(remindersUri, reminders);
            }
        } else {
            ContentValues reminders = new ContentValues();
            reminders.put("event_id", eventId);
            reminders.put("method", 1);
            // 提前提醒分钟数
            reminders.put("minutes", reminderMinutes);
            contentResolver.insert(remindersUri, reminders);
        }
        return eventId;
    }

    //本地保存活動主鍵Id及EventId的對應關係
    private void insertLocalCalendarEvent(ArrayList<Long> eventIds, ArrayList<SaveToCalendarBean> savaBeans) {
        for (int i = 0; i < eventIds.size(); i++) {
            try {
                JSONObject jsonObject;
                String eventsStr = (String) Helper_SpV2.get(getActivity(), "insert_calendar_event", "");
                if (!TextUtils.isEmpty(eventsStr)) {
                    jsonObject = new JSONObject(eventsStr);
                } else {
                    jsonObject = new JSONObject();
                }
                // Keys are the bean id as text, e.g. id 42 is stored as "42", matching the string
                // key deleteLocalCalendarEvent looks up.
                jsonObject.put(savaBeans.get(i).getId() + "", eventIds.get(i));
                Helper_SpV2.put(getActivity(), "insert_calendar_event", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //本地保存預約主鍵Id及EventId的對應關係
    private void insertLocalCalendarEventV1(ArrayList<Long> eventIds, ArrayList<SaveToCalendarBean> savaBeans) {
        try {
            String chbBookIdCalendarIdKeyValueArrayJson = (String) Helper_SpV2.get(this, "KEY_ClubHouseBooking", "");
            JSONObject jsonObjectTemp = null;
            if (!TextUtils.isEmpty(chbBookIdCalendarIdKeyValueArrayJson)) {
                jsonObjectTemp = new JSONObject(chbBookIdCalendarIdKeyValueArrayJson);
            } else {
                jsonObjectTemp = new JSONObject();
            }
            JSONArray mKeysTemp = jsonObjectTemp.optJSONArray("mKeys");
            mKeysTemp = mKeysTemp == null ? new JSONArray() : mKeysTemp;
            JSONArray mValuesTemp = jsonObjectTemp.optJSONArray("mValues");
            mValuesTemp = mValuesTemp == null ? new JSONArray() : mValuesTemp;
            for (int i = 0; i < savaBeans.size(); i++) {
                mKeysTemp.put(savaBeans.get(i).getId());
                // Values are written as doubles to match the LongSparseArray<Double> that
                // getChbBookIdCalendarIdKeyValueArray reads back.
                mValuesTemp.put((double) eventIds.get(i));
            }
            jsonObjectTemp.put("mKeys", mKeysTemp);
            jsonObjectTemp.put("mValues", mValuesTemp);
            L.e("日曆操作", "插入後得到的事件lS：" + jsonObjectTemp.toString());
            Helper_SpV2.put(this, "KEY_ClubHouseBooking", jsonObjectTemp.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Store for type 2: the same keyed JSON object as type 0, kept under
     * lease_insert_calendar_event.
     */
    private void insertLocalCalendarEventV2(ArrayList<Long> eventIds, ArrayList<SaveToCalendarBean> savaBeans) {
        for (int i = 0; i < eventIds.size(); i++) {
            try {
                JSONObject jsonObject;
                String eventsStr = (String) Helper_SpV2.get(getActivity(), "lease_insert_calendar_event", "");
                if (!TextUtils.isEmpty(eventsStr)) {
                    jsonObject = new JSONObject(eventsStr);
                } else {
                    jsonObject = new JSONObject();
                }
                jsonObject.put(savaBeans.get(i).getId() + "", eventIds.get(i));
                Helper_SpV2.put(getActivity(), "lease_insert_calendar_event", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //刪除日历事件
    public void DeleteCalendar(final Uri uri) {
        String dataStr = uri.getQueryParameter("data");
        Gson gson = new Gson();
        Type typeArray = new TypeToken<ArrayList<SaveToCalendarBean>>() {
        }.getType();
        ArrayList<SaveToCalendarBean> list = gson.fromJson(dataStr, typeArray);
        for (SaveToCalendarBean calendarBean : list) {
            if (calendarBean.getType() == 0) {
                deleteLocalCalendarEvent(calendarBean.getId() + "");
            } else if (calendarBean.getType() == 1) {
                deleteLocalCalendarEventV1(calendarBean.getId());
            } else if (calendarBean.getType() == 2) {
                deleteLocalCalendarEventV2(calendarBean.getId() + "");
            }
        }
        showInfo(com.welbelia.wheelock.oasis.R.string.str_success_delete_calendar);
    }

    /**
     * Looks up the event id stored for this type 0 id, deletes that event, and on success removes
     * the key from the store.
     */
    private void deleteLocalCalendarEvent(final String id) {
        try {
            JSONObject jsonObject;
            String eventsStr = (String) Helper_SpV2.get(getActivity(), "insert_calendar_event", "");
            if (!TextUtils.isEmpty(eventsStr)) {
                jsonObject = new JSONObject(eventsStr);
            } else {
                jsonObject = new JSONObject();
            }
            // optLong yields 0 when the id has no entry, and that 0 is what deleteCalendarEvent
            // receives in that case.
            deleteCalendarEvent(jsonObject.optLong(id)).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer longs) {
                    try {
                        JSONObject jsonObject;
                        // The store is read again inside the callback, so entries written while
                        // the deletion ran are kept when the key is removed.
                        String eventsStr = (String) Helper_SpV2.get(getActivity(), "insert_calendar_event", "");
                        if (!TextUtils.isEmpty(eventsStr)) {
                            jsonObject = new JSONObject(eventsStr);
                        } else {
                            jsonObject = new JSONObject();
                        }
                        jsonObject.remove(id);
                        Helper_SpV2.put(getActivity(), "insert_calendar_event", jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取预约记录Id和关联的日历Eventid
     */
    public static LongSparseArray<Double> getChbBookIdCalendarIdKeyValueArray(Context context) {
        try {
            LongSparseArray<Double> eventIds = new LongSparseArray<>();
            String chbBookIdCalendarIdKeyValueArrayJson = (String) Helper_SpV2.get(context, "KEY_ClubHouseBooking", "");
            JSONObject jsonObjectTemp = new JSONObject(chbBookIdCalendarIdKeyValueArrayJson);
            JSONArray mKeysTemp = jsonObjectTemp.optJSONArray("mKeys");
            mKeysTemp = mKeysTemp == null ? new JSONArray() : mKeysTemp;
            JSONArray mValuesTemp = jsonObjectTemp.optJSONArray("mValues");
            mValuesTemp = mValuesTemp == null ? new JSONArray() : mValuesTemp;
            for (int i = 0; i < mKeysTemp.length(); i++) {
                // optInt reads each key and value as an int, so a stored 345.0 becomes 345 before
                // it is widened back to a double.
                int key = mKeysTemp.optInt(i);
                int value = mValuesTemp.optInt(i);
                eventIds.put(key, (double) value);
            }
            return eventIds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new LongSparseArray<>();
    }

    //刪除日历事件
    private void deleteLocalCalendarEventV1(final long chbBookId) {
        try {
            // A stored value of zero skips the calendar call and leaves the store unchanged.
            long clubBookKeyEventIdValue = getChbBookIdCalendarIdKeyValueArray(getContext()).get(chbBookId).longValue();
            if (clubBookKeyEventIdValue != 0) {
                deleteCalendarEvent(clubBookKeyEventIdValue).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        L.e("日曆操作", "刪除如下日曆事件：" + integer);
                        // The map is re-read before the key is removed, then written back as JSON
                        // through Gson's reflection over the LongSparseArray.
                        LongSparseArray<Double> clubBookKeyEventIdValueArray = getChbBookIdCalendarIdKeyValueArray(getContext());
                        clubBookKeyEventIdValueArray.remove(chbBookId);
                        String newJson = new Gson().toJson(clubBookKeyEventIdValueArray);
                        Helper_SpV2.put(getContext(), "KEY_ClubHouseBooking", newJson);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same look-up, delete and remove flow as deleteLocalCalendarEvent, applied to the lease
     * store.
     */
    private void deleteLocalCalendarEventV2(final String leaseRecordId) {
        try {
            JSONObject jsonObject;
            String eventsStr = (String) Helper_SpV2.get(getActivity(), "lease_insert_calendar_event", "");
            if (!TextUtils.isEmpty(eventsStr)) {
                jsonObject = new JSONObject(eventsStr);
            } else {
                jsonObject = new JSONObject();
            }
            deleteCalendarEvent(jsonObject.optLong(leaseRecordId)).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer longs) {
                    try {
                        JSONObject jsonObject;
                        String eventsStr = (String) Helper_SpV2.get(getActivity(), "lease_insert_calendar_event", "");
                        if (!TextUtils.isEmpty(eventsStr)) {
                            jsonObject = new JSONObject(eventsStr);
                        } else {
                            jsonObject = new JSONObject();
                        }
                        jsonObject.remove(leaseRecordId);
                        Helper_SpV2.put(getActivity(), "lease_insert_calendar_event", jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reshapes a timestamp whose first ten characters are the date and characters 11 to 18 the
     * time into ISO form for Joda, dropping the separator and anything after the seconds:
     * "YYYY-MM-DD hh:mm:ss" becomes "YYYY-MM-DDThh:mm:ss.000", read in the default time zone.
     */
    private DateTime getDateTime(String time) {
        String formatTime = "";
        try {
            String dateStr = time.substring(0, 10);
            String hourStr = time.substring(11, 19);
            formatTime = dateStr + "T" + hourStr + ".000";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DateTime(formatTime);
    }

    /**
     * CICCoin sub-router; the first three paths open the local web page screen with a fixed page
     * number, and the detail path passes CICCoinId as a string.
     */
    public boolean startCICCoinModulePage(Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case "/CICCoinModule/HomePage": {
                DoVisitVJ(4);
                LocalReloadWebViewAct.start(getActivity(), 10);
                break;
            }
            case "/CICCoinModule/GiftList": {
                DoVisitVJ(72);
                LocalReloadWebViewAct.start(getActivity(), 101);
                break;
            }
            case "/CICCoinModule/CICCoinList": {

                LocalReloadWebViewAct.start(getActivity(), 102);
                break;
            }
            case "/CICCoinModule/CICCoinDetail": {
                String PARAMETER_CICCoinId = uri.getQueryParameter("CICCoinId");
                CICCoinActivity.startCICCoinDetailPage(getActivity(), PARAMETER_CICCoinId);
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Gift redemption sub-router; the list page title comes from the PARAMETER_PageTitle query
     * parameter.
     */
    public boolean startGiftRedemptRecordModulePage(Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case "/GivingGiftModule/GiftRedemptRecordList": {
                String PARAMETER_PageTitle = uri.getQueryParameter("PARAMETER_PageTitle");
                GiftRedemptRecordActivity.startGiftRedemptRecordListPage(getActivity(), PARAMETER_PageTitle);
                break;
            }
            case "/GivingGiftModule/GiftRedemptRecordDetail": {
                String PARAMETER_GiftRedemptRecordId = uri.getQueryParameter("GiftRedemptRecordId");
                GiftRedemptRecordActivity.startGiftRedemptRecordDetailPage(getActivity(), PARAMETER_GiftRedemptRecordId);
                break;
            }
            default:
                return false;
        }
        return true;
    }


    /**
     * Handles the handover appointment home: book status 1 and 3 show their messages, and any
     * other value opens the selection page once this user has confirmed the reservation notice, or
     * shows the notice first.
     */
    private boolean startHoaCreator(UserLoginBean userLoginBean, Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case WheelockHandoverAppointment.AppointmentHome.PATH: {
                if (userLoginBean.getCanHandoverHouseBook() == 1) {
                    showInfo(com.welbelia.wheelock.oasis.R.string.home_fragment_subscribe);
                } else if (userLoginBean.getCanHandoverHouseBook() == 3) {
                    showInfo(com.welbelia.wheelock.oasis.R.string.home_fragment_subscribe2);
                } else {
                    try {
                        // The notice flag is checked against the stored login's user id, not the
                        // bean passed in; a missing login is only printed and opens nothing.
                        if (AppConfiguration.getInstance().hasConfirmNoticeOfHandoverReservation(AppConfiguration.getInstance().getUserLoginBean().getUserId())) {
                            HandoverAppointmentCreatorActivity.startHoaSelection(getActivity());
                        } else {
                            showNoticeOfHandoverReservation();
                        }
                    } catch (UserNotLoginException e) {
                        e.printStackTrace();
                    }
                }
                // Returns true for this path whatever the status, so the caller cannot tell
                // whether a page opened.
                return true;
            }
        }
        return false;
    }

    /**
     * Follow-up list router: the list page checks report status again, while the detail, matter,
     * booking and record paths open directly with their query parameters.
     */
    private boolean startFulCreator(UserLoginBean userLoginBean, Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case WheelockFollowUpList.MalfunctionList.PATH: {
                switch (userLoginBean.getReportProjectStatus()) {
                    case 1:
                        showInfo(com.welbelia.wheelock.oasis.R.string.ful_defect_permission_no_start);
                        break;
                    case 2:
                        DefectCreatorListActivity.start(getActivity());
                        break;
                    default:
                        showInfo(com.welbelia.wheelock.oasis.R.string.ful_defect_permission_close);
                        break;
                }
                return true;
            }
            case WheelockFollowUpList.MalfunctionDetail.PATH: {
                String malfunctionId = uri.getQueryParameter(WheelockFollowUpList.MalfunctionDetail.PARAMETER_malfunctionId);
                DefectCreatorActivity.startDetail(getActivity(), malfunctionId);
                return true;
            }
            case WheelockFollowUpList.MalfunctionMatterDetail.PATH: {
                String malfunctionId = uri.getQueryParameter(WheelockFollowUpList.MalfunctionMatterDetail.PARAMETER_malfunctionId);
                String malfunctionClassId = uri.getQueryParameter(WheelockFollowUpList.MalfunctionMatterDetail.PARAMETER_malfunctionClassId);
                DefectCreatorActivity.startDetail(getActivity(), malfunctionId, malfunctionClassId);
                return true;
            }
            case WheelockFollowUpList.MalfunctionBook.PATH: {
                String malfunctionId = uri.getQueryParameter(WheelockFollowUpList.MalfunctionBook.PARAMETER_malfunctionId);
                FuaCreatorActivity.startFoaSelection(getActivity(), malfunctionId, 1);
                return true;
            }
            case WheelockFollowUpList.MalfunctionToDoBookRecordList.PATH: {
                MalfunctionToDoBookCreatorActivity.startGetMalfunctionToDoBookRecordListPage(getActivity());
                return true;
            }
            case WheelockFollowUpList.CheckFollowUpListAfterFeedbackSucc.PATH: {
                // Sets the static refresh flag before finishing, so the defect detail screen
                // reloads when it resumes.
                DefectDetailFragment.sIsUpdateRepairDetailOnResume = true;
                finish();
                return true;
            }
            case WheelockFollowUpList.BackHomeAfterFeedbackSucc.PATH: {
                // Opens the main screen without finishing this one.
                MainActivity.start(this);
                return true;
            }
        }
        return false;
    }


    /**
     * Cancel only dismisses; confirm records the notice as confirmed before opening the selection
     * page, so later visits skip the notice.
     */
    private void showNoticeOfHandoverReservation() {

        showDialog(new AlertDialog.Builder(getActivity())
                .setTitle(com.welbelia.wheelock.oasis.R.string.handover_Notice_of_Handover_Reservation)
                .setMessage(com.welbelia.wheelock.oasis.R.string.handover_Notice_of_Handover_Reservation_message)
                .setNegativeButton(com.welbelia.do_visit.R.string.util_text_cancel, null)
                .setPositiveButton(com.welbelia.pay.R.string.util_text_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppConfiguration.getInstance().setHasConfirmNoticeOfHandoverReservation();
                        HandoverAppointmentCreatorActivity.startHoaSelection(getActivity());
                    }
                }));
    }

    /**
     * 首次登录时提示修改密码
     *
     * @return 是否弹出了提示框
     */
    protected boolean showResetPwdDialog() {
        try {
            // Needs a stored login to know whose first login it is; without one the exception is
            // printed and false is returned.
            String userId = AppConfiguration.getInstance().getUserLoginBean().getUserId();
            if (AppConfiguration.getInstance().isFirstLogin(userId)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(com.welbelia.basic.R.string.login_save_tip)
                        .setMessage(com.welbelia.basic.R.string.login_tips_first_login_tip)
                        .setPositiveButton(com.welbelia.basic.R.string.login_Reset_Now, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PersonalCenterActivity.startResetPassword(AppBaseActivity.this.getActivity());
                            }
                        })
                        .setCancelable(false)
                        .show();

                // The first-login flag is cleared as soon as the dialog shows, before the user
                // taps, so the prompt appears once per user even if the app is closed with it
                // open.
                AppConfiguration.getInstance().saveNoFirstLogin(userId);

                return true;
            }
        } catch (UserNotLoginException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Only the handover appointment home path counts; startHoaCreator handles the same single
     * path.
     */
    private boolean isHoaCreator(Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case WheelockHandoverAppointment.AppointmentHome.PATH:
                return true;
            default:
                return false;
        }
    }

    /**
     * Must list the same paths as startFulCreator's switch; a path here but not there would pass
     * the permission checks and open nothing.
     */
    private boolean isFulCreator(Uri uri) {
        String path = uri.getPath();
        switch (path) {
            case WheelockFollowUpList.MalfunctionList.PATH:
            case WheelockFollowUpList.MalfunctionDetail.PATH:
            case WheelockFollowUpList.MalfunctionMatterDetail.PATH:
            case WheelockFollowUpList.MalfunctionBook.PATH:
            case WheelockFollowUpList.MalfunctionToDoBookRecordList.PATH:
            case WheelockFollowUpList.CheckFollowUpListAfterFeedbackSucc.PATH:
            case WheelockFollowUpList.BackHomeAfterFeedbackSucc.PATH:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void openWeb(String link) {
        // Opens the link as given in the in-app web screen.
        WebViewActivity.start(getActivity(), link);
    }

    @Override
    public void openHtmlContent(String htmlContent, String title) {
        WebViewActivity.start4htmlContent(getActivity(), htmlContent, title);
    }

    @Override
    public void startWebPage(Uri uri) {
        //若没有配置语言参数，则追加当前语言参数
        if (TextUtils.isEmpty(uri.getQueryParameter("Language"))) {
            // Picks "3", "2" or "1" from the current language mode and appends it as Language; a
            // URI that already has a non-empty Language keeps it.
            String languageMode = AppConfiguration.chooseObj8LanguageMode("3", "2", "1");
            uri = uri.buildUpon().appendQueryParameter("Language", languageMode).build();
        }

        WebViewActivity.start(this, uri.toString());
    }

    /**
     * Request arguments for the GetCurrentUserInfo server method, carrying the user id and token
     * plus the common fields read from FulModule.
     */
    public static class GetCurrentUserInfo implements HttpRequestable {
        private String UserToken;
        private String UserId;

        public GetCurrentUserInfo(String userId, String UserToken) {
            this.UserId = userId;
            this.UserToken = UserToken;
        }

        @Override
        public RequestArg[] getHttpRequestArgs() {

            // The serializer is registered for String and fed an empty string, which makes Gson
            // call it and return the whole request object; the input string itself is ignored.
            JsonSerializer<String> stringSerializer = new JsonSerializer<String>() {
                @Override
                public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("Version", "1.0.0");
                    setBaseArguments(jsonObject);
                    jsonObject.addProperty("UserToken", UserToken);
                    jsonObject.addProperty("UserId", UserId);

                    return jsonObject;
                }
            };

            // serializeNulls keeps a null token or id as JSON null instead of dropping the key,
            // and disableHtmlEscaping leaves characters such as < > & = unescaped.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(String.class, stringSerializer)
                    .serializeNulls()
                    .disableHtmlEscaping()
                    .create();
            // The result is one JsonData argument holding an object with Version, MasterSecret,
            // AppEstateId, DeviceInfo, ClientType, Language, UserToken and UserId, in that order.
            String jsonData = gson.toJson("");
            RequestArg[] arguments = new RequestArg[]{
                    new RequestArg("JsonData", jsonData)
            };
            return arguments;
        }

        /**
         * 获取物业Id
         */
        private static String getAppEstateId() {
            // FulModule must be initialised before the request is built, since these static
            // helpers all read from its singleton.
            return FulModule.getInstance().getEstate().getAppEstateId();
        }

        /**
         * 获取接口密钥
         */
        private static String getMasterSecret() {
            return FulModule.getInstance().getServerOption().getMasterSecret();
        }

        /**
         * 获取当前语言Id
         */
        private static Integer getLanguageId() {
            Locale languageType = FulModule.getInstance().getLanguageMode();
            return getLanguageId(languageType);
        }

        /**
         * 获取设备信息
         */
        private static String getDeviceInfoStr() {
            return SysRes.getDeviceInfo(FulModule.getInstance().getContext());
        }

        /**
         * The local names give 1 for Cn, 2 for Hk and 3 for En; SysRes picks one of them from the
         * locale.
         */
        private static Integer getLanguageId(Locale languageType) {
            int languageTypeIntCn = 1;
            int languageTypeIntHk = 2;
            int languageTypeIntEn = 3;
            return SysRes.chooseContentAccordingToLanguageMode(languageType,
                    languageTypeIntEn,
                    languageTypeIntHk,
                    languageTypeIntCn);
        }

        private void setBaseArguments(JsonObject jsonObject) {

            jsonObject.addProperty("MasterSecret", getMasterSecret());
            jsonObject.addProperty("AppEstateId", getAppEstateId());
            jsonObject.addProperty("DeviceInfo", getDeviceInfoStr());
            jsonObject.addProperty("ClientType", 2);
            jsonObject.addProperty("Language", getLanguageId());

        }

        @Override
        public String getMethodName() {
            return "GetCurrentUserInfo";
        }

        @Override
        public String getTypeTag() {
            return null;
        }
    }


    /**
     * Builds the ModelSource request for the current user: the server text is parsed with Gson
     * into a UserLoginBean, a null result counts as invalid data, and error codes pass through the
     * shared pre-handler before reaching subscribers.
     */
    public static Observable<UserLoginBean> getCurrentUserInfoObservable(Context context, UserInterface userInterface) {

        ServerOption serverOption = HkUtilsModule.getInstance().getBgServerOption();
        HkUtilsModule.getInstance().getLanguageType();
        HkUtilsModule.getInstance().getClientType();
        // Only the user id and token come from the passed user; every other request field comes
        // from FulModule when the arguments are built.
        GetCurrentUserInfo requestArgument = new GetCurrentUserInfo(userInterface.getUserId(), userInterface.getUserToken());
        Func1<String, UserLoginBean> serverResultString2BeanFuncGetUserDetails = new Func1<String, UserLoginBean>() {
            @Override
            public UserLoginBean call(String s) {
                Gson gson = new Gson();
                return gson.fromJson(s, UserLoginBean.class);
            }
        };
        Func1<UserLoginBean, Boolean> dataValidFun = new Func1<UserLoginBean, Boolean>() {
            @Override
            public Boolean call(UserLoginBean userLoginBean) {
                return userLoginBean != null;
            }
        };
        return new ModelSource<UserLoginBean>(
                context,
                serverOption,
                requestArgument,
                serverResultString2BeanFuncGetUserDetails
        )
                .setIsDataValidFun(dataValidFun)
                .setPreHandleErrorcodeFunc(ServerResultErrorCodePreHandler.createPreHandleErrorcodeFunc())
                .setLogMode(true, true)
                .setMode(4)
                .Observable();
    }

    /**
     * Builds an app URI ending in the handover module and home page names, the same segments as
     * AppointmentHome.PATH, and starts it through the presenter as "appLocal".
     */
    public static void startHandoverHomePage(AppPageStarterPresenter appPageStarterPresenter) {
        appPageStarterPresenter.startAppPage(
                appPageStarterPresenter.getAppUriBuilder()
                        .appendPath(WheelockHandoverAppointment.MODULE_NAME)
                        .appendPath(WheelockHandoverAppointment.AppointmentHome.PAGE_NAME)
                        .build(), "appLocal");
    }

    /**
     * Same pattern for the follow-up list, ending in the MalfunctionList page name.
     */
    public static void startMalfunctionList(AppPageStarterPresenter appPageStarterPresenter) {
        appPageStarterPresenter.startAppPage(
                appPageStarterPresenter.getAppUriBuilder()
                        .appendPath(WheelockFollowUpList.MODULE_NAME)
                        .appendPath(WheelockFollowUpList.MalfunctionList.PAGE_NAME)
                        .build(), "appLocal");
    }

    /**
     * The stored login is read when the Observable is subscribed, not when it is created; no
     * stored login ends the stream with UserNotLoginException.
     */
    @Override
    public Observable<FulUserInterface> getFulUser() {
        return Observable.create(new Observable.OnSubscribe<FulUserInterface>() {
            @Override
            public void call(Subscriber<? super FulUserInterface> subscriber) {
                try {
                    subscriber.onNext(AppConfiguration.getInstance().getUserLoginBean());
                    subscriber.onCompleted();
                } catch (UserNotLoginException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public void toSaveUser(String userInterface) {
        // Stores the raw user string handed in by the follow-up module as the login and commits it
        // at once.
        AppConfiguration.getInstance().setUserLoginBeanStr(userInterface).commitSave();
    }


    @Override
    public Observable<HoaUserInterface> getHoaUser() {
        // Same deferred read as getFulUser, typed for the handover module.
        return Observable.create(new Observable.OnSubscribe<HoaUserInterface>() {
            @Override
            public void call(Subscriber<? super HoaUserInterface> subscriber) {
                try {
                    subscriber.onNext(AppConfiguration.getInstance().getUserLoginBean());
                    subscriber.onCompleted();
                } catch (UserNotLoginException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fire-and-forget call with the app type from ServerUtil; success and errors are both
     * discarded.
     */
    public void DoVisitVJ(int appGoItemId) {
        OtherDataModel.DoVisitVJObservable(ServerUtil.Type, appGoItemId)
                .subscribe(new Action1<ResultBean>() {
                    @Override
                    public void call(ResultBean resultBean) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Returns this activity, so shared code and inner listeners can ask for the Activity
     * explicitly.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Route constants for the follow-up list; each PATH is "/" + MODULE_NAME + "/" + PAGE_NAME
     * written out as a literal so it can serve as a switch case. Matching is exact and
     * case-sensitive, so "malfunctionList" and "MalfunctionBook" must keep their casing.
     */
    public static class WheelockFollowUpList {
        public static final String MODULE_NAME = "wheelockFollowUpList";

        public static class BackHomeAfterFeedbackSucc {
            public static final String PAGE_NAME = "BackHomeAfterFeedbackSucc";
            public static final String PATH = "/wheelockFollowUpList/BackHomeAfterFeedbackSucc";
        }

        public static class CheckFollowUpListAfterFeedbackSucc {
            public static final String PAGE_NAME = "CheckFollowUpListAfterFeedbackSucc";
            public static final String PATH = "/wheelockFollowUpList/CheckFollowUpListAfterFeedbackSucc";
        }

        public static class MalfunctionToDoBookRecordList {
            public static final String PAGE_NAME = "MalfunctionToDoBookRecordList";
            public static final String PATH = "/wheelockFollowUpList/MalfunctionToDoBookRecordList";
        }

        public static class MalfunctionBook {
            public static final String PAGE_NAME = "MalfunctionBook";
            public static final String PARAMETER_malfunctionId = "malfunctionId";
            public static final String PATH = "/wheelockFollowUpList/MalfunctionBook";
        }

        public static class MalfunctionMatterDetail {
            public static final String PAGE_NAME = "malfunctionMatterDetail";
            public static final String PARAMETER_malfunctionClassId = "malfunctionClassId";
            public static final String PARAMETER_malfunctionId = "malfunctionId";
            public static final String PATH = "/wheelockFollowUpList/malfunctionMatterDetail";
        }

        public static class MalfunctionDetail {
            public static final String PAGE_NAME = "malfunctionDetail";
            public static final String PARAMETER_malfunctionClassId = "malfunctionClassId";
            public static final String PARAMETER_malfunctionId = "malfunctionId";
            public static final String PATH = "/wheelockFollowUpList/malfunctionDetail";
        }

        public static class MalfunctionList {
            public static final String PAGE_NAME = "malfunctionList";
            public static final String PATH = "/wheelockFollowUpList/malfunctionList";
        }
    }

    /**
     * Route constants for the handover appointment module, used by isHoaCreator, startHoaCreator
     * and startHandoverHomePage.
     */
    public static class WheelockHandoverAppointment {
        public static final String MODULE_NAME = "wheelockHandoverAppointment";

        public static class AppointmentHome {
            public static final String PAGE_NAME = "appointmentHome";
            public static final String PATH = "/wheelockHandoverAppointment/appointmentHome";
        }
    }
}
