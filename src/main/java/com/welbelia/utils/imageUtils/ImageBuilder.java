/*
 * Builds display options per call: the setters record placeholder drawables and a corner radius or
 * circle shape, and display turns them into DisplayImageOptions every time it runs. Static state
 * shared by all builders supplies the context used to set up the shared ImageLoader on first use,
 * and the last-resort placeholder. Drawable ids are wrapped as drawable-scheme URIs, so both
 * display overloads go through the same URL path.
 */
package com.welbelia.utils.imageUtils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Loads an image into an ImageView through Universal Image Loader. A placeholder not set on the
 * builder falls back to its default image, then to the global default.
 */
public class ImageBuilder {
    /**
     * Holding the application context statically does not keep an activity alive; it stays null
     * until initImageBuilder runs.
     */
    private static Context sContext;
    /**
     * A value of 0 means there is no global placeholder.
     */
    private static int sGlobalDefaultImgRes;

    /**
     * For every resource field here, 0 means unset, and buildOptions then falls back to the
     * placeholder chain.
     */
    private int mDefaultImageRes;
    private int mImageResOnLoading;
    private int mImageResOnFail;
    private int mImageResForEmptyUri;
    private int mCornerRadiusPixels;
    private boolean mRoundedCircle;

    /** Keeps the application context, for a default loader if the app has configured none. */
    public static void initImageBuilder(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setGlobalDefaultImgRes(int drawableRes) {
        sGlobalDefaultImgRes = drawableRes;
    }

    public ImageBuilder setDefaultImageRes(int drawableRes) {
        mDefaultImageRes = drawableRes;
        return this;
    }

    public ImageBuilder setImageResOnLoading(int drawableRes) {
        mImageResOnLoading = drawableRes;
        return this;
    }

    public ImageBuilder setImageResOnFail(int drawableRes) {
        mImageResOnFail = drawableRes;
        return this;
    }

    public ImageBuilder setImageResForEmptyUri(int drawableRes) {
        mImageResForEmptyUri = drawableRes;
        return this;
    }

    public ImageBuilder setCornerRadiusPixels(int radius) {
        mCornerRadiusPixels = radius;
        return this;
    }

    public ImageBuilder setRoundedCircle() {
        mRoundedCircle = true;
        return this;
    }

    /** Does nothing without an ImageView. */
    public void display(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        // The loader is initialised lazily on the first display; if initImageBuilder was never
        // called, the ImageView's own context is used instead.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(sContext != null ? sContext : imageView.getContext()));
        }
        loader.displayImage(url, imageView, buildOptions());
    }

    public void display(ImageView imageView, int drawableRes) {
        display(imageView, ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(drawableRes)));
    }

    private DisplayImageOptions buildOptions() {
        // Trace: with loading unset, default 0 and global 7, placeholder is 7 and the loading
        // image is 7; setting the default to 5 makes it 5.
        int placeholder = mDefaultImageRes != 0 ? mDefaultImageRes : sGlobalDefaultImgRes;
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(orDefault(mImageResOnLoading, placeholder))
                .showImageOnFail(orDefault(mImageResOnFail, placeholder))
                .showImageForEmptyUri(orDefault(mImageResForEmptyUri, placeholder))
                .cacheInMemory(true)
                .cacheOnDisk(true);
        // The circle shape takes precedence over any radius; a radius of 0 or below keeps the
        // loader's default displayer.
        if (mRoundedCircle) {
            builder.displayer(new CircleBitmapDisplayer());
        } else if (mCornerRadiusPixels > 0) {
            builder.displayer(new RoundedBitmapDisplayer(mCornerRadiusPixels));
        }
        return builder.build();
    }

    private static int orDefault(int res, int placeholder) {
        return res != 0 ? res : placeholder;
    }
}
