/*
 * Stand-in for the ChangeSkin library (com.zhy.changeskin), which no registry serves here: keeps the
 * chosen skin suffix; views are not re-skinned.
 */
package com.zhy.changeskin;

import android.content.Context;

public class SkinManager {
    private static final SkinManager sInstance = new SkinManager();
    private String mSuffix;

    public static SkinManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        // nothing to set up: no views are re-skinned
    }

    public void changeSkin(String suffix) {
        mSuffix = suffix;
    }
}
