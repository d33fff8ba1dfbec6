package com.milania.yitbridge;

/**
 * Supplies implementations to {@link BridgeHelper}: answers the requested class, or null when this
 * module does not provide it.
 */
public interface BridgeInterceptor {
    <T> T interception(Class<T> cls, Object... args);
}
