/*
 * Declares one callback that receives the new paused-or-not flag whenever that state changes.
 */
package com.dorsavex.module.live.widget

interface PauseStateListener {
    fun onPauseStateChanged(isPause: Boolean)
}
