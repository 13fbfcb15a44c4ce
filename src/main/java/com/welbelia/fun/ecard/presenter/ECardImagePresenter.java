/*
 * Requests the image URL for the id given at construction, shows the loading state first and then
 * one of three outcomes. The URL is kept in a field rather than passed to the view, so the view
 * reads it through getECardImage after showECardImageUi.
 */
package com.welbelia.fun.ecard.presenter;

import com.welbelia.fun.ecard.model.ECardDataManager;
import com.welbelia.fun.ecard.model.ECardServerInterface;
import com.welbelia.fun.ecard.view.inter.ECardImageView;
import com.welbelia.utils.mvp.BasePresenter;

import java.util.NoSuchElementException;

import rx.functions.Action1;

/** Loads the e-card image URL and keeps it for the view. */
public class ECardImagePresenter extends BasePresenter<ECardImageView> {
    private final String mId;
    /**
     * Null until a load succeeds; a later failed load leaves the previous URL in place.
     */
    private String mECardImage;

    public ECardImagePresenter(String id) {
        mId = id;
    }

    public void updateECardImage() {
        // Without a view no request starts and no loading state is shown.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoadingECardImageUi();
        ECardDataManager.sECardDataModel.GetECardImageObservable(new ECardServerInterface.GetECardImageArg(mId)).Observable()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        // Stored even when the view has gone, so a view attached later can still
                        // read the last URL.
                        mECardImage = url;
                        if (isViewAttached()) {
                            getView().showECardImageUi();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // NoSuchElementException stands for an empty URL, meaning no data, and is
                        // shown as empty; any other error shows the failure state.
                        if (t instanceof NoSuchElementException) {
                            getView().showEmptyECardImageUi();
                        } else {
                            getView().showFailECardImageUi();
                        }
                    }
                });
    }

    public String getECardImage() {
        return mECardImage;
    }
}
