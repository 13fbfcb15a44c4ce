package com.welbelia.basic.fun.webUrl.presenter;

import com.welbelia.basic.fun.webUrl.view.inter.WebUrlFwView;
import com.welbelia.utils.mvp.BasePresenter;

/** Presenter of the web URL of one type; its only user, HomeFragment, never asks it to load. */
public class WebUrlFwPresenter extends BasePresenter<WebUrlFwView> {

    public WebUrlFwPresenter(int type) {
    }
}
