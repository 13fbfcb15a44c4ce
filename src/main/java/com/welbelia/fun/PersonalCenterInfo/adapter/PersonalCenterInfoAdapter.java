/*
 * Renders a vertical list of modules, each described by a FunctionTypeBean whose data type picks
 * one of four row layouts. Every row shows an optional section title and then hands the bean's
 * function list to a nested child adapter: a grid for types 1 and 4, or a ViewPager of pages plus
 * a horizontal indicator strip for types 2 and 3. The click listener set on this adapter is passed
 * into the child adapters along with the module's data type, so taps on function items reach one
 * listener that can tell which module they came from. setLists replaces the backing list and
 * rebinds every row.
 */
package com.welbelia.fun.PersonalCenterInfo.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbelia.fun.PersonalCenterInfo.other.model.bean.FunctionTypeBean;
import com.welbelia.fun.PersonalCenterInfo.other.view.inter.OnPersonalCenterInfoClickListener;
import com.welbelia.wheelock.oasis.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list so the count is zero before setLists; setLists may later store null,
     * which getItemCount treats as empty.
     */
    private List<FunctionTypeBean> lists = new ArrayList<>();
    private Context context;
    /**
     * Passed to every child adapter built in onBindViewHolder; set it before rows are bound, since
     * each child keeps the listener that was held at bind time.
     */
    private OnPersonalCenterInfoClickListener onItemClickListener;


    public PersonalCenterInfoAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnPersonalCenterInfoClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it reach the screen
     * only after another notify.
     */
    public void setLists(List<FunctionTypeBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Maps the data type from getItemViewType to a layout; any value other than 2, 3 or 4,
        // such as 0 or 7, falls back to the type 1 layout and holder.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.personal_center_item_1, parent, false);
                return new Type1Holder(view);
            case 2:
                view = inflater.inflate(R.layout.personal_center_item_2, parent, false);
                return new Type2Holder(view);
            case 3:
                view = inflater.inflate(R.layout.personal_center_item_3, parent, false);
                return new Type3Holder(view);
            case 4:
                view = inflater.inflate(R.layout.personal_center_item_4, parent, false);
                return new Type4Holder(view);
            default:
                view = inflater.inflate(R.layout.personal_center_item_1, parent, false);
                return new Type1Holder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Type1Holder) {
            final Type1Holder type1Holder = (Type1Holder) holder;
            // An empty or null title hides both the title text and its companion view; the same
            // rule repeats for every row type.
            if (!TextUtils.isEmpty(lists.get(position).getFunctionTypeName())) {
                type1Holder.mFunctionTypeName.setText(lists.get(position).getFunctionTypeName());
                type1Holder.mFunctionTypeName.setVisibility(View.VISIBLE);
                type1Holder.mFunctionTypeNameView.setVisibility(View.VISIBLE);
            } else {
                type1Holder.mFunctionTypeName.setVisibility(View.GONE);
                type1Holder.mFunctionTypeNameView.setVisibility(View.GONE);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The span count equals the number of functions, so all of them share one row in equal
            // columns, e.g. three functions give three columns; the function list must therefore
            // hold at least one entry.
            type1Holder.mRecyclerView.setLayoutManager(new GridLayoutManager(context, lists.get(position).getFunctionInfoList().size()));
            type1Holder.mRecyclerView.setNestedScrollingEnabled(false);
            // A fresh child adapter is built on every bind and carries this module's data type, so
            // clicks report which module they came from.
            type1Holder.mRecyclerView.setAdapter(new TypeAdapter_1(context, lists.get(position).getFunctionInfoList(), lists.get(position).getDataType(), onItemClickListener));
        } else if (holder instanceof Type2Holder) {
            final Type2Holder type2Holder = (Type2Holder) holder;
            if (!TextUtils.isEmpty(lists.get(position).getFunctionTypeName())) {
                type2Holder.mFunctionTypeName.setText(lists.get(position).getFunctionTypeName());
                type2Holder.mFunctionTypeName.setVisibility(View.VISIBLE);
                type2Holder.mFunctionTypeNameView.setVisibility(View.VISIBLE);
            } else {
                type2Holder.mFunctionTypeName.setVisibility(View.GONE);
                type2Holder.mFunctionTypeNameView.setVisibility(View.GONE);
            }

            type2Holder.mViewPager.setAdapter(new TypeAdapter_2(context, lists.get(position).getFunctionInfoList(), lists.get(position).getDataType(), onItemClickListener));

            // Stores the page count on the pager as its tag.
            type2Holder.mViewPager.setTag(lists.get(position).getFunctionInfoList().size());
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) type2Holder.mViewPager.getLayoutParams();
            // 高度按屏幕宽度（减去左右边距）以 680:266 的比例计算
            relativeParams.height = (dm.widthPixels - context.getResources().getDimensionPixelSize(com.welbelia.pay.R.dimen.dp_40)) * 266 / 680;
            type2Holder.mViewPager.setLayoutParams(relativeParams);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            type2Holder.mRecyclerView.setLayoutManager(layoutManager);
            type2Holder.mRecyclerView.setNestedScrollingEnabled(false);
            // The indicator adapter gets the same function list and 0 as its third argument, and
            // later receives the pager's current item through setItem_position.
            final TypeProvinceAdapter_2 provinceAdapter2 = new TypeProvinceAdapter_2(context, lists.get(position).getFunctionInfoList(), 0);
            type2Holder.mRecyclerView.setAdapter(provinceAdapter2);

            // With one function there is nothing to page through, so the strip is hidden;
            // INVISIBLE rather than GONE keeps its space, so the row height stays the same.
            if (lists.get(position).getFunctionInfoList().size() > 1) {
                type2Holder.mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                type2Holder.mRecyclerView.setVisibility(View.INVISIBLE);
            }

            // Holders are recycled across rows, so listeners from an earlier bind, tied to an
            // older indicator adapter, are removed before the new one is added; otherwise each
            // rebind would stack another listener.
            type2Holder.mViewPager.clearOnPageChangeListeners();
            type2Holder.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Runs on every scroll state change, including drag start, settling and idle,
                    // and syncs the indicator with the current page, so it ends on the settled
                    // page when scrolling stops.
                    provinceAdapter2.setItem_position(type2Holder.mViewPager.getCurrentItem());
                }
            });
        } else if (holder instanceof Type3Holder) {
            final Type3Holder type3Holder = (Type3Holder) holder;
            if (!TextUtils.isEmpty(lists.get(position).getFunctionTypeName())) {
                type3Holder.mFunctionTypeName.setText(lists.get(position).getFunctionTypeName());
                type3Holder.mFunctionTypeName.setVisibility(View.VISIBLE);
                type3Holder.mFunctionTypeNameView.setVisibility(View.VISIBLE);
            } else {
                type3Holder.mFunctionTypeName.setVisibility(View.GONE);
                type3Holder.mFunctionTypeNameView.setVisibility(View.GONE);
            }

            // Same pager-plus-indicator setup as type 2, but with no page-count tag, no pager
            // resizing and no hiding of the indicator for a single page.
            type3Holder.mViewPager.setAdapter(new TypeAdapter_3(context, lists.get(position).getFunctionInfoList(), lists.get(position).getDataType(), onItemClickListener));


            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            type3Holder.mRecyclerView.setLayoutManager(layoutManager);
            type3Holder.mRecyclerView.setNestedScrollingEnabled(false);
            final TypeProvinceAdapter_3 provinceAdapter3 = new TypeProvinceAdapter_3(context, lists.get(position).getFunctionInfoList(), 0);
            type3Holder.mRecyclerView.setAdapter(provinceAdapter3);

            // As for type 2, this clears listeners left from an earlier bind of this recycled
            // holder.
            type3Holder.mViewPager.clearOnPageChangeListeners();
            type3Holder.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    provinceAdapter3.setItem_position(type3Holder.mViewPager.getCurrentItem());
                }
            });

        } else if (holder instanceof Type4Holder) {
            final Type4Holder type4Holder = (Type4Holder) holder;
            if (!TextUtils.isEmpty(lists.get(position).getFunctionTypeName())) {
                type4Holder.mFunctionTypeName.setText(lists.get(position).getFunctionTypeName());
                type4Holder.mFunctionTypeName.setVisibility(View.VISIBLE);
                type4Holder.mFunctionTypeNameView.setVisibility(View.VISIBLE);
            } else {
                type4Holder.mFunctionTypeName.setVisibility(View.GONE);
                type4Holder.mFunctionTypeNameView.setVisibility(View.GONE);
            }

            // Type 4 always uses four columns, so functions wrap onto further rows; for example,
            // six functions fill one row of four and a second row of two.
            type4Holder.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            type4Holder.mRecyclerView.setNestedScrollingEnabled(false);
            type4Holder.mRecyclerView.setAdapter(new TypeAdapter_4(context, lists.get(position).getFunctionInfoList(), lists.get(position).getDataType(), onItemClickListener));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The bean's data type is used as the view type, so onCreateViewHolder receives it
        // directly.
        return lists.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so no row is bound without data.
        return (lists == null || lists.size() == 0) ? 0 : lists.size();
    }

    /**
     * Holder for the grid module: an optional title plus the nested RecyclerView.
     */
    public class Type1Holder extends RecyclerView.ViewHolder {
        TextView mFunctionTypeName;//type名，允许为空
        View mFunctionTypeNameView;
        RecyclerView mRecyclerView;//模块最底部RecyclerView，必传

        Type1Holder(View itemView) {
            super(itemView);
            mFunctionTypeName = (TextView) itemView.findViewById(R.id.mFunctionTypeName);
            mFunctionTypeNameView = (View) itemView.findViewById(R.id.mFunctionTypeNameView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
        }
    }

    /**
     * Holder for the paged module of type 2; its fields are public, unlike those of the other
     * holders.
     */
    public class Type2Holder extends RecyclerView.ViewHolder {
        public TextView mFunctionTypeName;//type名，允许为空
        public View mFunctionTypeNameView;
        public ViewPager mViewPager;//ViewPager，必传
        public RecyclerView mRecyclerView;//模块最底部RecyclerView，必传

        Type2Holder(View itemView) {
            super(itemView);
            mFunctionTypeName = (TextView) itemView.findViewById(R.id.mFunctionTypeName);
            mFunctionTypeNameView = (View) itemView.findViewById(R.id.mFunctionTypeNameView);
            mViewPager = (ViewPager) itemView.findViewById(R.id.mViewPager);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
        }
    }

    public class Type3Holder extends RecyclerView.ViewHolder {
        TextView mFunctionTypeName;//type名，允许为空
        View mFunctionTypeNameView;
        ViewPager mViewPager;//ViewPager，必传
        RecyclerView mRecyclerView;//模块最底部RecyclerView，必传

        Type3Holder(View itemView) {
            super(itemView);
            mFunctionTypeName = (TextView) itemView.findViewById(R.id.mFunctionTypeName);
            mFunctionTypeNameView = (View) itemView.findViewById(R.id.mFunctionTypeNameView);
            mViewPager = (ViewPager) itemView.findViewById(R.id.mViewPager);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
        }
    }

    public class Type4Holder extends RecyclerView.ViewHolder {
        TextView mFunctionTypeName;//type名，允许为空
        View mFunctionTypeNameView;
        RecyclerView mRecyclerView;//模块最底部RecyclerView，必传

        Type4Holder(View itemView) {
            super(itemView);
            mFunctionTypeName = (TextView) itemView.findViewById(R.id.mFunctionTypeName);
            mFunctionTypeNameView = (View) itemView.findViewById(R.id.mFunctionTypeNameView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
        }
    }
}
