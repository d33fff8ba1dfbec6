/*
 * Launches activities for a result through a headless RouterFragment attached to the activity
 * under the tag ActivityResultHelper, so the outcome reaches an OnResultCallback. Each helper
 * first looks the fragment up by tag and adds it only if absent, so later helpers on the same
 * activity reuse it.
 */
package com.milania.common.utils.activityresult;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.milania.navigator.Postcard;

public class ActivityResultHelper {
    private RouterFragment routerFragment;
    public ActivityResultHelper(FragmentActivity activity) {
        routerFragment = getOrCreateRouterFragment(activity);
    }

    private RouterFragment findRouterFragment(FragmentActivity activity) {
        return (RouterFragment) activity.getSupportFragmentManager().findFragmentByTag("ActivityResultHelper");
    }

    private RouterFragment getOrCreateRouterFragment(FragmentActivity activity) {
        RouterFragment routerFragment = findRouterFragment(activity);
        boolean theFirstLoadFragment = routerFragment == null;
        if (theFirstLoadFragment) {
            routerFragment = new RouterFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // commitAllowingStateLoss lets the add go through even after state is saved.
            // executePendingTransactions applies it at once, so a second helper created right away
            // finds it by tag instead of adding another.
            fragmentManager.beginTransaction().add(routerFragment, "ActivityResultHelper").commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return routerFragment;
    }

    public void startForResult(Postcard routerName, ActivityResultHelper.OnResultCallback onResultCallback) {
        // Both overloads only delegate; the callback is held and invoked by RouterFragment.
        routerFragment.startForResult(routerName, onResultCallback);
    }

    public void startForResult(Intent intent, ActivityResultHelper.OnResultCallback onResultCallback) {
        routerFragment.startForResult(intent, onResultCallback);
    }
    public interface OnResultCallback {
        void onResult(int resultCode, Intent data);
    }
}
