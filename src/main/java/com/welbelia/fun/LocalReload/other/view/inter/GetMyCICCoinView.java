/*
 * An empty view type, needed only as GetMyCICCoinPresenter's view parameter.
 */
package com.welbelia.fun.LocalReload.other.view.inter;

import com.welbelia.utils.mvp.BaseView;

public interface GetMyCICCoinView extends BaseView {
}
