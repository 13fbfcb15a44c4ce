/*
 * Shows the login screen, hands the user's input to a LoginPresenter and persists what comes back.
 * The Android lifecycle sets the order. onCreateView inflates the layout and binds the views, then
 * onViewCreated attaches the forgot-password and setting-info presenters and runs initViews, which
 * passes saved credentials from MPSharePreference to presenter.init. The LoginView methods below
 * fill the fields and write credentials back to preferences. On success, loginSuccess stores the
 * user and estate in AppConfiguration, schedules a delayed login broadcast and finishes the
 * activity with RESULT_OK. The forgot-password link fetches setting info first, then offers an
 * email reset and, when a usable phone number exists, a call option.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.page;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.welbelia.Module.moduleImpl.view.dialog.BottomSelectorPopDialog;
import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.basic.setting.modle.bean.SettingInfo;
import com.welbelia.basic.setting.presenter.GetSettingInfoPresenter;
import com.welbelia.fun.pushMsg.model.AppJpushManager;
import com.welbelia.hkUtils.pc_hk.inter.LoginView;
import com.welbelia.hkUtils.pc_hk.presenter.ForgetPasswordPresenter;
import com.welbelia.hkUtils.pc_hk.presenter.LoginPresenter;
import com.welbelia.hkUtils.pc_hk.view.inter.ForgetPasswordView;
import com.welbelia.hkUtils.setting.presenter.CallSettingPhonePresenter;
import com.welbelia.hongkong.wheelock.savannah.fun.login.view.base.LoginBaseFragment;
import com.welbelia.hongkong.wheelock.savannah.fun.login.view.base.LoginFragmentBuilder;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.hongkong.wheelock.savannah.pub.model.data.MPSharePreference;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.resource.Toast;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment
        extends LoginBaseFragment<LoginView, LoginPresenter>
    implements LoginView, ForgetPasswordView{

    /**
     * Request code matched in onActivityResult; a result under it carries the chosen estate, whose
     * phone number is then offered for calling.
     */
    public static final int REQUEST_CODE_select_estate = 1;

    /**
     * Returned by Builder.getPageTag; it equals the simple class name, "LoginFragment".
     */
    public static final String PAGE_TAG = LoginFragment.class.getSimpleName();

    /**
     * 关闭按钮
     */
    ImageView mCloseIv;

    /**
     * 账号和密码输入框
     */
    EditText mEditUserName;
    EditText mEditPassWord;

    /**
     * 保持账号密码多选框
     */
    CheckBox mRememberUserName;
    CheckBox mRememberPassWord;

    /**
     * 忘记密码
     */
    TextView mForgetPassword;

    /**
     * 登录按钮
     */
    Button mBtnLogin;

    /**
     * 登录提示
     */
    TextView mLoginTipsTv;

    /**
     * Created in onViewCreated and detached in onDestroyView, so it is null before the view
     * exists.
     */
    private ForgetPasswordPresenter mForgetPasswordPresenter;

    /**
     * Fetches SettingInfo for the forgot-password flow; each debounced click replaces its
     * listener.
     */
    private GetSettingInfoPresenter<LoginFragment> mGetSettingInfoPresenter;

    /**
     * 用户输入的用户名
     */
    private String mUserName;

    /**
     * 用户输入的密码
     */
    private String mPassWord;

    /**
     * 页面初始化和presenter相关
     */
    @Override
    public LoginPresenter createPresenter() {
        ServerUtil.getBgServerOption().getMasterSecret();
        // getCurrentSelectedEstate() must return non-null here, since getAppEstateId is called on
        // its result.
        AppConfiguration.getInstance().getCurrentSelectedEstate().getAppEstateId();
        AppConfiguration.getInstance().getLanguageMode();
        return new LoginPresenter().setV3Interface();
    }

    /**
     * 登录请求的成功
     *
     * @param resStr
     */
    @Override
    public void loginSuccess(String resStr) {
        Toast.Short(mActivity, com.welbelia.basic.R.string.login_success);
        //存储信息
        Gson gson = new Gson();
        // The same response string is parsed twice: once by Gson into UserLoginBean, and again
        // below by JSONObject for the estate fields.
        UserLoginBean loginBean = gson.fromJson(resStr, new TypeToken<UserLoginBean>(){}.getType());
        EstateBean estateBean = null;
        try {
            // getString throws JSONException when any of the five keys is missing; the catch then
            // leaves estateBean null, and that null is stored as the current estate.
            JSONObject obj = new JSONObject(resStr);
            String appId = obj.getString("AppEstateId");
            // The estate name is set to empty rather than read from the response.
            String estateName = "";
            String estateId = obj.getString("EstateId");
            String estateCode = obj.getString("EstateCode");
            String appCode = obj.getString("AppCode");
            String estateCss = obj.getString("EstateCss");
            estateBean = new EstateBean(appId, estateName, estateId, estateCode, appCode, estateCss);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Committed first; the broadcast below goes out 2000 ms later, after this state is saved.
        AppConfiguration.getInstance().setUserLoginBean(loginBean).setCurrentSelectedEstate(estateBean).commitSave();
        //发送登录广播
        final Intent intent = new Intent("android.intent.action.LOGIN_BROADCAST");
        //延时发送广播
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mActivity.sendBroadcast(intent);
            }
        };
        // Posted to the current thread's looper with a 2000 ms delay, so it runs after finish()
        // below has returned.
        handler.postDelayed(runnable, 2000);
        //注册jpush服务
        AppJpushManager.registerJpushManager();
        // RESULT_OK tells the launching activity that the login succeeded.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dataAction();
    }

    private void dataAction() {
        initArgs();
    }

    /**
     * 获取jpush注册id
     */
    @Override
    public String getRegistrationID4Jpush() {
        return JPushInterface.getRegistrationID(mActivity);
    }

    /**
     * 账号过期时提示用户
     */
    @Override
    public void showAccountExpiredUiAction() {
        showInfo(getString(com.welbelia.pay.R.string.utils_User_tips_Invalid_account));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(com.welbelia.wheelock.oasis.R.layout.login_fragment_main, container, false);
        // Runs LoginFragment$$ViewBinder, so all view fields are set before onViewCreated uses
        // them.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both presenters attach here and detach in onDestroyView, so they live exactly as long as
        // the view.
        mForgetPasswordPresenter = new ForgetPasswordPresenter();
        mForgetPasswordPresenter.attachView(this);

        mGetSettingInfoPresenter = new GetSettingInfoPresenter<>();
        mGetSettingInfoPresenter.attachView(this);
        // Must come after ButterKnife.bind in onCreateView, because initViews writes to the bound
        // views.
        uiAction();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mForgetPasswordPresenter.detachView(false);
        mGetSettingInfoPresenter.detachView(false);
    }

    void uiAction() {
        initUI();
    }

    private void initUI() {
        initViews();
        setOnInteractListener();
    }

    /**
     * 设置保存的账号和记住账号状态
     */
    private void initViews() {
        //移除toolbar
        if (mToolBarManager != null) {
            mToolBarManager.removeToolBarManager();
        }
        //提取用户信息
        String userName = MPSharePreference.getUsername(mActivity);
        String passWord = MPSharePreference.getPassword(mActivity);
        boolean userNameState = MPSharePreference.getUsernameState(mActivity);
        boolean passWordState = MPSharePreference.getPasswordState(mActivity);

        mLoginTipsTv.setText(com.welbelia.basic.R.string.login_tips_no_account);
        // The stored values are not written to the fields here; the presenter receives them along
        // with the activity and this view.
        presenter.init(mActivity, userName, passWord, userNameState, passWordState);
    }

    /**
     * 保存输入框内容和对应的复选框状态
     * @param userName
     * @param state
     */
    @Override
    public void saveUserNameAndState(String userName, boolean state) {
        // Writes the name and its checkbox state as a pair so that initViews can read both back on
        // the next launch.
        MPSharePreference.saveUsername(mActivity, userName);
        MPSharePreference.saveUsernameState(mActivity, state);
    }

    @Override
    public void savePasswordAndState(String userPsw, boolean state) {
        MPSharePreference.savePassword(mActivity, userPsw);
        MPSharePreference.savePasswordState(mActivity, state);
    }

    @Override
    public void setEtUi(String userName, String passWord) {
        mEditUserName.setText(userName);
        mEditPassWord.setText(passWord);
    }

    @Override
    public void setCbUi(boolean userNameState, boolean userPwdState) {
        mRememberUserName.setChecked(userNameState);
        mRememberPassWord.setChecked(userPwdState);
    }

    @Override
    public String getAccountString() {
        // Reads the live field text, unlike mUserName, which changes only on a login click.
        return mEditUserName.getText().toString();
    }

    @Override
    public String getPwdString() {
        return mEditPassWord.getText().toString();
    }

    @Override
    public void showCallSettingPhoneUi(String title, String confirmBtnString, String cancelBtnString, final CallSettingPhonePresenter.UiCallBack uiCallBack) {
        // Only the positive button calls back; the negative button has no listener and just
        // dismisses the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setMessage(title)
                .setPositiveButton(confirmBtnString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        uiCallBack.onConfirmBtnClick();
                    }
                })
                .setNegativeButton(cancelBtnString,null)
                .show();
    }

    private void setOnInteractListener() {

        mRememberUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox toggles before its click listener runs, so isChecked already
                // reflects the new state here.
                boolean checked = mRememberUserName.isChecked();
                presenter.clickRemenberUserName(checked);
            }
        });

        mRememberPassWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = mRememberPassWord.isChecked();
                presenter.clickRemenberPassWord(checked);
            }
        });

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only finishes the activity; no result is set, unlike loginSuccess, which
                // sets RESULT_OK.
                mActivity.finish();
            }
        });

        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Snapshots the fields into mUserName and mPassWord at click time; no emptiness
                // check happens before the presenter call.
                mUserName = mEditUserName.getText().toString();
                mPassWord = mEditPassWord.getText().toString();

                presenter.doGetUserInfo(mActivity, mUserName, mPassWord);
            }
        });

        // 忘记密码按钮
        mForgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Debounced, so rapid repeated taps do not fire repeated setting requests.
        mForgetPassword.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Each click installs a new listener, replacing the previous one, before the
                // request is sent.
                mGetSettingInfoPresenter.setGetSettingInfoListener(new GetSettingInfoPresenter.GetSettingInfoListener() {
                    @Override
                    public void getSucc(SettingInfo data) {
                        // The phone number from the fetched settings decides whether the call
                        // option is offered.
                        String psPhone = data.getPSPhone();
                        showForgetPasswordUi(psPhone);
                    }

                    @Override
                    public void getFail() {

                    }
                });

                mGetSettingInfoPresenter.reqSettingInfo();
            }
        });
    }

    private void showForgetPasswordUi(final String psPhone) {
        //重置密码（发到邮箱）
        String emailBtnStr = getString(com.welbelia.ecommerce.R.string.login_lost_via_email_registered);
        // One item when the phone is empty or fails SysRes.isNotNAstring, two otherwise; for
        // example, an empty psPhone yields only the email item, so index 1 can only arrive with a
        // usable number.
        String[] itemsArry = TextUtils.isEmpty(psPhone) || !SysRes.isNotNAstring(psPhone)?
                new String[]{ emailBtnStr } :
                new String[]{emailBtnStr,
                        getString(com.welbelia.basic.R.string.login_lost_via_call_office)};
        new BottomSelectorPopDialog(mActivity, itemsArry, com.welbelia.pay.R.color.colorAccent)
                .setListener(new BottomSelectorPopDialog.Listener() {
                    @Override
                    public void onBtnItemClick(int index) {
                        // Indices follow the item order built above: 0 is the email reset and 1 is
                        // calling the office.
                        switch (index) {
                            case 0:
                                showFindPassword8EmailUiAction();
                                break;
                            case 1:
                                showCallPhoneDialog(psPhone);
                                break;
                        }
                    }

                    @Override
                    public void onCancelBtnClick() {
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_select_estate:{
                // A pick that returns no data ends here; resultCode itself is not checked.
                if (data == null) {
                    return;
                }
                // The estate comes back as a Parcelable under this extra key, and its PSPhone is
                // offered for calling.
                EstateBean selectedEstate = data.getParcelableExtra("extra_selected_estate");
                String psPhone = selectedEstate.getPSPhone();
                showCallPhoneDialog(psPhone);
            }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void showCallPhoneDialog(final String psPhone) {
        // The title is the localized prompt followed directly by the number; Yes passes the number
        // to callPhone, and No only dismisses.
        showDialog(new AlertDialog.Builder(mActivity).setTitle(getResourceString(com.welbelia.pay.R.string.util_toast_dialornot) + psPhone)
                .setPositiveButton(com.welbelia.pay.R.string.util_text_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        callPhone(psPhone);
                    }
                }).setNegativeButton(com.welbelia.pay.R.string.util_text_no, null)
        );
    }

    @Override
    public void showFindPassword8EmailUiAction() {
        // Opens the email reset page through its own builder; this is also called from the
        // LoginView side.
        new FindPassword8EmailFragment.Builder(mActivity).display();
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart("登录界面");
        //统计时长
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror onResume with the same page name, or the page interval recorded by
        // onPageStart is never closed.
        MobclickAgent.onPageEnd("登录界面");
        MobclickAgent.onPause(getActivity());
    }

    private void initArgs() {
    }

    /**
     * Builds a LoginFragment for the LoginFragmentBuilder machinery and reports PAGE_TAG as its
     * tag.
     */
    public static class Builder extends LoginFragmentBuilder<LoginFragment> {

        public Builder(Context context) {
            super(context);
        }

        @Override public LoginFragment create() {
            final LoginFragment loginFragment = new LoginFragment();
            final Bundle args = new Bundle();
            // The bundle stays empty; initArgs reads nothing from it.
            loginFragment.setArguments(args);
            return loginFragment;
        }

        @Override
        public String getPageTag() {
            return PAGE_TAG;
        }
    }
}
