/*
 * A ViewPager of images that advances one page every 3000 ms once startSwitchBanner is called,
 * wrapping from the last page to the first. A page-change listener passes each selected position
 * to the attached ImageCarouselIndicator. setImgUrlArrayList installs an ImagesViewPageAdpater and
 * resyncs the indicator to the new page count. Detaching from the window removes the pending
 * switch, and only another startSwitchBanner call resumes it.
 */
package com.welbelia.utils.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welbelia.utils.adapter.ImagesViewPageAdpater;
import com.welbelia.utils.imageUtils.ImageBuilder;

import java.util.ArrayList;

/** An image banner that moves on to the next page every few seconds and keeps its indicator in step. */
public class ImageCarouselViewPager extends ViewPager {
    private static final long SWITCH_INTERVAL_MS = 3000;
    private ImageCarouselIndicator mIndicator;

    private final Runnable mSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            // With 3 pages on page 2, (2 + 1) % 3 = 0 goes back to the first page. With 0 or 1
            // pages nothing moves, but the runnable keeps rescheduling itself.
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            // The runnable re-posts itself, so switching continues until removeCallbacks stops it.
            postDelayed(this, SWITCH_INTERVAL_MS);
        }
    };

    public ImageCarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.setCurrent(position);
                }
            }
        });
    }

    public void setImgUrlArrayList(ArrayList<String> urls, int startIndex, ImagesViewPageAdpater.OnImageClickListener listener,
                                   ImageView.ScaleType scaleType, ImageBuilder imageBuilder) {
        setAdapter(new ImagesViewPageAdpater(urls, listener, scaleType, imageBuilder));
        setCurrentItem(startIndex, false);
        if (mIndicator != null) {
            // Calling setIndicator again rebuilds the dots for the new page count and marks the
            // start page.
            setIndicator(mIndicator);
        }
    }

    public void setIndicator(ImageCarouselIndicator indicator) {
        mIndicator = indicator;
        // Without an adapter the indicator is left empty until setImgUrlArrayList is called.
        indicator.setCount(getAdapter() == null ? 0 : getAdapter().getCount());
        indicator.setCurrent(getCurrentItem());
    }

    /** Starts, or restarts, the automatic switching. */
    public void startSwitchBanner() {
        // Removing first keeps only one chain pending, so repeated calls restart the 3000 ms wait
        // instead of speeding up the switching.
        removeCallbacks(mSwitchRunnable);
        postDelayed(mSwitchRunnable, SWITCH_INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting chain so it does not go on running for a detached view.
        removeCallbacks(mSwitchRunnable);
        super.onDetachedFromWindow();
    }
}
