/*
 * A RecyclerView adapter that draws each MerchantPayWayBean as a padded, full-width TextView
 * showing its pay-way name, with at most one row highlighted. A tap stores the holder's current
 * position as the selection, redraws the list and then notifies the listener. setData replaces the
 * list and clears the selection.
 */
package com.welbelia.fun.PayView.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbelia.fun.PayView.R;
import com.welbelia.fun.PayView.other.model.bean.MerchantPayWayBean;

import java.util.ArrayList;
import java.util.List;

/** One row per pay way; a tap selects the row and reports its position. */
public class PayAdapter extends RecyclerView.Adapter<PayAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private List<MerchantPayWayBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means nothing is selected; it matches no position, so every row binds as transparent.
     */
    private int mSelected = -1;

    public PayAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<MerchantPayWayBean> data) {
        // The given list is kept as is, not copied.
        mData = data;
        mSelected = -1;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(mContext);
        // The padding is three times the dp_5 dimension, in pixels, on all four sides.
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5) * 3;
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.mNameTv.setText(mData.get(position).getPayWayName());
        // The background is set on every bind, so a recycled row doesn't keep an old highlight.
        holder.mNameTv.setBackgroundResource(position == mSelected ? R.color.pay_way_selected : android.R.color.transparent);
        holder.mNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the holder's current position, whereas the bound
                // position can be out of date after later changes.
                mSelected = holder.getAdapterPosition();
                // Refreshes every row so the previously selected one loses its highlight.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, mSelected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView mNameTv;

        Holder(TextView itemView) {
            super(itemView);
            mNameTv = itemView;
        }
    }
}
