package com.welbelia.utils.helper;

import android.os.SystemClock;

/**
 * Counts hits that come at most timePerHit ms apart. Up to max_hit hits report onHitDoing(count);
 * the next one reports onMaxHit() and starts over. A slower hit counts as the first again.
 */
public class MutiHitHelper {
    private final OnMutiHitListener mListener;
    private int mMaxHit = 1;
    private int mTimePerHit = 500;
    private int mHitCount;
    private long mLastHitTime;

    public MutiHitHelper(OnMutiHitListener listener) {
        mListener = listener;
    }

    public void setMax_hit(int maxHit) {
        mMaxHit = maxHit;
    }

    public void setTimePerHit(int timePerHit) {
        mTimePerHit = timePerHit;
    }

    public void Hit() {
        long now = SystemClock.uptimeMillis();
        mHitCount = mHitCount > 0 && now - mLastHitTime <= mTimePerHit ? mHitCount + 1 : 1;
        mLastHitTime = now;
        if (mHitCount > mMaxHit) {
            mHitCount = 0;
            mListener.onMaxHit();
        } else {
            mListener.onHitDoing(mHitCount);
        }
    }

    public interface OnMutiHitListener {
        void onMaxHit();

        void onHitDoing(int hitCount);
    }
}
