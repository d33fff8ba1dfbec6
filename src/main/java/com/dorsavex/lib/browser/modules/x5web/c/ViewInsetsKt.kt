package com.dorsavex.lib.browser.modules.x5web.c

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Replaces any insets listener already set on this view. Insets are returned unconsumed, so child
 * views still receive them.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(
                view: View,
                windowInsets: WindowInsetsCompat
            ): WindowInsetsCompat {
                block(view, windowInsets)
                return windowInsets
            }
        })
    // Without a request, the listener would wait for the next insets dispatch.
    requestApplyInsetsWhenAttached()
}

/**
 * Call [View.requestApplyInsets] in a safe away. If we're attached it calls it straight-away.
 * If not it sets an [View.OnAttachStateChangeListener] and waits to be attached before calling
 * [View.requestApplyInsets].
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        requestApplyInsets()
    } else {
        // We're not attached to the hierarchy, add a listener to request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed on first attach, so insets are requested once and later re-attachments
                // do not repeat it.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
