/*
 * Fills the grid of a type 1 module. Each cell shows a function's quantity and name, plus a coin
 * icon toggled by the function's name. A tap forwards that function's bean together with the
 * module's data type to the click listener passed in by the parent adapter.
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
import com.welbelia.utils.resource.SysRes;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.welbelia.wheelock.oasis.R;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter_1 extends RecyclerView.Adapter<TypeAdapter_1.RecyclerHolder> {

    private List<FunctionInfoBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * The parent module's data type, reported back with every click so the listener can tell
     * modules apart.
     */
    private int DataType;
    private OnPersonalCenterInfoClickListener onItemClickListener;

    public TypeAdapter_1(Context context, List<FunctionInfoBean> list, int DataType, OnPersonalCenterInfoClickListener onItemClickListener) {
        this.mContext = context;
        // Holds the caller's list directly; the parent adapter passes the bean's own function
        // list.
        this.list = list;
        this.DataType = DataType;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_center_type_item_1, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, final int position) {
        holder.tvQuantity.setText(list.get(position).getQuantity());
        String functionName = list.get(position).getFunctionName();
        holder.tvFunctionName.setText(functionName);
        // Toggles the coin icon on an exact, case-sensitive match of the name with "CIC Coin".
        SysRes.setVisibleOrGone(holder.ivCicMoney, functionName.equals("CIC Coin"));

        if (position == 0) {
            holder.viewLeft.setVisibility(View.GONE);
        } else {
            holder.viewLeft.setVisibility(View.GONE);
        }
        if (position == list.size() - 1) {
            holder.viewRight.setVisibility(View.GONE);
        } else {
            holder.viewRight.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The listener is called without a null check, so one must be set on the parent
                // adapter before any cell is tapped.
                onItemClickListener.onItemClick(list.get(position), DataType);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Holds the cell's two text views, its left and right side views, and the coin icon.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView tvQuantity, tvFunctionName;
        View viewLeft, viewRight;
        ImageView ivCicMoney;

        private RecyclerHolder(View view) {
            super(view);
            tvQuantity = view.findViewById(R.id.tvQuantity);
            tvFunctionName = view.findViewById(R.id.tvFunctionName);
            viewLeft = view.findViewById(R.id.viewLeft);
            viewRight = view.findViewById(R.id.viewRight);
            ivCicMoney = view.findViewById(R.id.ivCicMoney);
        }
    }
}
