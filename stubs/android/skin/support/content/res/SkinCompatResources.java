/*
 * Stand-in for skin-support's SkinCompatResources, which no registry serves here: resolves a colour
 * through the app's resources, preferring the loaded skin's entry (as its strategy names it) when the
 * app has one.
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {
    private static final SkinCompatResources sInstance = new SkinCompatResources();

    public static SkinCompatResources getInstance() {
        return sInstance;
    }

    public static int getColor(Context context, int resId) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        SkinCompatManager.SkinLoaderStrategy strategy = manager.getStrategy();
        if (strategy != null) {
            String name = strategy.getTargetResourceEntryName(context, manager.getSkinName(), resId);
            if (name != null) {
                Resources res = context.getResources();
                int skinId = res.getIdentifier(name, res.getResourceTypeName(resId), context.getPackageName());
                if (skinId != 0) {
                    resId = skinId;
                }
            }
        }
        return ContextCompat.getColor(context, resId);
    }
}
