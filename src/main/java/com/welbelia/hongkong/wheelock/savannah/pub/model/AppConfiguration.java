/*
 * Builder.create sets the context and fills the static instance from MMKV, or with a fresh object
 * when nothing is stored. getInstance returns null until create has run, and the static language
 * helpers depend on it too. Readers use the getters; writers chain setters and then call
 * commitSave. The per-user handover and first-login flags bypass the instance and go straight to
 * MMKV, keyed by a prefix plus the user id.
 */
package com.welbelia.hongkong.wheelock.savannah.pub.model;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welbelia.Module.moduleImpl.model.BaseAppConfiguration;
import com.welbelia.Module.moduleImpl.model.exception.UserNotLoginException;
import com.welbelia.basic.pub.model.ServerUtil;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.EstateBean;
import com.welbelia.hongkong.wheelock.savannah.pub.model.bean.UserLoginBean;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.resource.SysRes;

import java.util.Locale;

/**
 * The app's persisted state: the logged-in user, the selected estate and the first-run flags.
 * Setters change it in memory; commitSave stores it and mirrors the user JSON into MMKV, which the
 * request builders read. Per-user flags are stored at once.
 */
public class AppConfiguration extends BaseAppConfiguration {
    private static final String MMAPID = "MMAPID_AppConfiguration";
    private static final String KEY_CONFIG = "Config";
    private static final Gson sGson = new Gson();
    /**
     * Set only by Builder.create.
     */
    private static AppConfiguration sInstance;

    private UserLoginBean mUserLoginBean;
    private EstateBean mCurrentSelectedEstate;
    /**
     * Both start true; a stored config keeps whatever value was last committed.
     */
    private boolean mFirstWarning = true;
    private boolean mFirstWarningDialog = true;
    /** AppEstateId of the estate whose disclaimer was accepted. */
    private String mEstateShowedTag;

    private AppConfiguration() {
    }

    public static class Builder {
        public AppConfiguration create(Context context) {
            setContext(context);
            // null when nothing has been stored yet, as on first run.
            AppConfiguration stored = MMKVHelper.getObj8Key(MMAPID, KEY_CONFIG, AppConfiguration.class);
            sInstance = stored != null ? stored : new AppConfiguration();
            return sInstance;
        }
    }

    public static AppConfiguration getInstance() {
        return sInstance;
    }

    /** en / hk / cn by the app's language. */
    public static <T> T chooseObj8LanguageMode(T en, T hk, T cn) {
        // Picks one of the three by getLanguageMode; this needs Builder.create to have run.
        return SysRes.chooseContentAccordingToLanguageMode(getInstance().getLanguageMode(), en, hk, cn);
    }

    /** Re-applies the app's language to the app resources (a web view may reset it). */
    public static void initLanguage() {
        Resources resources = getContext().getResources();
        Configuration configuration = resources.getConfiguration();
        // The locale is read from MMKV, not from a field of this object.
        configuration.setLocale(getInstance().getLanguageMode());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public Locale getLanguageMode() {
        return MMKVHelper.getCurrentLanguage();
    }

    public UserLoginBean getUserLoginBean() throws UserNotLoginException {
        // Throws instead of returning null, so callers must check ifIsLogin first or handle the
        // exception.
        if (mUserLoginBean == null) {
            throw new UserNotLoginException("no user logged in");
        }
        return mUserLoginBean;
    }

    /** null logs out. */
    public AppConfiguration setUserLoginBean(UserLoginBean userLoginBean) {
        mUserLoginBean = userLoginBean;
        return this;
    }

    public AppConfiguration setUserLoginBeanStr(String userJson) {
        // A null or empty string logs out instead of being parsed.
        return setUserLoginBean(TextUtils.isEmpty(userJson) ? null : sGson.fromJson(userJson, UserLoginBean.class));
    }

    public boolean ifIsLogin() {
        return mUserLoginBean != null;
    }

    /** The estate chosen at login, else the app's own. */
    public EstateBean getCurrentSelectedEstate() {
        // The default estate is not stored; setting null goes back to it.
        return mCurrentSelectedEstate != null ? mCurrentSelectedEstate : ServerUtil.getDefaultSelectedEstate();
    }

    public AppConfiguration setCurrentSelectedEstate(EstateBean estate) {
        mCurrentSelectedEstate = estate;
        return this;
    }

    public void commitSave() {
        // The whole object is stored first, then the user JSON is mirrored, or null when logged
        // out, for the request builders.
        MMKVHelper.setObj8Key(MMAPID, KEY_CONFIG, this);
        MMKVHelper.initObjs4UserBean(mUserLoginBean == null ? null : sGson.toJson(mUserLoginBean));
    }

    /** No in-app switch turns push notifications off. */
    public boolean isOpenJpushNotification() {
        return true;
    }

    /** True until the current estate's disclaimer is accepted. */
    public boolean isShowCurrentEstateDisclaimOrNot() {
        // Example: tag "A" and current estate "B" give true. setEstateShowedTag then stores "B" in
        // memory and gives false until the estate changes; commitSave is needed to keep it across
        // restarts.
        return !getCurrentSelectedEstate().getAppEstateId().equals(mEstateShowedTag);
    }

    public AppConfiguration setEstateShowedTag() {
        mEstateShowedTag = getCurrentSelectedEstate().getAppEstateId();
        return this;
    }

    public boolean isFirstWarning() {
        return mFirstWarning;
    }

    public AppConfiguration setFirstWarning(boolean firstWarning) {
        mFirstWarning = firstWarning;
        return this;
    }

    public boolean isFirstWarningDialog() {
        return mFirstWarningDialog;
    }

    public AppConfiguration setFirstWarningDialog(boolean firstWarningDialog) {
        mFirstWarningDialog = firstWarningDialog;
        return this;
    }

    public boolean hasConfirmNoticeOfHandoverReservation(String userId) {
        return getUserFlag("HandoverNoticeConfirmed_", userId);
    }

    /** For the logged-in user. */
    public void setHasConfirmNoticeOfHandoverReservation() {
        // Stored under the prefix plus the user id, straight to MMKV without commitSave.
        MMKVHelper.setObj8Key(MMAPID, "HandoverNoticeConfirmed_" + mUserLoginBean.getUserId(), true);
    }

    public boolean isFirstLogin(String userId) {
        // An absent flag means a first login, so a new user id starts as true.
        return !getUserFlag("NoFirstLogin_", userId);
    }

    public void saveNoFirstLogin(String userId) {
        MMKVHelper.setObj8Key(MMAPID, "NoFirstLogin_" + userId, true);
    }

    private boolean getUserFlag(String prefix, String userId) {
        // Boolean.TRUE.equals gives false for a null or false value, and avoids unboxing a null.
        return Boolean.TRUE.equals(MMKVHelper.getObj8Key(MMAPID, prefix + userId, Boolean.class));
    }
}
