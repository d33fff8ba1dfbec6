/*
 * Forwards lifecycle events to a LiveFollowRecommendView: the androidx lifecycle machinery calls
 * callMethods for each event, ON_RESUME runs the view's onResume, ON_PAUSE runs its onPause, and
 * every other event is ignored.
 */
package com.dorsavex.module.live.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

@SuppressWarnings("unused")
public class LiveFollowRecommendView_LifecycleAdapter implements GeneratedAdapter {

    final LiveFollowRecommendView receiver;

    LiveFollowRecommendView_LifecycleAdapter(LiveFollowRecommendView receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(
            LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasAnyCallToOnMethods = logger != null;
        // ON_ANY dispatches return at once because the view has no handler for them.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger present, approveCall lets each method run at most once per dispatch
            // even when several adapters share the logger; without one, the call is made
            // unconditionally.
            if (!hasAnyCallToOnMethods || logger.approveCall("onResume", 1)) {
                receiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasAnyCallToOnMethods || logger.approveCall("onPause", 1)) {
                receiver.onPause();
            }
            return;
        }
    }
}
