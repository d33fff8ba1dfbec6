// Stands in for the Flutter engine's navigation channel (io.flutter.embedding.engine.systemchannels.NavigationChannel).
package io.flutter.embedding.engine.systemchannels;

import java.util.ArrayDeque;
import java.util.Deque;

/** The route stack that the platform asks the Dart navigator to show. */
public class NavigationChannel {
    private final Deque<String> routes = new ArrayDeque<>();
    private Runnable onChange;

    public void setInitialRoute(String initialRoute) {
        routes.clear();
        pushRoute(initialRoute);
    }

    /**
     * The stack is only kept here; the real channel sends each change to Dart on
     * flutter/navigation.
     */
    public void pushRoute(String route) {
        routes.push(route);
        changed();
    }

    public void popRoute() {
        routes.poll();
        changed();
    }

    /** The route on top, or null (stand-in only). */
    public String getCurrentRoute() {
        return routes.peek();
    }

    /** Runs after each change of the stack (stand-in only: the view shows the top route). */
    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
