/*
 * A single registry of BridgeInterceptors, kept in the order they were added, that getService
 * walks to find an implementation for a requested type. It also holds a process-wide debug flag
 * that isDebug and isProduction read.
 */
package com.milania.yitbridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out implementations that the modules register as {@link BridgeInterceptor}s, and holds
 * the debug switch.
 */
public final class BridgeHelper {
    private static final BridgeHelper INSTANCE = new BridgeHelper();

    private static boolean debug;

    /**
     * The list only grows and nothing removes an interceptor, so a later interceptor for the same
     * type is reached only when the earlier ones answer null.
     */
    private final List<BridgeInterceptor> interceptors = new ArrayList<>();

    private BridgeHelper() {
    }

    public static BridgeHelper getInstance() {
        return INSTANCE;
    }

    public void addInterceptor(BridgeInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    /**
     * Asks the interceptors in the order they were added; the first non-null answer wins. Null
     * when none supplies cls. The arguments go to each interceptor, for services made per caller.
     */
    public static <T> T getService(Class<T> cls, Object... args) {
        for (BridgeInterceptor interceptor : INSTANCE.interceptors) {
            T service = interceptor.interception(cls, args);
            // A null result just moves on to the next interceptor, so an empty list or no match
            // returns null, and callers must check for it.
            if (service != null) {
                return service;
            }
        }
        return null;
    }

    /**
     * Off until {@link #setDebug(boolean)} turns it on, as choosing a test server in the debug
     * screen does.
     */
    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        BridgeHelper.debug = debug;
    }

    /**
     * True when not in debug mode.
     */
    public static boolean isProduction() {
        // Always the opposite of isDebug, so turning debug on also turns production off.
        return !debug;
    }

    /**
     * No module reports its popups here, so this is always false.
     */
    public static boolean isPopupShowing() {
        return false;
    }
}
