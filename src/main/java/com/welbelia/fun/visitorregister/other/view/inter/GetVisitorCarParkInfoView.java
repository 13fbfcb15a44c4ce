/*
 * Callbacks for the GetVisitorCarParkInfo request: success gets the argument with the parsed
 * VisitorCarParkInfoBean, and failure gets only the argument. Because the interface also extends
 * UserBadAuthorityView<UserInterface>, an implementing page must handle bad-authority reactions
 * too.
 */
package com.welbelia.fun.visitorregister.other.view.inter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.fun.visitorregister.other.model.OtherServerInterface;
import com.welbelia.fun.visitorregister.other.model.bean.VisitorCarParkInfoBean;
import com.welbelia.utils.mvp.BaseView;

public interface GetVisitorCarParkInfoView extends BaseView, UserBadAuthorityView<UserInterface> {
    void showGetVisitorCarParkInfoSuccUi(OtherServerInterface.GetVisitorCarParkInfoArg arg, VisitorCarParkInfoBean result);

    void showGetVisitorCarParkInfoFailUi(OtherServerInterface.GetVisitorCarParkInfoArg arg);
}
