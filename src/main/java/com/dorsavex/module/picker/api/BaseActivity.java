/*
 * Routes runtime permission requests into two overridable hooks, and keeps a shared static list of
 * live activities so that all of them can be finished together. checkAndRequestPermissions asks
 * the system only for the permissions not yet held. If none are missing, or the device is below
 * API 23, it calls onPermissionsGranted at once. Otherwise the system's answer arrives in
 * onRequestPermissionsResult, which calls the granted hook only when no result is a denial.
 * onCreate adds each instance to activityStack, onDestroy removes it, and finishAll walks the
 * list.
 */
package com.dorsavex.module.picker.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; it is null before then.
     */
    protected AppCompatActivity activity;
    /**
     * Shared by every subclass instance in the process; an instance stays listed from onCreate
     * until onDestroy.
     */
    public static List<Activity> activityStack = new ArrayList<>();

    /**
     * 检查权限并请求
     */
    protected void checkAndRequestPermissions(@NonNull String[] permissions, int requestCode) {
        // Below API 23, permissions are granted at install time, so the granted hook runs without
        // a request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedPermissions = getDeniedPermissions(this, permissions);
            if (deniedPermissions.isEmpty()) {
                onPermissionsGranted(requestCode);
            } else {
                String[] deniedPermissionsArray = new String[deniedPermissions.size()];
                deniedPermissions.toArray(deniedPermissionsArray);
                ActivityCompat.requestPermissions(this, deniedPermissionsArray, requestCode);
            }
        } else {
            onPermissionsGranted(requestCode);
        }
    }

    /**
     * 获取请求权限中需要授权的权限
     */
    private static List<String> getDeniedPermissions(Context context, String... permissions) {
        // An empty list means every permission is already held, which tells the caller that no
        // request is needed.
        List<String> deniedList = new ArrayList<>(2);
        for (String permission : permissions) {
            int permissionCheck = PermissionChecker.checkSelfPermission(context, permission);
            if (permissionCheck != PermissionChecker.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    /**
     * 判断是否以获取所有需要的权限
     */
    private static boolean allGranted(int... results) {
        // Only an explicit PERMISSION_DENIED fails the check; an empty results array returns true.
        for (int result : results) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Declared final, so subclasses react to the outcome only through the two hooks; requestCode
     * is passed through unchanged.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (allGranted(grantResults)) {
            onPermissionsGranted(requestCode);
        } else {
            onPermissionsDenied(requestCode);
        }
    }

    /**
     * 权限获取成功
     */
    protected void onPermissionsGranted(int requestCode) {

    }

    /**
     * 权限获取失败
     */
    protected void onPermissionsDenied(int requestCode) {

    }

    protected void finishAll() {
        // Skips entries that are already finishing or destroyed; the whole list is cleared
        // afterwards.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        activityStack.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        activityStack.remove(this);
    }

    public void showToast(String text) {
        // Shows the toast only when called on the main thread; a call from any other thread shows
        // nothing.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT).show();
        }
    }
}
