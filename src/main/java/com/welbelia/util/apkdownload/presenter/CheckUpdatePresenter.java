package com.welbelia.util.apkdownload.presenter;

import com.welbelia.util.apkdownload.view.CheckUpdateView;
import com.welbelia.utils.mvp.BasePresenter;

/** The update check's presenter; attaching it starts nothing. */
public class CheckUpdatePresenter extends BasePresenter<CheckUpdateView> {
}
