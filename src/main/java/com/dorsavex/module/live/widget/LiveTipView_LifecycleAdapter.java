/*
 * Forwards lifecycle events to a LiveTipView: callMethods is invoked by the androidx lifecycle
 * machinery for each event, and only ON_PAUSE reaches the view, as a call to its onPause.
 */
package com.dorsavex.module.live.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

@SuppressWarnings("unused")
public class LiveTipView_LifecycleAdapter implements GeneratedAdapter {

    final LiveTipView receiver;

    LiveTipView_LifecycleAdapter(LiveTipView receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(
            LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasAnyCallToOnMethods = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // When a logger is given, approveCall prevents a second onPause in the same dispatch;
            // otherwise the call is unconditional.
            if (!hasAnyCallToOnMethods || logger.approveCall("onPause", 1)) {
                receiver.onPause();
            }
            return;
        }
    }
}
