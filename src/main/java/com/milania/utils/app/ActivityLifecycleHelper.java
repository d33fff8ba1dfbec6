/*
 * Turns the per-activity callbacks it receives, once registered with the Application, into
 * app-level events. One flag makes onFirstActivityCreated run once per instance. The other makes
 * onFirstResume run on the first resume and again after each move to the background, which
 * onActivityStopped detects and reports through onAppBackground. Subclasses that override the
 * @CallSuper methods must call super, or these flags stop updating.
 */
package com.milania.utils.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.milania.utils.MmkvStore;
import com.milania.yitbridge.YitBridgeTrojan;

public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    private boolean firstActivityCreated = false;
    /**
     * Starts true so that the very first resume counts; onActivityStopped sets it again when the
     * app leaves the foreground.
     */
    private boolean resumePending        = true;

    @Override
    @CallSuper
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 获取是否是第一个Activity
        if (!firstActivityCreated) {
            onFirstActivityCreated(activity);
            firstActivityCreated = true;
        }
    }

    /**
     * Stores the running version code under the key that AppUtils.getPreviousLaunchVersionCode
     * reads, so once this has run, that getter returns the current version rather than an older
     * one.
     */
    @CallSuper
    public void onFirstActivityCreated(Activity activity) {
        // 保存当前的VersionCode
        MmkvStore.putInt("getPreviousLaunchVersionCode", AppUtils.getVersionCode(YitBridgeTrojan.getApplicationContext()));
    }

    @Override
    @CallSuper
    public void onActivityStarted(Activity activity) {

    }

    @Override
    @CallSuper
    public void onActivityResumed(Activity activity) {
        if (resumePending) {
            onFirstResume(activity);
            resumePending = false;
        }
    }

    @CallSuper
    public void onFirstResume(Activity activity) { }

    @Override
    @CallSuper
    public void onActivityPaused(Activity activity) {

    }

    @Override
    @CallSuper
    public void onActivityStopped(Activity activity) {
        // Checked on every stop because another activity of the app may still be visible; the app
        // counts as backgrounded only when its process is no longer foreground.
        if (!AppUtils.isAppInForeground()) {
            resumePending = true;
            onAppBackground(activity);
        }
    }

    /**
     * 当APP变为后台时触发
     */
    @CallSuper
    public void onAppBackground(Activity activity) { }

    @Override
    @CallSuper
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    @CallSuper
    public void onActivityDestroyed(Activity activity) {

    }

}
