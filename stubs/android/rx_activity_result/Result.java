/*
 * Stand-in for the RxActivityResult library (RxJava 1 line), which no registry serves here:
 * what one started activity handed back to the screen or fragment that started it.
 */
package rx_activity_result;

import android.content.Intent;

public class Result<T> {
    private final T mTargetUI;
    private final int mResultCode;
    private final Intent mData;

    Result(T targetUI, int resultCode, Intent data) {
        mTargetUI = targetUI;
        mResultCode = resultCode;
        mData = data;
    }

    public T targetUI() {
        return mTargetUI;
    }

    public int resultCode() {
        return mResultCode;
    }

    public Intent data() {
        return mData;
    }
}
