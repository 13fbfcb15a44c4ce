/*
 * RecyclerView adapter for a type 4 section. Each cell is inflated from pushweb_pc_type_item_4 and
 * bound from the FunctionInfoBean at its position. Taps go to the listener together with the
 * dataType given at construction, so one listener can serve several sections.
 */
package com.welbelia.fun.PersonalCenterInfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbelia.fun.PersonalCenterInfo.other.model.bean.FunctionInfoBean;
import com.welbelia.fun.PersonalCenterInfo.other.view.inter.OnPersonalCenterInfoClickListener;
import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.welbelia.wheelock.oasis.R;

import java.util.List;

/** Cells of a type 4 section (four columns): icon and name; a tap reports the section's dataType. */
public class TypeAdapter_4 extends RecyclerView.Adapter<TypeAdapter_4.Holder> {
    private final Context mContext;
    private final List<FunctionInfoBean> mList;
    private final int mDataType;
    private final OnPersonalCenterInfoClickListener mListener;

    public TypeAdapter_4(Context context, List<FunctionInfoBean> list, int dataType, OnPersonalCenterInfoClickListener listener) {
        mContext = context;
        mList = list;
        mDataType = dataType;
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the cell itself. Passing parent
        // still lets the cell's layout params apply.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.pushweb_pc_type_item_4, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // final so the click listener below captures this position's bean. Cells are recycled, so
        // each bind replaces the previous listener.
        final FunctionInfoBean bean = mList.get(position);
        holder.mName.setText(bean.getFunctionName());
        // Sets default_advertisement as the fallback image before the icon URL is loaded.
        new ImageBuilder().setDefaultImageRes(R.drawable.default_advertisement).display(holder.mIcon, bean.getFunctionIconURL());
        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The listener may be null, and then taps do nothing.
                if (mListener != null) {
                    mListener.onItemClick(bean, mDataType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the icon and name views so that binding does not search the cell's view tree each
     * time.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView mIcon;
        final TextView mName;

        Holder(View view) {
            super(view);
            mIcon = view.findViewById(R.id.pushweb_icon);
            mName = view.findViewById(R.id.pushweb_name);
        }
    }
}
