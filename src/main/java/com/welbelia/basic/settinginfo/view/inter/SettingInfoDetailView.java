/*
 * View contract for a setting-info detail screen: a presenter puts it in one of four states, which
 * are loading, empty, failed, or shown with the detail argument.
 */
package com.welbelia.basic.settinginfo.view.inter;

import com.welbelia.basic.settinginfo.model.SettingInfoServerInterface;
import com.welbelia.utils.mvp.BaseView;

public interface SettingInfoDetailView extends BaseView {
    void showLoadingSettingInfoDetailUi();

    void showEmptySettingInfoDetailUi();

    void showFailSettingInfoDetailUi();

    void showSettingInfoDetailUi(SettingInfoServerInterface.GetSettingInfoDetailArg arg);
}
