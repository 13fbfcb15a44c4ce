/*
 * Callbacks of GetBicycleBerthPeriodPresenter: success receives the request argument with the
 * parsed ResultBean, and failure receives only the argument, after which bad-authority handling
 * may follow.
 */
package com.welbelia.fun.other.view.inter;

import com.welbelia.fun.other.model.OtherServerInterface;
import com.welbelia.fun.other.model.bean.ResultBean;
import com.welbelia.utils.mvp.BaseView;

public interface GetBicycleBerthPeriodView extends BaseView {
    void showGetBicycleBerthPeriodSuccUi(OtherServerInterface.GetBicycleBerthPeriodArg arg, ResultBean result);

    void showGetBicycleBerthPeriodFailUi(OtherServerInterface.GetBicycleBerthPeriodArg arg);
}
