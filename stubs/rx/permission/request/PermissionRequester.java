/*
 * Stand-in for the RxPermissions-style permission requester (library not served). It answers each
 * permission with the state the system holds for the app; it shows no system dialog.
 */
package rx.permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class PermissionRequester {
    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public Observable<PermissionResult> requestEach(String... permissions) {
        PermissionResult[] results = new PermissionResult[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = new PermissionResult(permissions[i], ContextCompat.checkSelfPermission(activity,
                    permissions[i]) == PackageManager.PERMISSION_GRANTED);
        }
        return Observable.fromArray(results);
    }
}
