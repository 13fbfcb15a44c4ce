/*
 * Stand-in for skin-support's SkinCompatManager, which no registry serves here. It keeps the loader
 * strategies and the loaded skin, which SkinCompatResources uses to resolve colours; views are not
 * re-skinned (the inflaters, status bar and window background settings change nothing).
 */
package skin.support;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import skin.support.app.SkinLayoutInflater;

public class SkinCompatManager {
    private static SkinCompatManager sInstance;
    private final SparseArray<SkinLoaderStrategy> mStrategies = new SparseArray<>();
    private SkinLoaderStrategy mStrategy;
    private String mSkinName;

    /** How a skin of one type maps the app's resources to the skin's. */
    public interface SkinLoaderStrategy {
        int getType();

        /** Entry name of the skin's resource for resId, of the same type, or null to keep resId. */
        String getTargetResourceEntryName(Context context, String skinName, int resId);
    }

    public static synchronized SkinCompatManager getInstance() {
        if (sInstance == null) {
            sInstance = new SkinCompatManager();
        }
        return sInstance;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        return getInstance();
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        mStrategies.put(strategy.getType(), strategy);
        return this;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        return this;
    }

    /** Loads the named skin with the strategy of that type; without one the app's own resources stay. */
    public void loadSkin(String skinName, int strategy) {
        mStrategy = mStrategies.get(strategy);
        mSkinName = mStrategy == null ? null : skinName;
    }

    public SkinLoaderStrategy getStrategy() {
        return mStrategy;
    }

    public String getSkinName() {
        return mSkinName;
    }
}
