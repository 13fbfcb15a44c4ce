/*
 * Process-wide singleton holding the AnnounceConfigurator that the notice list pages read through
 * getConfigurator.
 */
package com.welbelia.fun.universalAnnounce;

import android.content.Context;

import com.welbelia.fun.universalAnnounce.model.AnnounceConfigurator;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** Config of the notice list pages; their requests go through AnnounceMvpModule's config. */
public class UniversalAnnounceModule {
    private static final UniversalAnnounceModule sInstance = new UniversalAnnounceModule();

    /**
     * Built from the Builder defaults, so getConfigurator returns a non-null three-stage
     * configurator (isTwoStage false) until init replaces it.
     */
    private AnnounceConfigurator mConfigurator = new AnnounceConfigurator.Builder().create();

    public static UniversalAnnounceModule getInstance() {
        return sInstance;
    }

    public void init(Context context, ServerOption serverOption, EstateBean estate, Locale languageMode, AnnounceConfigurator configurator) {
        // Only the configurator is kept, and a null argument is stored as given.
        mConfigurator = configurator;
    }

    public AnnounceConfigurator getConfigurator() {
        return mConfigurator;
    }
}
