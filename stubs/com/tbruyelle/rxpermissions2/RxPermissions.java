/*
 * Stand-in for RxPermissions (not served from a registry): request(...) emits whether all the
 * given permissions are granted; ones not granted yet are asked for through a FragmentActivity's
 * result registry, and the answer is emitted when the system replies (other activities get the
 * current grant state).
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final AtomicInteger requests = new AtomicInteger();
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || !(activity instanceof FragmentActivity)) {
            return Observable.just(granted);
        }
        PublishSubject<Boolean> result = PublishSubject.create();
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((FragmentActivity) activity).getActivityResultRegistry().register("RxPermissions" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
                    launcher[0].unregister();
                    result.onNext(!grants.isEmpty() && !grants.containsValue(false));
                    result.onComplete();
                });
        // This asks at once, not on subscribe as the library does, and the PublishSubject drops an
        // answer that arrives before anyone subscribes.
        launcher[0].launch(permissions);
        return result;
    }

    /**
     * One result a permission, in the order asked: whether the app holds it now.
     */
    public Observable<Permission> requestEach(String... permissions) {
        // This only reports current grants, while the library asks for the missing ones.
        List<Permission> results = new ArrayList<>();
        for (String name : permissions) {
            results.add(new Permission(name, ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED));
        }
        return Observable.fromIterable(results);
    }
}
