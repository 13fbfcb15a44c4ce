/*
 * The four display states a web URL detail load can report: loading, empty, failed, or the parsed
 * reply.
 */
package com.welbelia.basic.fun.webUrl.view.inter;

import com.welbelia.basic.fun.webUrl.bean.WebUrlBean;
import com.welbelia.utils.mvp.BaseView;

public interface WebUrlFwView extends BaseView {
    void showLoadingWebUrlDetailUi();

    void showEmptyWebUrlDetailUi();

    void showFailWebUrlDetailUi();

    void showWebUrlDetailUi(WebUrlBean webUrlBean);
}
