package com.welbelia.fun.PersonalCenterInfo.adapter;

import android.content.Context;

import com.welbelia.fun.PersonalCenterInfo.other.model.bean.FunctionInfoBean;
import com.welbelia.fun.PersonalCenterInfo.other.view.inter.OnPersonalCenterInfoClickListener;

import java.util.List;

/** Pages of a type 3 section: the same image pages as the type 2 banner. */
public class TypeAdapter_3 extends TypeAdapter_2 {

    public TypeAdapter_3(Context context, List<FunctionInfoBean> list, int dataType, OnPersonalCenterInfoClickListener listener) {
        super(context, list, dataType, listener);
    }
}
