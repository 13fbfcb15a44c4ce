/*
 * Builds an ImageView for each page only when the pager asks for it, loads that position's URL
 * through the ImageBuilder, and removes the view when the pager destroys the page. The page key is
 * the view itself, which isViewFromObject relies on.
 */
package com.welbelia.utils.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welbelia.utils.imageUtils.ImageBuilder;

import java.util.List;

/** One ImageView page per URL, loaded through the given ImageBuilder. */
public class ImagesViewPageAdpater extends PagerAdapter {
    /**
     * The caller's list is held as is; after it changes, notifyDataSetChanged is needed before the
     * pager sees the new count.
     */
    private final List<String> mUrls;
    private final OnImageClickListener mListener;
    private final ImageView.ScaleType mScaleType;
    private final ImageBuilder mImageBuilder;

    public ImagesViewPageAdpater(List<String> urls, OnImageClickListener listener, ImageView.ScaleType scaleType, ImageBuilder imageBuilder) {
        mUrls = urls;
        mListener = listener;
        mScaleType = scaleType;
        mImageBuilder = imageBuilder;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(mScaleType);
        mImageBuilder.display(imageView, mUrls.get(position));
        // Without a listener the pages take no clicks; with one, a tap reports the image and its
        // position.
        if (mListener != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(imageView, position);
                }
            });
        }
        // The pager does not add the page view itself, so it must be added to the container here
        // before it is returned.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity test is enough because instantiateItem returns the very ImageView it added.
        return view == object;
    }

    public interface OnImageClickListener {
        void onItemClick(ImageView imageView, int position);
    }
}
