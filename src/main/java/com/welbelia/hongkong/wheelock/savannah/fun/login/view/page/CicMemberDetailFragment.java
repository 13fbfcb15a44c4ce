/*
 * Shows a member's QR code, member number, e-card image and two ad carousels, and keeps the screen
 * on at full brightness while it is visible. createPresenter creates the e-card info and e-card
 * image presenters, starts their loads and returns the user detail presenter. onViewCreated finds
 * the carousels, then asks that presenter for the user detail and the ad presenter for ads. The
 * presenters report back through the show*Ui callbacks, and the ViewAnimator child index encodes
 * the user detail state. showUserDetailUi draws the QR code, schedules a re-fetch for when the
 * code expires, and after a short delay makes only one of the two carousels visible. onResume
 * raises the brightness and onDestroyView undoes that, detaches the info presenter, unbinds the
 * views and cancels the timer.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.welbelia.basic.fun.LimitBuyAdList.other.ECardLimitModule;
import com.welbelia.basic.fun.LimitBuyAdList.other.ECardViewApp;
import com.welbelia.basic.fun.LimitBuyAdList.other.model.bean.LimitBuyAdListBean;
import com.welbelia.basic.fun.LimitBuyAdList.other.presenter.GetLimitBuyAdListVJPresenter;
import com.welbelia.basic.fun.LimitBuyAdList.other.view.inter.GetLimitBuyAdListVJView;
import com.welbelia.fun.ecard.presenter.ECardImagePresenter;
import com.welbelia.fun.ecard.view.inter.ECardImageView;
import com.welbelia.fun.ecard.view.inter.ECardInfoView;
import com.welbelia.hongkong.wheelock.savannah.fun.login.presenter.ECardInfoPresenterV2;
import com.welbelia.hongkong.wheelock.savannah.fun.login.presenter.UserDetailPresenter;
import com.welbelia.hongkong.wheelock.savannah.fun.login.view.inter.UserDetailView;
import com.welbelia.hongkong.wheelock.savannah.fun.personalCenter.view.base.PersonalCenterBaseFragment;
import com.welbelia.hongkong.wheelock.savannah.fun.personalCenter.view.base.PersonalCenterFragmentBuilder;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.mainland.publibs.helper.QrHelper;
import com.welbelia.utils.adapter.ImagesViewPageAdpater;
import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.resource.L;
import com.welbelia.utils.view.ImageCarouselIndicator;
import com.welbelia.utils.view.ImageCarouselViewPager;
import com.welbelia.utils.view.OnDebouncedClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 会员的二维码
 */
