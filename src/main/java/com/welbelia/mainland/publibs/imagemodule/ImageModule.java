/*
 * Lets a screen pick one image with ACTION_GET_CONTENT and receive the outcome as callbacks.
 * createSingleImgPickerBuilder binds an activity and a SingleImgPicker1, and startPick launches
 * the picker through RxActivityResult, which delivers the activity result to a subscriber. Each
 * result calls either the success or the fail callback, and an error in the stream calls the fail
 * callback.
 */
package com.welbelia.mainland.publibs.imagemodule;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import rx.functions.Action1;
import rx_activity_result.Result;
import rx_activity_result.RxActivityResult;

/** Picks an image through the system's content picker. */
public class ImageModule {
    private static final ImageModule sInstance = new ImageModule();

    public static ImageModule getInstance() {
        return sInstance;
    }

    /** activity must be a support FragmentActivity. */
    public SingleImgPickerBuilder createSingleImgPickerBuilder(Activity activity, SingleImgPicker1 picker) {
        return new SingleImgPickerBuilder(activity, picker);
    }

    public interface SingleImgPicker1 {
        void onSingleImgPickSucc(Uri uri);

        void onSingleImgPickFail();
    }

    public static class SingleImgPickerBuilder {
        private final Activity mActivity;
        private final SingleImgPicker1 mPicker;

        SingleImgPickerBuilder(Activity activity, SingleImgPicker1 picker) {
            mActivity = activity;
            mPicker = picker;
        }

        /** One image is all this picker returns. */
        public SingleImgPickerBuilder setSelectCount(int count) {
            return this;
        }

        /**
         * Also a no-op that only returns the builder for chaining.
         */
        public SingleImgPickerBuilder setSingleChooseMode() {
            return this;
        }

        public void startPick() {
            // CATEGORY_OPENABLE limits the choices to content that can be opened as a stream.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            RxActivityResult.on(mActivity).startIntent(intent).subscribe(new Action1<Result<Activity>>() {
                @Override
                public void call(Result<Activity> result) {
                    // Success needs both RESULT_OK and a non-null URI; a cancel, a missing Intent
                    // or an Intent without a URI all go to the fail callback.
                    Uri uri = result.data() == null ? null : result.data().getData();
                    if (result.resultCode() == Activity.RESULT_OK && uri != null) {
                        mPicker.onSingleImgPickSucc(uri);
                    } else {
                        mPicker.onSingleImgPickFail();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable t) {
                    // A stream error counts as a failed pick, so the caller never receives the
                    // exception.
                    mPicker.onSingleImgPickFail();
                }
            });
        }
    }
}
