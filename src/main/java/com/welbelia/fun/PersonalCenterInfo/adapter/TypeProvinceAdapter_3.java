package com.welbelia.fun.PersonalCenterInfo.adapter;

import android.content.Context;

import com.welbelia.fun.PersonalCenterInfo.other.model.bean.FunctionInfoBean;

import java.util.List;

/** Page dots of a type 3 section, as for type 2. */
public class TypeProvinceAdapter_3 extends TypeProvinceAdapter_2 {

    public TypeProvinceAdapter_3(Context context, List<FunctionInfoBean> list, int selectedPosition) {
        super(context, list, selectedPosition);
    }
}
