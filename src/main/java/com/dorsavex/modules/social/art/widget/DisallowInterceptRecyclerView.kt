/*
 * Keeps every gesture that starts on this list for the list itself, by asking its ancestors on
 * each down not to intercept it.
 */
package com.dorsavex.modules.social.art.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list inside a scrolling page that keeps its own touches, so it scrolls instead of the page.
 */
class DisallowInterceptRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The request holds for the current gesture only, so it is made again on each down. The
        // page stays still even while the list is already scrolled to its end.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}
