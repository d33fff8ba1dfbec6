/*
 * Throttles clickable-span clicks to one per 600 ms per instance and passes them to
 * onSafeSpanClick. A handler exception is reported and swallowed, in every build.
 */
package com.milania.common.utils;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.milania.common.utils.simplifyspan.customspan.CustomClickableSpan;
import com.milania.common.utils.span.listener.OnClickableSpanListener;
import com.milania.utils.Logger;

public abstract class SpanClickThrottleListener implements OnClickableSpanListener {
    private static final String logTag = "w1";
    private long lastClickTime;

    @Override
    public void onClick(TextView view, CustomClickableSpan span) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 600) {
            // The time is stored before the handler runs, so a handler that throws still starts
            // the 600 ms window.
            lastClickTime = currentTime;
            try {
                onSafeSpanClick(view, span);
            } catch (Exception e) {
                Logger.reportException(logTag + ".onClick", e);
            }
        }
    }

    /**
     * 安全点击事件
     */
    public abstract void onSafeSpanClick(@NonNull TextView widget, @NonNull CustomClickableSpan span);
}
