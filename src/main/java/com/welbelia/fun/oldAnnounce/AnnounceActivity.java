/*
 * One screen serves two modes, chosen by whether the intent carries EXTRA_AnnounceType: without it
 * the presenter loads the notice types, and with it the notices of that type. Tapping a type opens
 * this activity again in item mode, while tapping a notice goes to AnnounceDetailActivity. The
 * presenter is attached in onCreate and detached in onDestroy. It pushes its results into
 * showAnnounceListUi, which keeps the beans so that taps can index them.
 */
package com.welbelia.fun.oldAnnounce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welbelia.AnnounceModule.model.bean.AnnounceBean;
import com.welbelia.AnnounceModule.presenter.AnnounceListPresenter;
import com.welbelia.AnnounceModule.view.inter.AnnounceListView;
import com.welbelia.basic.pub.view.base.AppBaseActivity;
import com.welbelia.fun.oldAnnounce.view.base.AnnounceToolBarManager;
import com.welbelia.fun.universalAnnounce.UniversalAnnounceModule;
import com.welbelia.utils.resource.SysRes;

import java.util.ArrayList;
import java.util.List;

/** The notice types, or the notices of one type (0: all); a notice opens AnnounceDetailActivity. */
public class AnnounceActivity extends AppBaseActivity implements AnnounceListView {
    /**
     * The presence of this extra, not its value, switches the screen to item mode.
     */
    private static final String EXTRA_AnnounceType = "EXTRA_AnnounceType";
    private static final String EXTRA_AnnounceTypeName = "EXTRA_AnnounceTypeName";

    private ListView mListView;
    private TextView mEmptyTv;
    private AnnounceListPresenter mPresenter;
    /**
     * Indexed by the tapped row's position, so it must stay in step with the adapter's rows; each
     * load replaces it.
     */
    private List<AnnounceBean> mList = new ArrayList<>();

    /** With two stages configured, the notices of all types. */
    public static void startClassList(Context context) {
        Intent intent = new Intent(context, AnnounceActivity.class);
        // With two stages the type list is skipped, because the 0L extra puts the new activity
        // straight into item mode for type 0.
        if (UniversalAnnounceModule.getInstance().getConfigurator().isTwoStage()) {
            intent.putExtra(EXTRA_AnnounceType, 0L);
        }
        launch(context, intent);
    }

    public static void startClassItemList(Context context, String announceTypeName, long announceType) {
        launch(context, new Intent(context, AnnounceActivity.class).putExtra(EXTRA_AnnounceType, announceType)
                .putExtra(EXTRA_AnnounceTypeName, announceTypeName));
    }

    public static void startDetail(Context context, String actionSource, long announceId) {
        // Uses 1 as the default type.
        startDetail(context, actionSource, announceId, 1);
    }

    public static void startDetail(Context context, String actionSource, long announceId, int type) {
        AnnounceDetailActivity.start(context, actionSource, announceId, type);
    }

    /**
     * The mode is read from the intent each time rather than stored.
     */
    private boolean isClassList() {
        return !getIntent().hasExtra(EXTRA_AnnounceType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inbox_activity_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_inbox_activity_list);
        AnnounceToolBarManager toolBarManager = new AnnounceToolBarManager(this, toolbar);
        toolBarManager.init();
        String typeName = getIntent().getStringExtra(EXTRA_AnnounceTypeName);
        // Item mode opened from a type row shows that type's name. The two-stage entry passes no
        // name, so it falls back to announce_title, as the type list does.
        toolBarManager.setTitle(typeName != null ? typeName : getString(R.string.announce_title));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyTv = (TextView) findViewById(R.id.emptyTv_inbox_activity_list);
        mListView = (ListView) findViewById(R.id.listLv_inbox_activity_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList, which holds the beans behind the rows in the same
                // order.
                AnnounceBean bean = mList.get(position);
                if (isClassList()) {
                    startClassItemList(AnnounceActivity.this, bean.getAnnounceTypeName(), bean.getAnnounceType());
                } else {
                    // Opens the detail with action source "AnnounceList" and the default type 1.
                    startDetail(AnnounceActivity.this, "AnnounceList", bean.getNoticeId());
                }
            }
        });
        mPresenter = new AnnounceListPresenter();
        mPresenter.attachView(this);
        if (isClassList()) {
            mPresenter.updateAnnounceClassList();
        } else {
            // The default 0 is never used here, because item mode means the extra is present.
            mPresenter.updateAnnounceItemList(getIntent().getLongExtra(EXTRA_AnnounceType, 0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView(false);
    }

    @Override
    public void showAnnounceListUi(List<AnnounceBean> list) {
        // Kept for the click handler.
        mList = list;
        List<String> rows = new ArrayList<>();
        for (AnnounceBean bean : list) {
            // The ternary picks the whole row: the type name in type mode, or title plus add time
            // on two lines in item mode, since + binds tighter than ?:.
            rows.add(isClassList() ? bean.getAnnounceTypeName() : bean.getTitle() + "\n" + bean.getAddTime());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The text is reset to the empty message on every load, because an earlier failure may
        // have set the failed message; it stays hidden unless the list is empty.
        mEmptyTv.setText(R.string.inbox_list_empty);
        SysRes.setVisibleOrGone(mEmptyTv, list.isEmpty());
    }

    @Override
    public void showFailAnnounceListUi() {
        // The previous adapter and its rows are left in place.
        mEmptyTv.setText(R.string.inbox_list_failed);
        SysRes.setVisibleOrGone(mEmptyTv, true);
    }
}
