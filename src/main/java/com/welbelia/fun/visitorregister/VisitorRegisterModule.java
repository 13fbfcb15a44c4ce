/*
 * Process-wide singleton holding the visitor-register switches. init passes the context, server
 * option, estate and owner flag to ModuleConfig, and each setter stores one boolean and returns
 * the same instance, so setup reads as one chain, e.g.
 * VisitorRegisterModule.getInstance().init(ctx, opt, estate,
 * true).setShowLicensePlate(true).setMultiProperty(false).
 */
package com.welbelia.fun.visitorregister;

import android.content.Context;

import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.hongkong.wheelock.utils.ModuleConfig;
import com.welbelia.utils.serverrequest.ServerOption;

/** Visitor-register module config; the setters return the module for chaining. */
public class VisitorRegisterModule extends ModuleConfig {
    private static final VisitorRegisterModule sInstance = new VisitorRegisterModule();
    /**
     * Every switch starts false, as Java defaults booleans, and stays so until its setter is
     * called; calling a setter again overwrites the earlier value.
     */
    private boolean mSubmitCertificateInformation;
    private boolean mEndTimeAs235959WhenCreate;
    private boolean mShowLicensePlate;
    private boolean mShowArrivalPlace;
    private boolean mMultiProperty;
    private boolean mShowShareDialogAfterSubmit;
    private boolean mShowColleagueNum;

    public static VisitorRegisterModule getInstance() {
        return sInstance;
    }

    @Override
    public VisitorRegisterModule init(Context context, ServerOption serverOption, EstateBean estate, boolean isOwnerSide) {
        super.init(context, serverOption, estate, isOwnerSide);
        return this;
    }

    public VisitorRegisterModule setSubmitCertificateInformation(boolean submitCertificateInformation) {
        mSubmitCertificateInformation = submitCertificateInformation;
        return this;
    }

    public VisitorRegisterModule setEndTimeAs235959WhenCreate(boolean endTimeAs235959WhenCreate) {
        mEndTimeAs235959WhenCreate = endTimeAs235959WhenCreate;
        return this;
    }

    public VisitorRegisterModule setShowLicensePlate(boolean showLicensePlate) {
        mShowLicensePlate = showLicensePlate;
        return this;
    }

    public VisitorRegisterModule setShowArrivalPlace(boolean showArrivalPlace) {
        mShowArrivalPlace = showArrivalPlace;
        return this;
    }

    public VisitorRegisterModule setMultiProperty(boolean multiProperty) {
        mMultiProperty = multiProperty;
        return this;
    }

    public VisitorRegisterModule setShowShareDialogAfterSubmit(boolean showShareDialogAfterSubmit) {
        mShowShareDialogAfterSubmit = showShareDialogAfterSubmit;
        return this;
    }

    public VisitorRegisterModule setShowColleagueNum(boolean showColleagueNum) {
        mShowColleagueNum = showColleagueNum;
        return this;
    }
}