public class CicMemberDetailFragment extends PersonalCenterBaseFragment<UserDetailView, UserDetailPresenter>
        implements UserDetailView, ECardInfoView, ECardImageView, GetLimitBuyAdListVJView {

    /**
     * Returned by Builder.getPageTag to identify this page.
     */
    public static final String PAGE_TAG = CicMemberDetailFragment.class.getSimpleName();
    /**
     * These six fields are filled by the generated ViewBinder and set back to null in
     * ButterKnife.unbind, so they are only usable between onCreateView and onDestroyView.
     */
    TextView mNoTv;
    ImageView mQrCodeIv;
    ImageView mMemberEcard;
    TextView mEmptyTv;
    TextView mFailTv;
    ViewAnimator mViewAnimator;
    ImageCarouselViewPager mBannerPager;             // 顶部广告
    ImageCarouselIndicator mPagerIndicator;          // 顶部广告的左下角指示符
    RelativeLayout mImageCarouselViewPagerLl;         // 顶部广告的整个大包裹, 这里主要用作控制顶部轮播图的大小, i.e. 其长(X)宽(Y) = 4:1

    ImageCarouselViewPager BannerPager_bottom;             // 底部广告
    ImageCarouselIndicator PagerIndicator_bottom;          // 底部广告的左下角指示符
    RelativeLayout ImageCarouselViewPagerLl_bottom;         // 底部广告的整个大包裹, 这里主要用作控制底部轮播图的大小, i.e. 其长(X)宽(Y) = 4:1
    /**
     * Holds the most recent QR re-fetch timer from showUserDetailUi; it is cancelled in
     * onDestroyView so the timer does not call the presenter after the views are gone.
     */
    private Subscription mSubscription;
    /**
     * Created and attached in onCreateView rather than in createPresenter, because onViewCreated
     * calls it right afterwards.
     */
    private GetLimitBuyAdListVJPresenter getLimitBuyAdListVJPresenter;
    /**
     * Created in createPresenter, and also used by the title bar click listener in showECardInfoUi
     * to read the rule content.
     */
    private ECardInfoPresenterV2 mECardInfoPresenterV2;
    private ECardImagePresenter eCardImagePresenter;

    @Override
    public void showECardImageUi() {
        // Takes the image address the image presenter loaded and shows it in mMemberEcard, with
        // the 4:3 loading drawable set as the default image.
        String eCardImage = eCardImagePresenter.getECardImage();
        new ImageBuilder().setDefaultImageRes(com.welbelia.pay.R.drawable.loading_bg_cn_4_3)
                .display(mMemberEcard, eCardImage);
    }

    @Override
    public void showEmptyECardImageUi() {

    }

    @Override
    public void showFailECardImageUi() {

    }

    @Override
    public void showLoadingECardImageUi() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id the ViewBinder requires, or bind fails.
        View view = inflater.inflate(com.welbelia.wheelock.oasis.R.layout.personal_center_fragment_cic_member_info, container, false);
        ButterKnife.bind(this, view);
        getLimitBuyAdListVJPresenter = new GetLimitBuyAdListVJPresenter();
        getLimitBuyAdListVJPresenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A screenBrightness of -1 removes the override set in onResume, so the window goes back
        // to the system brightness.
        setWindowBrightness(-1);
        // Clears the keep-screen-on flag added in onResume, so the flag does not outlive this page
        // on the shared activity window.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mECardInfoPresenterV2.detachView(false);
        ButterKnife.unbind(this);

        // Null when showUserDetailUi never ran, for example after a loading failure.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void showECardInfoUi() {
        // Called when the e-card info has loaded; it shows the membership card icon in the title
        // bar and makes a click on it open the card rules.
        getTitleBarManager().showMembershipCardImg(true);
        getTitleBarManager().clickMembershipCardImg(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The content is read when the icon is clicked, not when the listener is set, so
                // the click uses whatever the presenter holds at that moment.
                String contentStr = mECardInfoPresenterV2.getContentStr();
                getContainerView()
                        .openHtmlContent(contentStr,
                                getString(com.welbelia.fun.ecard.impl.R.string.resident_card_rule));
            }
        });
    }

    @Override
    public void showEmptyECardInfoUi() {

    }

    @Override
    public void showFailECardInfoUi() {

    }

    @Override
    public void showLoadingECardInfoUi() {

    }

    @Override
    public UserDetailPresenter createPresenter() {
        // Both e-card presenters are attached to this fragment before their updates start, so
        // their results come back through the ECardInfoView and ECardImageView callbacks below.
        mECardInfoPresenterV2 = new ECardInfoPresenterV2("37");
        mECardInfoPresenterV2.attachView(this);

        eCardImagePresenter = new ECardImagePresenter("");
        eCardImagePresenter.attachView(this);
        eCardImagePresenter.updateECardImage();
        mECardInfoPresenterV2.updateECardInfo();

        // The returned UserDetailPresenter is the one reached through presenter in onViewCreated,
        // showUserDetailUi and the re-fetch timer.
        return new UserDetailPresenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Leads to initArgs, which currently does nothing.
        dataAction();
    }

    void dataAction() {
        initArgs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full brightness (1.0) together with keep-screen-on keeps the QR code readable for a
        // scanner while the page is in front.
        setWindowBrightness(1);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * screenBrightness takes 0 to 1 for an override, or a negative value for none; every change
     * goes through the window attributes, so it affects the whole activity window.
     */
    private void setWindowBrightness(float brightness) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The carousels must be found and sized before any ad or user detail callback uses them.
        uiAction();
        // The result comes back as showLoadingUserDetailUi, showEmptyUserDetailUi,
        // showFailUserDetailUi or showUserDetailUi.
        presenter.updateUserDetail();
        // A successful load calls showGetLimitBuyAdListVJSuccUi with the ad list.
        getLimitBuyAdListVJPresenter.GetLimitBuyAdListVJ();
    }

    void uiAction() {
        // getView() is already set when onViewCreated runs, so it returns the inflated layout
        // here.
        findViews(getView());
        initUI();
    }

    /**
     * 获取顶部和底部轮播控件, 并把其高度设为屏幕宽度的 1/4
     */
    private void findViews(View view) {
        mPagerIndicator = (ImageCarouselIndicator) view.findViewById(com.welbelia.wheelock.oasis.R.id.PagerIndicator);
        mBannerPager = (ImageCarouselViewPager) view.findViewById(com.welbelia.wheelock.oasis.R.id.BannerPager);
        mImageCarouselViewPagerLl = (RelativeLayout) view.findViewById(com.welbelia.wheelock.oasis.R.id.ImageCarouselViewPagerLl);

        PagerIndicator_bottom = (ImageCarouselIndicator) view.findViewById(com.welbelia.wheelock.oasis.R.id.PagerIndicator_bottom);
        BannerPager_bottom = (ImageCarouselViewPager) view.findViewById(com.welbelia.wheelock.oasis.R.id.BannerPager_bottom);
        ImageCarouselViewPagerLl_bottom = (RelativeLayout) view.findViewById(com.welbelia.wheelock.oasis.R.id.ImageCarouselViewPagerLl_bottom);
        ButterKnife.bind(this, view);

        // The casts must match each wrapper's parent layout: the top wrapper sits in a
        // LinearLayout and the bottom one in a FrameLayout, and changing either parent type makes
        // these casts throw. On a screen 1080 px wide, each wrapper becomes 1080 / 4 = 270 px
        // tall.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageCarouselViewPagerLl.getLayoutParams();
        layoutParams.height = getResources().getDisplayMetrics().widthPixels / 4;
        mImageCarouselViewPagerLl.setLayoutParams(layoutParams);


        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) ImageCarouselViewPagerLl_bottom.getLayoutParams();
        layoutParams1.height = getResources().getDisplayMetrics().widthPixels / 4;
        ImageCarouselViewPagerLl_bottom.setLayoutParams(layoutParams1);
    }

    private void initUI() {
        initViews();
        setOnInteractListener();
    }

    private void initArgs() {

    }

    private void initViews() {

    }

    private void setOnInteractListener() {

    }

    @Override
    public void showUserDetailUi() {
        UserLoginBean userBean = presenter.getUserBean();
        // If no bitmap is produced, the image view keeps whatever it showed before.
        Bitmap bm = QrHelper.createQrBitmap(userBean.getCICMemberQRCode());
        if (bm != null) {
            mQrCodeIv.setImageBitmap(bm);
        }
        getTitleBarManager().setTitle(getString(com.welbelia.wheelock.oasis.R.string.user_ecard));

        String noText = "No.: " + userBean.getUserName();
        mNoTv.setText(noText);
        // 二维码过期后重新获取用户信息
        mSubscription = Observable.timer(userBean.getQRCodeEffectiveDuration(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Re-fetching leads back to showUserDetailUi on success, and that call
                        // schedules a new timer. With an effective duration of 60, the QR code is
                        // renewed about every 60 seconds while the page stays open.
                        presenter.updateUserDetail();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A timer error is only printed, and no further re-fetch is scheduled.
                        throwable.printStackTrace();
                    }
                });

        // 布局完成后, 只显示位置更靠下的那一个广告轮播
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 500 ms delay gives the layout time to place both wrappers before their
                    // on-screen rectangles are measured.
                    Rect rectTop = new Rect();

                    mImageCarouselViewPagerLl.getGlobalVisibleRect(rectTop);
                    L.e("---->", "top:" + rectTop.top);
                    L.e("---->", "bottom:" + rectTop.bottom);

                    Rect rectBottom = new Rect();
                    ImageCarouselViewPagerLl_bottom.getGlobalVisibleRect(rectBottom);
                    L.e("---->", "top:" + rectBottom.top);
                    L.e("---->", "bottom:" + rectBottom.bottom);
                    // The bottom edges of the two visible rectangles are compared. For example,
                    // top 600 and bottom 1800 shows the lower carousel, while equal values show
                    // the top one. INVISIBLE keeps the hidden wrapper's space in the layout.
                    if (rectBottom.bottom > rectTop.bottom) {
                        mImageCarouselViewPagerLl.setVisibility(View.INVISIBLE);
                        ImageCarouselViewPagerLl_bottom.setVisibility(View.VISIBLE);
                    } else {
                        mImageCarouselViewPagerLl.setVisibility(View.VISIBLE);
                        ImageCarouselViewPagerLl_bottom.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception during the check is only printed, and both carousels keep
                    // their current visibility.
                    e.printStackTrace();
                }
            }
        }, 500);

        // The indexes 0 content, 1 loading, 2 empty and 3 fail must match the order of the
        // ViewAnimator's children in the layout.
        mViewAnimator.setDisplayedChild(0);
    }

    @Override
    public void showLoadingUserDetailUi() {
        mViewAnimator.setDisplayedChild(1);
    }

    @Override
    public void showEmptyUserDetailUi() {
        mViewAnimator.setDisplayedChild(2);
    }

    @Override
    public void showFailUserDetailUi() {
        mViewAnimator.setDisplayedChild(3);
    }

    @Override
    public void showGetLimitBuyAdListVJSuccUi(final List<LimitBuyAdListBean> mAdsImageBeans) {
        // URLs are collected in the same order as mAdsImageBeans, so a page index in the click
        // listener maps straight back to its bean.
        ArrayList<String> bannerImgSrcArrs = new ArrayList<>();
        for (LimitBuyAdListBean adBean : mAdsImageBeans) {
            bannerImgSrcArrs.add(adBean.getImageUrl());
        }

        // An empty list hides only the two pagers, not their wrappers, and the pagers are still
        // given the empty list below.
        if (bannerImgSrcArrs.size() <= 0) {
            mBannerPager.setVisibility(View.GONE);
            BannerPager_bottom.setVisibility(View.GONE);
        } else {
            mBannerPager.setVisibility(View.VISIBLE);
            BannerPager_bottom.setVisibility(View.VISIBLE);
        }

        // One listener is shared by both carousels; index is the clicked page's position in
        // mAdsImageBeans.
        ImagesViewPageAdpater.OnImageClickListener onImageClickListener = new ImagesViewPageAdpater.OnImageClickListener() {
            @Override
            public void onItemClick(ImageView imageView, int index) {
                // 处理广告跳转
                LimitBuyAdListBean adBean = mAdsImageBeans.get(index);
                ECardViewApp eCardViewApp = ECardLimitModule.getInstance().getECardViewApp();
                long adType = adBean.getAdType();
                // Types 1 and 2 open the universal jump URL, 3 and 6 open the external web URL,
                // and 4 opens the Android download URL. Any other type does nothing on click.
                if (1 == adType) {
                    eCardViewApp.startAppPage(adBean.getCardappUniversalJumpURL(), 24900);
                } else if (2 == adType) {
                    eCardViewApp.startAppPage(adBean.getCardappUniversalJumpURL(), 24900);
                } else if (3 == adType) {
                    eCardViewApp.startAppPage(adBean.getAdExternalLinksWebURL(), 24900);
                } else if (4 == adType) {
                    eCardViewApp.startAppPage(adBean.getAndroidDownLoadURL(), 24900);
                } else if (6 == adType) {
                    eCardViewApp.startAppPage(adBean.getAdExternalLinksWebURL(), 24900);
                }
            }
        };

        // A single ImageBuilder with the 2:1 loading drawable is shared by both carousels.
        ImageBuilder imageBuilder = new ImageBuilder()
                .setDefaultImageRes(com.welbelia.pay.R.drawable.loading_bg_cn_2_1);

        // Both carousels get the same list starting at page 0, each with its own indicator, and
        // both start switching even though one of them is later made invisible.
        mBannerPager.setImgUrlArrayList(bannerImgSrcArrs, 0, onImageClickListener, ImageView.ScaleType.CENTER_CROP, imageBuilder);
        mBannerPager.setIndicator(mPagerIndicator);
        mBannerPager.startSwitchBanner();

        BannerPager_bottom.setImgUrlArrayList(bannerImgSrcArrs, 0, onImageClickListener, ImageView.ScaleType.CENTER_CROP, imageBuilder);
        BannerPager_bottom.setIndicator(PagerIndicator_bottom);
        BannerPager_bottom.startSwitchBanner();

    }


    /**
     * Creates this fragment for the personal center container and supplies its tag. As a
     * Parcelable it writes and reads nothing, so a restored Builder carries no state.
     */
    public static class Builder extends PersonalCenterFragmentBuilder<CicMemberDetailFragment> implements android.os.Parcelable {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public CicMemberDetailFragment create() {
            CicMemberDetailFragment fragment = new CicMemberDetailFragment();
            // An empty argument bundle is set because the fragment reads no arguments.
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public String getPageTag() {
            return PAGE_TAG;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected Builder(Parcel in) {
        }

        /**
         * Required by Parcelable to rebuild a Builder, or an array of them, from a Parcel.
         */
        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
