/*
 * Debounces view clicks: a click reaches the subclass's onSafeClick only when more than 600 ms
 * have passed since the last forwarded click. A handler exception is rethrown in debug builds and
 * reported in release builds. Every click, throttled or not, is passed to the analytics click
 * tracker exactly once.
 */
package com.milania.common.utils;

import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.milania.utils.Logger;
import com.milania.yitbridge.BridgeHelper;

/**
 * 点击事件保护
 **/
public abstract class ClickThrottleListener implements View.OnClickListener {
    private static final String logTag = ClickThrottleListener.class.getSimpleName();
    /**
     * Starts at 0, so the first click always passes; it is per instance, so separate listener
     * objects throttle independently.
     */
    private long lastClickTime;

    @SensorsDataInstrumented
    @Override
    public void onClick(@NonNull View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 600) {
            // The time is stored before the handler runs, so a handler that throws still blocks
            // clicks for the next 600 ms.
            lastClickTime = currentTime;
            try {
                onSafeClick(v);
            } catch (Exception e) {
                if (BridgeHelper.isDebug()) {
                    // 非正式版本，返回原始异常
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    throw e;
                } else {
                    // 正式版本，上报异常
                    Logger.reportException(logTag + ".onClick", e);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 安全点击事件
     *
     * @param v 当前点击的view
     */
    public abstract void onSafeClick(@NonNull View v);
}
