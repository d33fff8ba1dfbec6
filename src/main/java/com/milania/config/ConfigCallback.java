/*
 * One-method listener that the asynchronous config lookup calls once per request, and only when a
 * callback was given.
 */
package com.milania.config;

import androidx.annotation.NonNull;

import com.milania.config.entry.ConfigEntry;

/**
 * Receives the entry that {@link YitConfig#getConfig(YitConfig.Type, String, ConfigCallback)}
 * loaded, on the main thread.
 */
public interface ConfigCallback {
    void onConfigLoaded(@NonNull ConfigEntry entry);
}
