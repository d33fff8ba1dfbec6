/*
 * Relays each window visibility change the framework reports to one optional listener. VISIBLE
 * maps to onVisible, and every other state maps to onInvisible.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.view.View;

/**
 * A view that draws nothing and tells its listener when its window shows or hides it: on attach
 * and detach, and when the screen holding it goes to the background or comes back.
 */
public class WindowStateView extends View {

    public interface VisibilityChangeListener {
        void onVisible();

        void onInvisible();
    }

    private VisibilityChangeListener listener;

    public WindowStateView(Context context) {
        super(context);
    }

    public void setOnViewVisibilityChangeListener(VisibilityChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Runs the framework's handling first, even when no listener is set.
        super.onWindowVisibilityChanged(visibility);
        if (listener == null) {
            return;
        }
        if (visibility == VISIBLE) {
            listener.onVisible();
        } else {
            listener.onInvisible();
        }
    }
}
