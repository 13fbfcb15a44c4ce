/*
 * Holds the one eagerly created config of the work-tray issue module.
 */
package com.welbelia.hongkong.wheelock.utils.fun.workTrayIssue;

import android.content.Context;

import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.hongkong.wheelock.utils.ModuleConfig;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/** Work-tray issue module config (the language follows the app's current one). */
public class WorkTrayIssueModule extends ModuleConfig {
    private static final WorkTrayIssueModule sInstance = new WorkTrayIssueModule();

    public static WorkTrayIssueModule getInstance() {
        return sInstance;
    }

    /**
     * The Locale is accepted but not used, because getLanguageMode reads the app's current
     * language; the base init's return value is discarded.
     */
    public void init(Context context, ServerOption serverOption, EstateBean estate, Locale languageMode, boolean isOwnerSide) {
        init(context, serverOption, estate, isOwnerSide);
    }
}
