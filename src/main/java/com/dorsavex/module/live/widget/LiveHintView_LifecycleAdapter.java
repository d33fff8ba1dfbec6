/*
 * Forwards lifecycle events to a LiveHintView: callMethods is invoked by the androidx lifecycle
 * machinery for each event, and only ON_DESTROY reaches the view, as a call to its onDestroy.
 */
package com.dorsavex.module.live.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

@SuppressWarnings("unused")
public class LiveHintView_LifecycleAdapter implements GeneratedAdapter {

    final LiveHintView receiver;

    LiveHintView_LifecycleAdapter(LiveHintView receiver) {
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
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A shared logger stops onDestroy from running twice in one dispatch; with no logger
            // it is called directly.
            if (!hasAnyCallToOnMethods || logger.approveCall("onDestroy", 1)) {
                receiver.onDestroy();
            }
            return;
        }
    }
}
