/*
 * Feeds NavigatorImpl's path history from lifecycle events: each started activity implementing
 * NavigatorPathProvider has its path recorded, and each destroyed activity or fragment
 * implementing it has its path removed. The path is read on the calling thread, then the history
 * update runs through ThreadUtils.execute, relying on NavigatorImpl's synchronized methods to
 * order it against other writers.
 */
package com.milania.navigator;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.milania.navigator.h.NavigatorPathProvider;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.ActivityLifecycleHelper;

class NavigatorLifecycleCallbacks extends ActivityLifecycleHelper {

    /**
     * The file name argument is accepted but not stored.
     */
    public NavigatorLifecycleCallbacks(String viewMapFileName) {
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);

        // Only a FragmentActivity has a support FragmentManager; passing true also covers nested
        // child fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                            super.onFragmentDestroyed(fm, f);
                            // Fragments are only handled on destroy; this class records paths only
                            // for started activities.
                            if (f instanceof NavigatorPathProvider) {
                                removeFragmentPath((NavigatorPathProvider) f);
                            }
                        }
                    }, true);
        }
    }

    /**
     * activity destroy
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        if (activity instanceof NavigatorPathProvider) {
            removeFragmentPath((NavigatorPathProvider) activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
    }

    /**
     * activity start
     */
    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        // Recording on every start moves a returning activity's path back to the newest position
        // through recordPath's de-duplication.
        if (activity instanceof NavigatorPathProvider) {
            recordFragmentPath((NavigatorPathProvider) activity);
        }
    }

    private static void recordFragmentPath(NavigatorPathProvider provider) {
        final String path = provider.getNavigatorPath();
        // Empty paths are skipped before any thread hand-off.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                NavigatorImpl.getInstance().recordPath(path);
            }
        });
    }

    private static void removeFragmentPath(NavigatorPathProvider provider) {
        final String path = provider.getNavigatorPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                NavigatorImpl.getInstance().removePath(path);
            }
        });
    }

}
