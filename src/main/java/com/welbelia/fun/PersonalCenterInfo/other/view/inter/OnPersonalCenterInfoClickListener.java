/*
 * Callback for a click on a FunctionInfoBean item, passed together with an int data type.
 */
package com.welbelia.fun.PersonalCenterInfo.other.view.inter;

import com.welbelia.fun.PersonalCenterInfo.other.model.bean.FunctionInfoBean;

public interface OnPersonalCenterInfoClickListener {
    /**
     * 服务卡卡片点击事件
     *
     */
    void onItemClick(FunctionInfoBean bean, int dataType);

}
