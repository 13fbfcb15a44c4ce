/*
 * What the home page shows of the setting info request: the parsed reply, or a failure.
 */
package com.welbelia.basic.setting.view.inter;

import com.welbelia.basic.setting.modle.bean.SettingInfo;
import com.welbelia.utils.mvp.BaseView;

public interface UserSettingInfoView<U> extends BaseView {
    void showSettingUiAction(SettingInfo settingInfo);

    void showFailSettingUiAction();
}
