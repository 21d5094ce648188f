// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2): only the members this app uses.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks Android for the permissions through a headless fragment added to the activity, which is
 * where the system delivers the answer. Must be used from the main thread.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        // The fragment is added on the first subscription in this stub, while the library adds it
        // in the constructor.
        this.activity = activity;
    }

    /**
     * Emits once: true when every permission is granted (asking for the missing ones first),
     * false otherwise; then completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                // Below Android M this stub reports the checkSelfPermission result, while the
                // library counts every permission as granted there.
                if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    emitter.onNext(missing.isEmpty());
                    emitter.onComplete();
                    return;
                }
                RequestFragment fragment = findOrAddFragment();
                fragment.request(missing.toArray(new String[0]), new ResultListener() {
                    @Override
                    public void onResult(boolean allGranted) {
                        emitter.onNext(allGranted);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private RequestFragment findOrAddFragment() {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    interface ResultListener {
        void onResult(boolean allGranted);
    }

    public static class RequestFragment extends Fragment {
        private final List<ResultListener> pending = new ArrayList<>();

        public RequestFragment() {
            setRetainInstance(true);
        }

        void request(String[] permissions, ResultListener listener) {
            pending.add(listener);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending.isEmpty()) {
                return;
            }
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            // The oldest waiting listener gets the result, whichever permissions were asked for;
            // the library matches results to permissions by name.
            pending.remove(0).onResult(allGranted);
        }
    }
}
