package com.welbelia.hkUtils.setting.presenter;

import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.utils.mvp.BaseView;

/** Setting-info presenter of the base pages; they attach it but never ask it to load. */
public class GetSettingInfoPresenter<V extends BaseView> extends BasePresenter<V> {
}
