/*
 * Stand-in for the RxActivityResult library (RxJava 1 line), which no registry serves here.
 * startIntent starts the intent for a result from a headless framework fragment added to the given
 * activity (or to the given fragment's activity) and emits the Result once it comes back. The
 * Activity hands a fragment's result to the fragment itself, so a screen whose onActivityResult
 * does not call super (PayAct) still gets it. It needs no registration.
 */
package rx_activity_result;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import rx.Observable;
import rx.Subscriber;

public class RxActivityResult {

    public static <T> Builder<T> on(T activityOrFragment) {
        return new Builder<>(activityOrFragment);
    }

    public static class Builder<T> {
        private final T mTarget;

        Builder(T target) {
            mTarget = target;
        }

        public Observable<Result<T>> startIntent(final Intent intent) {
            return Observable.create(new Observable.OnSubscribe<Result<T>>() {
                @Override
                public void call(Subscriber<? super Result<T>> subscriber) {
                    Activity activity = mTarget instanceof android.support.v4.app.Fragment
                            ? ((android.support.v4.app.Fragment) mTarget).getActivity() : (Activity) mTarget;
                    ResultFragment<T> fragment = new ResultFragment<>();
                    fragment.mTarget = mTarget;
                    fragment.mSubscriber = subscriber;
                    fragment.mIntent = intent;
                    activity.getFragmentManager().beginTransaction().add(fragment, ResultFragment.TAG + System.nanoTime()).commitAllowingStateLoss();
                }
            });
        }
    }

    public static class ResultFragment<T> extends Fragment {
        static final String TAG = "rx_activity_result";
        private static final int REQUEST_CODE = 0x5a5;
        T mTarget;
        Subscriber<? super Result<T>> mSubscriber;
        Intent mIntent;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mIntent == null) {
                // recreated without a pending request
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(mIntent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
                mSubscriber.onNext(new Result<>(mTarget, resultCode, data));
                mSubscriber.onCompleted();
            }
        }
    }
}
