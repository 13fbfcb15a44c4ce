package com.welbelia.MerchantModule;

import android.app.Activity;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.base.CaBaseActivity;

import rx.Observable;

/** The host app of the merchant pages: shows a map, logs the user in. */
public interface MerchantContainerAppView {
    void openMap(Activity activity, String shoppingMallEnName, double latitude, double longitude, String address);

    Observable<UserInterface> showUserLoginUiAction(CaBaseActivity activity);
}
