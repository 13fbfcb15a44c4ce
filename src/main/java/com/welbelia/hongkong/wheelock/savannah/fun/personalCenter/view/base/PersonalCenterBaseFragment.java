package com.welbelia.hongkong.wheelock.savannah.fun.personalCenter.view.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.hongkong.wheelock.savannah.pub.view.base.AppBaseMvpFragment;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.resource.SysRes;

/**
 * Base of the personal-center pages: the host AppBaseActivity opens web content, and the title bar
 * is the page's own title row.
 */
public abstract class PersonalCenterBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends AppBaseMvpFragment<V, P> {

    public TitleBarManager getTitleBarManager() {
        return new TitleBarManager(getView());
    }

    public AppBaseActivity getContainerView() {
        return getHostActivity();
    }

    /** The page's title row: its title text and the membership-card icon (both optional in a layout). */
    public static class TitleBarManager {
        private final TextView mTitleTv;
        private final ImageView mCardIv;

        TitleBarManager(View page) {
            mTitleTv = page == null ? null : (TextView) page.findViewById(com.welbelia.wheelock.oasis.R.id.titleTv_personal_center_title_bar);
            mCardIv = page == null ? null : (ImageView) page.findViewById(com.welbelia.wheelock.oasis.R.id.membershipCardIv_personal_center_title_bar);
        }

        public void setTitle(String title) {
            if (mTitleTv != null) {
                mTitleTv.setText(title);
            }
        }

        public void showMembershipCardImg(boolean show) {
            if (mCardIv != null) {
                SysRes.setVisibleOrGone(mCardIv, show);
            }
        }

        public void clickMembershipCardImg(View.OnClickListener listener) {
            if (mCardIv != null) {
                mCardIv.setOnClickListener(listener);
            }
        }
    }
}
