/*
 * Namespace class for the AttachCallback interface; its private constructor keeps it from being
 * instantiated.
 */
package com.milania.common.utils;

/**
 * Callbacks for views that attach to a window.
 */
public final class AttachUtils {

    private AttachUtils() {
    }

    /** Told each time a view or a list row attaches to the window. */
    public interface AttachCallback {
        void onAttached();
    }
}
