// Stands in for MMKV's log level (com.tencent.mmkv.MMKVLogLevel).
package com.tencent.mmkv;

/**
 * Log levels of {@link MMKV}.
 */
public enum MMKVLogLevel {
    LevelInfo,
    LevelError
}
