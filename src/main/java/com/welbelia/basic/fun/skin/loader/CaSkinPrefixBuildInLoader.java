package com.welbelia.basic.fun.skin.loader;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import skin.support.SkinCompatManager;

/**
 * The built-in skin: a skin's resource is the app resource of the same type named
 * "&lt;skin&gt;_&lt;entry&gt;" (e.g. gv_colorPrimary). Tint drawables keep their own resource and are
 * tinted with the skin's colours instead.
 */
public class CaSkinPrefixBuildInLoader implements SkinCompatManager.SkinLoaderStrategy {
    // Static: the instance that registers them is not the one added to SkinCompatManager.
    private static final Set<String> sTintDrawableNames = new HashSet<>();

    public CaSkinPrefixBuildInLoader addTintDrawableResId(String resName) {
        sTintDrawableNames.add(resName);
        return this;
    }

    @Override
    public int getType() {
        return Integer.MAX_VALUE;
    }

    @Override
    public String getTargetResourceEntryName(Context context, String skinName, int resId) {
        String entry = context.getResources().getResourceEntryName(resId);
        return sTintDrawableNames.contains(entry) ? null : skinName + "_" + entry;
    }
}
