/*
 * Reports one launch timing to StatTracker when the splash screen appears. Each call sends a new
 * event, measured from the same process start.
 */
package com.milania.common.utils.launch;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import com.milania.common.utils.StatTracker;

import java.util.Collections;

/**
 * 启动耗时埋点
 */
public class LaunchTracker {

    /**
     * Tracks "app_launch_splash" with the ms from process start to the splash screen in
     * "duration". Needs Android 7.0 to know the process start; older systems track nothing.
     */
    public static void onSplashShown() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        // Both values come from the elapsedRealtime clock, which also counts deep sleep. A process
        // start at 5000 ms with the splash at 5800 ms gives a duration of 800.
        long duration = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        StatTracker.track("app_launch_splash", Collections.singletonMap("duration", String.valueOf(duration)));
    }
}
