package com.welbelia.utils.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welbelia.Module.bean.AppMerchantEstateInterface;
import com.welbelia.utils.serverrequest.ServerOption;

import java.util.Locale;

/**
 * Persisted app values, one SharedPreferences file per map id, each value kept as JSON.
 * init(Context) must run first. The values nothing else writes (bg server option, estate,
 * language, release flag) are seeded by the app's start and have defaults until then.
 */
public class MMKVHelper {
    private static final String MMAPID_DEFAULT = "MMKV_Default";
    private static final String MMAPID_GLOBAL_SETTINGS = "MMKV_GlobalSettings";
    private static final String KEY_IS_OWNER_SIDE = "IsOwnerSide";
    private static final String KEY_JPUSH_REGISTRATION_ID = "JPushRegistrationID";
    private static final String KEY_USER_BEAN = "UserBean";
    private static final String KEY_BG_SERVER_OPTION = "BgServerOption";
    private static final String KEY_APP_MERCHANT_ESTATE = "AppMerchantEstate";
    private static final String KEY_CURRENT_LANGUAGE = "CurrentLanguage";
    private static final String KEY_IS_RELEASE = "IsRelease";

    private static final Gson sGson = new Gson();
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** Null when the key is absent. */
    @SuppressWarnings("unchecked")
    public static <T> T getObj8Key(String mmapId, String key, Class<T> clazz) {
        String json = getPrefs(mmapId).getString(key, null);
        return json == null ? null : (T) sGson.fromJson(json, clazz);
    }

    /** A null value removes the key. */
    public static void setObj8Key(String mmapId, String key, Object value) {
        putJson(mmapId, key, value == null ? null : sGson.toJson(value));
    }

    public static <T> T getObj8Key4GlobalSettings(String key, Class<T> clazz) {
        return getObj8Key(MMAPID_GLOBAL_SETTINGS, key, clazz);
    }

    public static void setObj8Key4GlobalSettings(String key, Object value) {
        setObj8Key(MMAPID_GLOBAL_SETTINGS, key, value);
    }

    public static void initObjs4IsOwnerSide(boolean isOwnerSide) {
        setObj8Key(MMAPID_DEFAULT, KEY_IS_OWNER_SIDE, isOwnerSide);
    }

    public static boolean getIsOwnerSide() {
        return Boolean.TRUE.equals(getObj8Key(MMAPID_DEFAULT, KEY_IS_OWNER_SIDE, Boolean.class));
    }

    public static void initObjs4JPushRegistrationID(String registrationID) {
        setObj8Key(MMAPID_DEFAULT, KEY_JPUSH_REGISTRATION_ID, registrationID);
    }

    /** The logged-in user's JSON; null or empty (logout) removes it. */
    public static void initObjs4UserBean(String userJson) {
        putJson(MMAPID_DEFAULT, KEY_USER_BEAN, TextUtils.isEmpty(userJson) ? null : userJson);
    }

    /** The stored user JSON read as the given bean; null when no user is stored. */
    public static <T> T getUserBean(Class<T> clazz) {
        return getObj8Key(MMAPID_DEFAULT, KEY_USER_BEAN, clazz);
    }

    public static void initObjs4BgServerOption(ServerOption serverOption) {
        setObj8Key(MMAPID_DEFAULT, KEY_BG_SERVER_OPTION, serverOption);
    }

    /** Until seeded, an option with an empty secret, which the server refuses. */
    public static ServerOption getBgServerOption() {
        ServerOption serverOption = getObj8Key(MMAPID_DEFAULT, KEY_BG_SERVER_OPTION, ServerOption.class);
        return serverOption != null ? serverOption : new ServerOption("");
    }

    public static void initObjs4AppMerchantEstate(AppMerchantEstateInterface estate) {
        setObj8Key(MMAPID_DEFAULT, KEY_APP_MERCHANT_ESTATE, new StoredEstate(estate.getAppEstateId(), estate.getAppMerchantId()));
    }

    /** Until seeded, an estate with empty ids. */
    public static AppMerchantEstateInterface getAppMerchantEstate() {
        StoredEstate estate = getObj8Key(MMAPID_DEFAULT, KEY_APP_MERCHANT_ESTATE, StoredEstate.class);
        return estate != null ? estate : new StoredEstate("", "");
    }

    public static void initObjs4CurrentLanguage(Locale language) {
        setObj8Key(MMAPID_DEFAULT, KEY_CURRENT_LANGUAGE, language.toLanguageTag());
    }

    /** Until seeded, the device's language. */
    public static Locale getCurrentLanguage() {
        String tag = getObj8Key(MMAPID_DEFAULT, KEY_CURRENT_LANGUAGE, String.class);
        return tag != null ? Locale.forLanguageTag(tag) : Locale.getDefault();
    }

    public static void initObjs4IsRelease(boolean isRelease) {
        setObj8Key(MMAPID_DEFAULT, KEY_IS_RELEASE, isRelease);
    }

    /** Until seeded, true (build type 0 is release). */
    public static boolean getIsRelease() {
        return !Boolean.FALSE.equals(getObj8Key(MMAPID_DEFAULT, KEY_IS_RELEASE, Boolean.class));
    }

    /** The release flag, as the go-shop server option takes it. */
    public static boolean getBuildType() {
        return getIsRelease();
    }

    private static void putJson(String mmapId, String key, String json) {
        SharedPreferences.Editor editor = getPrefs(mmapId).edit();
        (json == null ? editor.remove(key) : editor.putString(key, json)).apply();
    }

    private static SharedPreferences getPrefs(String mmapId) {
        return sContext.getSharedPreferences(mmapId, Context.MODE_PRIVATE);
    }

    private static class StoredEstate implements AppMerchantEstateInterface {
        private final String AppEstateId;
        private final String AppMerchantId;

        StoredEstate(String appEstateId, String appMerchantId) {
            AppEstateId = appEstateId;
            AppMerchantId = appMerchantId;
        }

        @Override
        public String getAppEstateId() {
            return AppEstateId;
        }

        @Override
        public String getAppMerchantId() {
            return AppMerchantId;
        }
    }
}
