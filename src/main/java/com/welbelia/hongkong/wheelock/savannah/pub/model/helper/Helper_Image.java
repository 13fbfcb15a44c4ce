/*
 * Builds image-loader display options so that 4:3 pictures show the same placeholder drawable
 * while loading, for an empty URI and after a failed load.
 */
package com.welbelia.hongkong.wheelock.savannah.pub.model.helper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welbelia.wheelock.oasis.R;

/** Image-loader options of the app's 4:3 pictures. */
public class Helper_Image {
    /**
     * Returns a new options object on each call; the loaded images are cached both in memory and
     * on disk.
     */
    public static DisplayImageOptions get4To3DisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.shell_model_img_4_3)
                .showImageForEmptyUri(R.drawable.shell_model_img_4_3)
                .showImageOnFail(R.drawable.shell_model_img_4_3)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
