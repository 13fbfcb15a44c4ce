/*
 * Shows the stored user's avatar, name, phone and email, read again from MMKV storage on each
 * resume, so changes made on other screens appear when the user comes back. With no stored user,
 * the three texts are cleared and a placeholder photo is shown. The avatar row opens the personal
 * center home, the phone and email rows both open the personal information page, and the name
 * row's handler does nothing.
 */
package com.welbelia.fun.PersonalCenterInfo.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.fun.PersonalCenterInfo.base.PersonalCenterInfoBaseActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.view.OnDebouncedClickListener;

/**
 * 个人信息
 */
public class PersonalDataAct extends PersonalCenterInfoBaseActivity {

    /**
     * Read again in each onResume. Null means no user is stored.
     */
    UserLoginBean mUserLoginBean;
    View llUserAvatar;
    ImageView userAvatarIv;

    View llName;
    TextView tvName;
    View llTel;
    TextView tvTel;
    View llEmail;
    TextView tvEmail;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalDataAct.class));
    }

    @Override
    protected int initLayout() {
        return com.welbelia.wheelock.oasis.R.layout.personal_center_personal_data_act;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setTitle(com.welbelia.basic.R.string.hkUtils_pc_personal_information);

        llUserAvatar = findViewById(com.welbelia.wheelock.oasis.R.id.llUserAvatar);
        userAvatarIv = (ImageView) findViewById(com.welbelia.wheelock.oasis.R.id.userAvatarIv);

        llName = findViewById(com.welbelia.wheelock.oasis.R.id.llName);
        tvName = (TextView) findViewById(com.welbelia.fun.goShop.R.id.tvName);

        llTel = findViewById(com.welbelia.wheelock.oasis.R.id.llTel);
        tvTel = (TextView) findViewById(com.welbelia.wheelock.oasis.R.id.tvTel);
        llEmail = findViewById(com.welbelia.wheelock.oasis.R.id.llEmail);
        tvEmail = (TextView) findViewById(com.welbelia.wheelock.oasis.R.id.tvEmail);
    }

    @Override
    public void onResume() {
        super.onResume();
        //读取用户信息
        mUserLoginBean = MMKVHelper.getUserBean(UserLoginBean.class);
        // With no stored user, every text is cleared and the white placeholder photo is shown, not
        // the default avatar that updateUi uses.
        if(mUserLoginBean == null){
            Drawable drawable = getResources().getDrawable(com.welbelia.wheelock.oasis.R.drawable.pull_side_ic_login);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            tvName.setText("");
            tvTel.setText("");
            tvEmail.setText("");
            new ImageBuilder().setRoundedCircle().display(userAvatarIv,com.welbelia.wheelock.oasis.R.drawable.personal_information_photo_white);
        }else{
            updateUi(mUserLoginBean);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClickListener() {
        llUserAvatar.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                PersonalCenterActivity.startPersonalCenterHome(mContext);
            }
        });
        llName.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
            }
        });
        llTel.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                PersonalCenterActivity.startPersonalInformation(mContext);
            }
        });
        llEmail.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                PersonalCenterActivity.startPersonalInformation(mContext);
            }
        });
    }

    /**
     * An empty nickname falls back to the user name. Phone and email show the not-provided string
     * when they are empty or the literal "N/A", so a stored "N/A" is never shown as is. The avatar
     * is loaded with personal_center_user as its default image.
     */
    private void updateUi(UserLoginBean userLoginBean) {
        if (TextUtils.isEmpty(userLoginBean.getNickName())) {
            tvName.setText(userLoginBean.getUserName());
        } else {
            tvName.setText(userLoginBean.getNickName());
        }
        if(TextUtils.isEmpty(userLoginBean.getMobilePhone()) || "N/A".equals(userLoginBean.getMobilePhone())){
            tvTel.setText(com.welbelia.wheelock.oasis.R.string.str_Not_Provide);
        }else{
            tvTel.setText(userLoginBean.getMobilePhone());
        }
        if(TextUtils.isEmpty(userLoginBean.getEmail()) || "N/A".equals(userLoginBean.getEmail())){
            tvEmail.setText(com.welbelia.wheelock.oasis.R.string.str_Not_Provide);
        }else{
            tvEmail.setText(userLoginBean.getEmail());
        }
        new ImageBuilder().setDefaultImageRes(com.welbelia.wheelock.oasis.R.drawable.personal_center_user).setRoundedCircle().display(userAvatarIv, userLoginBean.getAvatar());
    }
}
