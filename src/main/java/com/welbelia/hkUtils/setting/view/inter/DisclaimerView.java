/*
 * A view that shows the loaded disclaimer's title and HTML content.
 */
package com.welbelia.hkUtils.setting.view.inter;

import com.welbelia.utils.mvp.BaseView;

public interface DisclaimerView extends BaseView {
    /** content is HTML. */
    void showDisclaimerUi(String title, String content);
}
