/*
 * Supplies the pages for a type 2 module's ViewPager. Each page inflates a fresh view and gives
 * its image the same width-based height as the pager. It loads the function's icon URL with
 * rounded corners and a default drawable, and forwards taps with the module's data type. Pages are
 * added to the container when created and removed when destroyed, and each returned view serves as
 * its own page key.
 */
package com.welbelia.fun.PersonalCenterInfo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welbelia.fun.PersonalCenterInfo.other.model.bean.FunctionInfoBean;
import com.welbelia.fun.PersonalCenterInfo.other.view.inter.OnPersonalCenterInfoClickListener;
import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.view.OnDebouncedClickListener;
import com.welbelia.wheelock.oasis.R;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter_2 extends PagerAdapter {
    private List<FunctionInfoBean> list = new ArrayList<>();
    private Context mContext;
    private int DataType;
    private OnPersonalCenterInfoClickListener onItemClickListener;

    public TypeAdapter_2(Context mContext, List<FunctionInfoBean> list,int DataType, OnPersonalCenterInfoClickListener onItemClickListener) {
        this.mContext = mContext;
        this.list = list;
        this.DataType = DataType;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return (list == null) ? 0 : list.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent because it is added to the container by hand below.
        View view = View.inflate(mContext, R.layout.personal_center_type_item_2, null);

        ImageView mURLType = view.findViewById(R.id.mURLType);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mURLType.getLayoutParams();
        // 高度按屏幕宽度（减去左右边距）以 680:266 的比例计算
        linearParams.height = (dm.widthPixels - mContext.getResources().getDimensionPixelSize(com.welbelia.pay.R.dimen.dp_40)) * 266 / 680;
        mURLType.setLayoutParams(linearParams);

        // The same default drawable covers loading, failure and an empty URL, so each of these
        // cases shows that drawable.
        new ImageBuilder()
                .setImageResOnLoading(R.drawable.default_advertisement)
                .setImageResOnFail(R.drawable.default_advertisement)
                .setImageResForEmptyUri(R.drawable.default_advertisement)
                .setCornerRadiusPixels(mContext.getResources().getDimensionPixelSize(com.welbelia.pay.R.dimen.dp_12))
                .display(
                        mURLType,
                        list.get(position).getFunctionIconURL());

        // 点击事件
        view.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Unlike TypeAdapter_1, this checks for a missing listener and ignores the tap
                // when there is none.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(list.get(position), DataType);
            }
        });
        container.addView(view);
        // Returning the view itself as the page key is what lets isViewFromObject compare by
        // identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
