/*
 * Works as a loading screen keyed by an integer URL type. GetWebUrlPresenter answers with a jump
 * type and an optional result bean, and the activity then navigates and closes. showGetJumpUrlUi
 * branches on the jump type. For most handled types, a bean with a non-empty web URL opens a web
 * view and anything else opens a fixed native screen. The identity-invalid type either sends the
 * user to login or shows a notice and keeps this activity open. Unhandled types only finish. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package com.welbelia.fun.LocalReload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.basic.pub.view.newbase.UserBean;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.ecommerce.function.e_commerce.ECommerce;
import com.welbelia.fun.LocalReload.other.model.bean.GetJumpUrlResultBean;
import com.welbelia.fun.LocalReload.other.presenter.GetWebUrlPresenter;
import com.welbelia.fun.LocalReload.other.view.inter.GetWebUrlView;
import com.welbelia.fun.appPage.router.RouterManger;
import com.welbelia.fun.ciccoin.impl.CICCoinActivity;
import com.welbelia.fun.ciccoin.impl.CICCoinStartActivity;
import com.welbelia.fun.givingGift.giftredemptrecord.model.GiftRedemptRecordAppPage;
import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.mmkv.MMKVHelper;

public class LocalReloadWebViewAct extends AppBaseActivity implements GetWebUrlView {
    public static final String ARG_UrlType = "ARG_UrlType";
    private GetWebUrlPresenter getWebUrlPresenter;
    ProgressBar mProgressBar;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, which cannot start an
     * activity without it.
     */
    public static void start(Context context, int urlType) {
        Intent intent = new Intent(context, LocalReloadWebViewAct.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ARG_UrlType, urlType);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.welbelia.wheelock.oasis.R.layout.act_local_reload_web_view);
        mProgressBar = findViewById(com.welbelia.pay.R.id.mProgressBar);
        Intent intent = getIntent();

        getWebUrlPresenter = new GetWebUrlPresenter();
        getWebUrlPresenter.attachView(this);
        // A missing extra becomes 0, which is still passed to the presenter.
        int urlType = intent.getIntExtra(ARG_UrlType, 0);
        getWebUrlPresenter.GetWebUrl(urlType);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        getWebUrlPresenter.detachView(false);
    }

    @Override
    public void showGetJumpUrlUi(long jumpType, GetJumpUrlResultBean getJumpUrlResultBean) {
        mProgressBar.setVisibility(View.INVISIBLE);
        // 1006: identity invalid, the page stays open unless the user must log in
        if (jumpType == CommonBadAuthorityErrorCodeViewUtils.CODE_IDENTITY_INVALID) {
            UserBean userBean = MMKVHelper.getUserBean(UserBean.class);
            // With no stored user bean, the user is sent to login and this screen closes.
            if (userBean == null) {
                LoginActivity.start(getActivity());
                this.finish();
            } else {
                showIdentityInvalidationUiAction(getResourceString(com.welbelia.pay.R.string.utils_User_tips_1006));
            }
            return;
        } else if (jumpType == 7L) {
            // Both a null bean and an empty URL fall back to the native screen. For example, a
            // bean whose URL is "" opens the e-commerce home instead of a web view.
            if (getJumpUrlResultBean != null && !TextUtils.isEmpty(getJumpUrlResultBean.getWebUrl())) {
                WebViewActivity.start(getActivity(), getJumpUrlResultBean.getWebUrl(), null, "", true, 28);
            } else {
                ECommerce.getInstance().displayECHomeInActivity(this);
            }
        } else if (jumpType == 8L) {
            if (getJumpUrlResultBean != null && !TextUtils.isEmpty(getJumpUrlResultBean.getWebUrl())) {
                WebViewActivity.start(getActivity(), getJumpUrlResultBean.getWebUrl(), null, "", true, 30);
            } else {
                ECommerce.getInstance().displayFlashSaleInActivityV2(this);
            }
        } else if (jumpType == 9L) {
            // Only this branch reads the URL without an emptiness fallback; a null bean yields a
            // null URL here.
            String getWebUrl = getJumpUrlResultBean == null ? null : getJumpUrlResultBean.getWebUrl();
            // This exact App URL is routed to the native merchant list instead of being loaded in
            // a web view; any other URL, an empty or missing one too, opens in a web view.
            if ("App://com.welbelia.local/hkOldMerchant/merchantList".equals(getWebUrl)) {
                RouterManger.MerchantModuleAppPage.Merchant.routerNavigation();
            } else {
                WebViewActivity.start(getActivity(), getWebUrl, null, "", true, 29);
            }
        } else if (jumpType == 10L) {
            if (getJumpUrlResultBean != null && !TextUtils.isEmpty(getJumpUrlResultBean.getWebUrl())) {
                WebViewActivity.start(getActivity(), getJumpUrlResultBean.getWebUrl());
            } else {
                // In the fallback, the global default image resource is changed before the coin
                // start screen opens.
                ImageBuilder.setGlobalDefaultImgRes(com.welbelia.fun.goShop.R.drawable.ec_loading_bg_cn_1_1);
                CICCoinStartActivity.start(getActivity());
            }
        } else if (jumpType == 16L) {
            if (getJumpUrlResultBean != null && !TextUtils.isEmpty(getJumpUrlResultBean.getWebUrl())) {
                WebViewActivity.start(getActivity(), getJumpUrlResultBean.getWebUrl());
            } else {
                // An empty string is passed as the second argument when there is no URL.
                ECommerce.getInstance().dispalyMyVoucherInActivity(this, "");
            }
        } else if (jumpType == 17L) {
            if (getJumpUrlResultBean != null && !TextUtils.isEmpty(getJumpUrlResultBean.getWebUrl())) {
                WebViewActivity.start(getActivity(), getJumpUrlResultBean.getWebUrl());
            } else {
                ECommerce.getInstance().displayOrderCenterInActivity(this, "");
            }
        } else if (jumpType == 101L) {
            if (getJumpUrlResultBean != null && !TextUtils.isEmpty(getJumpUrlResultBean.getWebUrl())) {
                WebViewActivity.start(getActivity(), getJumpUrlResultBean.getWebUrl());
            } else {
                // Builds a local app-page URL titled with the gifts string and opens it through
                // the same page starter used for in-app pages.
                String appPageUrl= GiftRedemptRecordAppPage.GiftRedemptRecordList.newAppLocalInstance(getString(com.welbelia.wheelock.oasis.R.string.ciccoin_3_My_Gifts));
                getAppPageStarterPresenter().startAppPage(appPageUrl);
            }
        } else if (jumpType == 102L) {
            if (getJumpUrlResultBean != null && !TextUtils.isEmpty(getJumpUrlResultBean.getWebUrl())) {
                WebViewActivity.start(getActivity(), getJumpUrlResultBean.getWebUrl());
            } else {
                CICCoinActivity.startCICCoinListPage(getActivity());
            }
        }

        // Reached by every jump type except the identity-invalid one. For example, a jumpType of
        // 11 matches no branch and only closes the screen.
        this.finish();
    }

    @Override
    public void showGetJumpUrlFailUi() {
        // On failure nothing is opened; the screen simply closes.
        mProgressBar.setVisibility(View.INVISIBLE);
        this.finish();
    }
}
