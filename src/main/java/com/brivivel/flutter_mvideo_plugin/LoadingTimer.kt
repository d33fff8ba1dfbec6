/*
 * Admits at most one event per intervalMs of elapsed realtime.
 */
package com.brivivel.flutter_mvideo_plugin

import android.os.SystemClock

/**
 * Lets one event through per interval: [isReady] is true when at least [intervalMs] have passed
 * since it last was, and then starts the next interval.
 */
class LoadingTimer(private val intervalMs: Long) {
  private var last = 0L

  fun isReady(): Boolean {
    val now = SystemClock.elapsedRealtime()
    // A last of 0 means nothing has passed yet, so the first call passes; with 500 ms, a pass at
    // 1000 blocks 1300 and admits 1500.
    if (last != 0L && now - last < intervalMs) {
      return false
    }
    last = now
    return true
  }
}
