/*
 * Lists the user's inbox messages and opens a message's detail page as a fragment on the back
 * stack. The presenter loads the list and answers through showInboxMsgListUi or
 * showFailInboxMsgListUi. A clicked row picks its message from mList by position. When the back
 * stack empties again, the title is reset and the list is reloaded. pageBack pops one page, or
 * finishes the activity when none is stacked.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.inboxMsg.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.basic.pub.view.base.PubToolBarManager;
import com.welbelia.fun.inboxMsg.model.bean.InboxMsgBean;
import com.welbelia.fun.inboxMsg.presenter.InboxMsgListPresenter;
import com.welbelia.fun.inboxMsg.view.inter.InboxMsgListView;
import com.welbelia.hongkong.wheelock.savannah.fun.inboxMsg.view.page.InboxMsgDetailFragment;
import com.welbelia.utils.resource.SysRes;
import com.welbelia.wheelock.oasis.R;

import java.util.ArrayList;
import java.util.List;

/** The inbox: the user's messages; a message opens its detail page in the container above the list. */
public class InboxMsgActivity extends AppBaseActivity implements InboxMsgListView {
    public static final int mContainerResID = R.id.containerFl_inbox_activity_list;

    private PubToolBarManager mToolBarManager;
    private ListView mListView;
    private TextView mEmptyTv;
    private InboxMsgListPresenter mPresenter;
    /**
     * Starts empty and is replaced by each loaded list.
     */
    private List<InboxMsgBean> mList = new ArrayList<>();

    public static void start(Context context) {
        launch(context, new Intent(context, InboxMsgActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inbox_activity_list);
        mToolBarManager = new PubToolBarManager(this, (Toolbar) findViewById(R.id.toolbar_inbox_activity_list));
        mToolBarManager.init();
        mToolBarManager.setTitle(getString(R.string.inbox_title));
        mEmptyTv = (TextView) findViewById(R.id.emptyTv_inbox_activity_list);
        mListView = (ListView) findViewById(R.id.listLv_inbox_activity_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly; this holds because the adapter rows are built
                // from the same list in the same order.
                new InboxMsgDetailFragment.Builder(InboxMsgActivity.this, mList.get(position)).display();
            }
        });
        // back on the list: its title, and the read marks the detail pages have set
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A count of zero means the list is on top again; pushes and pops among the detail
                // pages themselves are ignored.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    mToolBarManager.setTitle(getString(R.string.inbox_title));
                    mPresenter.updateInboxMsgList();
                }
            }
        });
        mPresenter = new InboxMsgListPresenter();
        mPresenter.attachView(this);
        // This is the first load; later loads come from the back-stack listener.
        mPresenter.updateInboxMsgList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView(false);
    }

    /**
     * Exposes the shared toolbar; any title set through it is replaced by the inbox title once the
     * back stack empties.
     */
    public PubToolBarManager getToolBarManager() {
        return mToolBarManager;
    }

    /** Closes the page on top, or the inbox when the list is on top. */
    public void pageBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void showInboxMsgListUi(List<InboxMsgBean> list) {
        mList = list;
        List<String> rows = new ArrayList<>();
        for (InboxMsgBean bean : list) {
            // Each row is the unread label and a space when the message is unread, then the
            // content, a newline, and the add time as year/month/day; a read message gets no
            // prefix.
            rows.add((bean.isRead() ? "" : getString(R.string.inbox_unread) + " ") + bean.getContent() + "\n" + bean.getAddTime().toString("yyyy/MM/dd"));
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The text is set again because a failure may have left the failure message in it; it is
        // shown only for an empty list.
        mEmptyTv.setText(R.string.inbox_list_empty);
        SysRes.setVisibleOrGone(mEmptyTv, list.isEmpty());
    }

    @Override
    public void showFailInboxMsgListUi() {
        // The adapter and mList are left as they were, so earlier rows stay clickable under the
        // message.
        mEmptyTv.setText(R.string.inbox_list_failed);
        SysRes.setVisibleOrGone(mEmptyTv, true);
    }
}
