/*
 * Callback contract with one method, onLeave, taking no arguments.
 */
package com.dorsavex.module.live.widget

interface OnLeaveListener {
    fun onLeave()
}
