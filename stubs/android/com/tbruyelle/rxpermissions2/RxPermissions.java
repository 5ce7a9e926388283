package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), doing its work: request() emits one Boolean,
 * then completes, on the main thread: true at once when every permission is already granted; otherwise it
 * asks the activity (its requestPermissions, through the activity result registry) and emits true only if
 * the answer grants them all.
 */
public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * With no permissions passed, allGranted is true, so this emits true, whereas the library's
     * request throws IllegalArgumentException for an empty list.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                if (allGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                // The library asks through a headless fragment that it adds to the activity; this
                // stub registers a launcher in the activity's result registry instead.
                ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                        "RxPermissions#" + NEXT_KEY.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher[0].unregister();
                                boolean granted = true;
                                for (String permission : permissions) {
                                    granted &= Boolean.TRUE.equals(result.get(permission));
                                }
                                emitter.onNext(granted);
                                emitter.onComplete();
                            }
                        });
                launcher[0] = request;
                request.launch(permissions);
            }
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
