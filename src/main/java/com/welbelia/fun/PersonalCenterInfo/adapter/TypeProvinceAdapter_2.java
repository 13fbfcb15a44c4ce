/*
 * Page-indicator adapter that builds each dot in code rather than from a layout. The selected
 * position is marked through the view's selected state, so the dot drawable can look different for
 * that one dot.
 */
package com.welbelia.fun.PersonalCenterInfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welbelia.fun.PersonalCenterInfo.other.model.bean.FunctionInfoBean;
import com.welbelia.wheelock.oasis.R;

import java.util.List;

/** Page dots of a pager section, one per item; the current page's dot is selected. */
public class TypeProvinceAdapter_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<FunctionInfoBean> mList;
    private int mSelected;

    public TypeProvinceAdapter_2(Context context, List<FunctionInfoBean> list, int selectedPosition) {
        mContext = context;
        mList = list;
        mSelected = selectedPosition;
    }

    /**
     * Rebinds every dot, since both the old and the new selected dot change. For example, moving
     * from 0 to 2 redraws 0 as unselected and 2 as selected.
     */
    public void setItem_position(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.core_carousel_dot);
        View dot = new View(mContext);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // Half a dot of margin on each side leaves one full dot of space between neighbours. A
        // 10px dot spans 20px including its 5px margins.
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        dot.setLayoutParams(params);
        dot.setBackgroundResource(R.drawable.core_carousel_dot);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(dot) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setSelected(position == mSelected);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
