/*
 * Shows a title, an optional line and one action button, then waits for the tap. show replaces the
 * texts and the stored action. A tap hides the view and runs the action. On the destroy event,
 * which arrives once the view observes a lifecycle, the action is dropped, so it cannot outlive
 * the room.
 */
package com.dorsavex.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorsavex.modules.yit_live.R

/**
 * A hint over the live room with a title, a line and one action (the room that is not on air).
 * It stays until its action is tapped; the action is dropped when the room is destroyed.
 */
class LiveHintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private val tvTitle: TextView
    private val tvDesc: TextView
    private val tvAction: TextView
    private var onAction: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.yit_live_wgt_hint, this, true)
        tvTitle = findViewById(R.id.tv_hint_title)
        tvDesc = findViewById(R.id.tv_hint_desc)
        tvAction = findViewById(R.id.tv_hint_action)
        // Hides before running the action, so an action that calls show again leaves the new hint
        // visible.
        tvAction.setOnClickListener {
            visibility = View.GONE
            onAction?.invoke()
        }
        visibility = View.GONE
    }

    fun show(title: String, desc: String?, action: String, onAction: () -> Unit) {
        tvTitle.text = title
        tvDesc.text = desc
        tvAction.text = action
        // Replaces any earlier action, so only the most recent show's callback ever runs.
        this.onAction = onAction
        visibility = View.VISIBLE
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Dropping the lambda releases whatever it captured, and any later tap only hides the
        // view.
        onAction = null
        visibility = View.GONE
    }
}
