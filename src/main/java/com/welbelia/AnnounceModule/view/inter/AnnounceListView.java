package com.welbelia.AnnounceModule.view.inter;

import com.welbelia.AnnounceModule.model.bean.AnnounceBean;
import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.utils.mvp.BaseView;

import java.util.List;

/** A list of notice types or of the notices of one type. */
public interface AnnounceListView extends BaseView, UserBadAuthorityView<UserInterface> {
    void showAnnounceListUi(List<AnnounceBean> list);

    void showFailAnnounceListUi();
}
