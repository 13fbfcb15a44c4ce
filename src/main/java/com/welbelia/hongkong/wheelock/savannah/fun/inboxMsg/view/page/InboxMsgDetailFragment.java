/*
 * Shows one inbox message as a page and lets the user open its linked content. The message bean
 * travels in the arguments bundle, where the nested Builder's create puts it. onViewCreated,
 * initViews and the click handler each read it back from there instead of keeping it in a field.
 * onViewCreated binds the views, fills the toolbar title, text and date, then builds two
 * presenters from the bean: one marks the message read at once, and the other handles the detail
 * button for non-local messages and may call back into showAnnounceUi. onDestroyView unbinds the
 * views and detaches both presenters.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.inboxMsg.view.page;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbelia.fun.inboxMsg.model.bean.InboxMsgBean;
import com.welbelia.fun.inboxMsg.presenter.InboxMsgDetailPresenter;
import com.welbelia.fun.inboxMsg.presenter.InboxMsgOperationPresenter;
import com.welbelia.fun.inboxMsg.view.base.InboxMsgBaseFragment;
import com.welbelia.fun.inboxMsg.view.base.InboxMsgFragmentBuilder;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgDetailView;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgOperationsView;
import com.welbelia.fun.oldAnnounce.AnnounceActivity;
import com.welbelia.fun.pushMsg.model.bean.PushMsgBean;
import com.welbelia.fun.pushMsg.presenter.PushMsgPresenter;
import com.welbelia.fun.pushMsg.view.inter.PushMsgView;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.utils.resource.Toast;
import com.welbelia.wheelock.oasis.R;
import com.umeng.analytics.MobclickAgent;

public class InboxMsgDetailFragment extends InboxMsgBaseFragment<InboxMsgDetailView, InboxMsgDetailPresenter>
        implements InboxMsgDetailView, PushMsgView, InboxMsgOperationsView {

    public static final String PAGE_TAG = InboxMsgDetailFragment.class.getSimpleName();

    /***********************参数***********************/
    public static final String EXTRA_InboxMsgBean = "EXTRA_InboxMsgBean";

    /***********************控件***********************/
    TextView mContentTv;
    TextView mAddTimeTv;
    Button mCheckDetailBtn;

    /***********************变量***********************/
    private PushMsgPresenter mPushMsgPresenter;
    private InboxMsgOperationPresenter mInboxMsgOperationPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public InboxMsgDetailPresenter createPresenter() {
        // The presenter gets a fixed string rather than anything from the arguments bundle.
        return new InboxMsgDetailPresenter("15150B3A1F7C8F4F");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself; bind then fills the three view fields through the generated
        // ViewBinder.
        View v = inflater.inflate(R.layout.inbox_msg_fragment_detail, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs at attach, before any view exists, so only argument work belongs in this path.
        dataAction();
    }

    void dataAction() {
        initArgs();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() already returns the view from onCreateView here, so the fields can be bound
        // and filled before the presenters start.
        uiAction();
        // 标记已经阅读
        InboxMsgBean inboxMsgBean = (InboxMsgBean) getArguments().getSerializable(EXTRA_InboxMsgBean);
        // The class id is stored as text and must parse as an int, e.g. "3" becomes 3; a
        // non-numeric value throws NumberFormatException. The arguments must hold the bean, which
        // Builder.create guarantees.
        int classid = Integer.parseInt(inboxMsgBean.getClassID());
        mPushMsgPresenter = new PushMsgPresenter(new PushMsgBean(classid, inboxMsgBean.getMsgID(), inboxMsgBean.getContent()));
        mPushMsgPresenter.attachView(this);

        mInboxMsgOperationPresenter = new InboxMsgOperationPresenter();
        mInboxMsgOperationPresenter.attachView(this);
        // The message is marked read each time the view is created, not when the button is
        // pressed.
        mInboxMsgOperationPresenter.markReadInboxMsg(inboxMsgBean.getInboxMsgId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Both presenters exist only after onViewCreated, so this relies on that callback having
        // run for this view.
        mPushMsgPresenter.detachView(false);
        mInboxMsgOperationPresenter.detachView(false);
    }


    void uiAction() {
        findViews(getView());
        initUI();
    }

    /**
     * find Views
     */
    private void findViews(View v) {
        ButterKnife.bind(this, v);
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        initViews();
        setOnInteractListener();
    }

    /************ 初始化 ************/
    private void initArgs() {

    }

    /**
     * 初始化控件
     */
    private void initViews() {

        // The title string comes from the inbox module's resource class, not from the app's R
        // imported above.
        mToolBarManager.setTitle(getString(com.welbelia.fun.inboxMsg.R.string.inbox_msg_detail_title));
        InboxMsgBean inboxMsgBean = (InboxMsgBean) getArguments().getSerializable(EXTRA_InboxMsgBean);
        mContentTv.setText(inboxMsgBean.getContent());
        // The add time is formatted with the pattern yyyy/MM/dd: a four-digit year, then a
        // two-digit month and day, joined by slashes.
        mAddTimeTv.setText(inboxMsgBean.getAddTime().toString("yyyy/MM/dd"));

    }

    /**
     * 设置触发方法
     */
    private void setOnInteractListener() {

        mCheckDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read from the arguments at click time, so the handler sees what the
                // Builder stored.
                InboxMsgBean inboxMsgBean = (InboxMsgBean) getArguments().getSerializable(EXTRA_InboxMsgBean);
                // 判断本地跳转还是线上拉取
                if("showLocalDialog".equals(inboxMsgBean.getMsgModuleType()))
                {
                    // Only the module type "showLocalDialog" is handled on the device. The content
                    // is shown in a dialog with an empty title that back and outside taps cannot
                    // cancel, so the confirm button is the only way out.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("").setMessage(inboxMsgBean.getContent())
                            .setCancelable(false)
                            .setPositiveButton(com.welbelia.pay.R.string.util_text_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    showDialog(builder);
                }
                else
                {
                    // Any other module type, including null, goes to the push presenter built in
                    // onViewCreated, which may answer through showAnnounceUi.
                    mPushMsgPresenter.startHandling4InboxMsg();
                }
            }
        });

    }


    /**
     * The Builder carries the bean so that it can itself be passed in a Parcel. writeToParcel and
     * the Parcel constructor write and read that single Serializable in the same order.
     */
    public static class Builder extends InboxMsgFragmentBuilder<InboxMsgDetailFragment> implements Parcelable {

        /**
         * 站内消息
         */
        private InboxMsgBean mInboxMsgBean;

        public Builder(Context context, InboxMsgBean inboxMsgBean) {
            super(context);
            mInboxMsgBean = inboxMsgBean;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(mInboxMsgBean);
        }

        protected Builder(Parcel in) {
            mInboxMsgBean = (InboxMsgBean) in.readSerializable();
        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };

        @Override
        public InboxMsgDetailFragment create() {
            InboxMsgDetailFragment fragment = new InboxMsgDetailFragment();
            Bundle args = new Bundle();
            // Stored under EXTRA_InboxMsgBean, the key that every read in the fragment uses.
            args.putSerializable(EXTRA_InboxMsgBean, mInboxMsgBean);
            fragment.setArguments(args);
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

    }

    @Override
    public void closePage() {
        // Navigates back through the container view held by the base fragment.
        mContainerView.pageBack();
    }

    /**
     * The loading, empty, fail and detail callbacks draw nothing, because the page renders
     * directly from the arguments bundle.
     */
    @Override
    public void showLoadingInboxMsgDetailUi() {
    }

    @Override
    public void showEmptyInboxMsgDetailUi() {
    }

    @Override
    public void showFailInboxMsgDetailUi() {
    }

    @Override
    public void showInboxMsgDetailUi() {
    }

    /**
     * Opens the announcement only for a logged-in user; otherwise it shows a short please-login
     * toast. The id arrives as text and is parsed to a long, e.g. "1024" becomes 1024L, and a
     * non-numeric id throws NumberFormatException. "Push" is passed along as a fixed string.
     */
    @Override
    public void showAnnounceUi(String announceId) {

        // 是否登录
        if (AppConfiguration.getInstance().ifIsLogin())
        {
            // 数据转换
            long AnnounceNum = Long.parseLong(announceId);
            AnnounceActivity.startDetail(getActivity(), "Push", AnnounceNum);
        } else
        {
            Toast.Short(getActivity(), com.welbelia.basic.R.string.login_please_login);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the same page name in onResume and onPause so the analytics
        // library can pair them, and changing one name requires changing the other.
        MobclickAgent.onPageStart("通知详情");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("通知详情");
        MobclickAgent.onPause(getActivity());
    }

}
