/*
 * Page fragment for editing an inbox message, created by the nested Builder with a message id that
 * reaches the presenter through the arguments bundle. createPresenter reads that id, and
 * onViewCreated binds the views, sets the toolbar title and then asks the presenter to update the
 * editor. The view callbacks and closePage have empty bodies, so presenter results change nothing
 * on screen and the page does not close itself.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.inboxMsg.view.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welbelia.fun.inboxMsg.model.InboxMsgServerInterface;
import com.welbelia.fun.inboxMsg.presenter.InboxMsgEditorPresenter;
import com.welbelia.fun.inboxMsg.view.base.InboxMsgBaseFragment;
import com.welbelia.fun.inboxMsg.view.base.InboxMsgFragmentBuilder;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgEditorView;
import com.welbelia.wheelock.oasis.R;

public class InboxMsgEditorFragment extends InboxMsgBaseFragment<InboxMsgEditorView, InboxMsgEditorPresenter>
        implements InboxMsgEditorView {

    public static final String PAGE_TAG = InboxMsgEditorFragment.class.getSimpleName();

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are not bound here; findViews binds them once onViewCreated runs.
        View v = inflater.inflate(R.layout.inbox_msg_item_list, container, false);
        return v;
    }

    @SuppressWarnings("unchecked")
    @Override
    public InboxMsgEditorPresenter createPresenter() {
        // The arguments must already be set, which Builder.create does. The id is null for a
        // builder from newAdditionInstance.
        String inboxMsgId = getArguments().getString(Builder.ARG_InboxMsgId);
        return new InboxMsgEditorPresenter(inboxMsgId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dataAction();
    }

    void dataAction() {
        initArgs();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uiAction();
    }

    void uiAction() {
        findViews(getView());
        initUI();
        // Called last, after binding and the toolbar title, so any callback it triggers finds the
        // views ready.
        presenter.updateInboxMsgEditor();
    }

    /** find Views */
    private void findViews(View v){
        ButterKnife.bind(this,v);
    }

    /** 初始化UI */
    private void initUI(){
        initViews();
        setOnInteractListener();
    }

    /************ 初始化 ************/
    private void initArgs() {

    }

    /** 初始化控件 */
    private void initViews(){

        mToolBarManager.setTitle("Test");

    }

    /** 设置触发方法 */
    private void setOnInteractListener() {

    }

    @Override
    public void showInboxMsgAdditionUi() {

    }

    @Override
    public void showInboxMsgModificationUi(InboxMsgServerInterface.UploadInboxMsgArg uploadInboxMsgArg) {

    }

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

    public static class Builder extends InboxMsgFragmentBuilder<InboxMsgEditorFragment> implements Parcelable {

        /**
         * The key shared by create and createPresenter.
         */
        public static final String ARG_InboxMsgId = "ARG_InboxMsgId";

        /** InboxMsgId */
        private String mInboxMsgId;

        public static Builder newAdditionInstance() {
            // With one argument, new Builder(null) resolves to the Parcel constructor, which
            // assigns nothing. mInboxMsgId therefore stays null, and no context reaches the base
            // builder.
            return new Builder(null);
        }

        public Builder(Context context, String inboxMsgId) {
            super(context);
            mInboxMsgId = inboxMsgId;
        }

        /**
         * Nothing is written or read, so a builder restored from a parcel has a null id.
         */
        protected Builder(Parcel in) {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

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
        public InboxMsgEditorFragment create() {
            InboxMsgEditorFragment fragment = new InboxMsgEditorFragment();
            Bundle args = new Bundle();
            // This may store null, which getString then returns as null to createPresenter.
            args.putString(ARG_InboxMsgId, mInboxMsgId);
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

    }
}
