/*
 * Stand-in for the RxPermissions library (RxJava 1 line, static getInstance), which no registry
 * serves here. request() checks the named permissions and asks the user for the missing ones
 * through a headless fragment of the activity; it emits one Boolean, true only when all are granted.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                // Missing permissions with a context that is not a FragmentActivity make this stub
                // emit false without asking the user. RxPermissions 0.9 instead asks through its
                // own shadow activity from any context.
                if (missing.isEmpty() || !(mContext instanceof FragmentActivity)) {
                    subscriber.onNext(missing.isEmpty());
                    subscriber.onCompleted();
                    return;
                }
                PermissionFragment fragment = new PermissionFragment();
                fragment.mSubscriber = subscriber;
                fragment.mPermissions = missing.toArray(new String[0]);
                ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                        .add(fragment, "rxpermissions" + System.nanoTime()).commitAllowingStateLoss();
            }
        });
    }

    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x2a;
        Subscriber<? super Boolean> mSubscriber;
        String[] mPermissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions != null) {
                requestPermissions(mPermissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
                mSubscriber.onNext(granted);
                mSubscriber.onCompleted();
            }
        }
    }
}
