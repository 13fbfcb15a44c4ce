package com.welbelia.fun.ecard.model;

import com.welbelia.utils.mvp.model.ModelSource;

/** The e-card data model. */
public class ECardDataManager {
    public static final ECardDataManager sECardDataModel = new ECardDataManager();

    /** The card's rule HTML (reply field Content); empty is no data. */
    public ModelSource<String> GetECardInfoObservable(ECardServerInterface.GetECardInfoArg arg) {
        return arg.text("Content");
    }

    /** The card's image URL (reply field ImageUrl); empty is no data. */
    public ModelSource<String> GetECardImageObservable(ECardServerInterface.GetECardImageArg arg) {
        return arg.text("ImageUrl");
    }
}
