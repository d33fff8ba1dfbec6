/*
 * Dialog that shows the warm-up layout. Its notify button passes its own current label to the
 * registered TipCallback and then closes the dialog. Register the callback before the button is
 * tapped; with none set, a tap only dismisses.
 */
package com.dorsavex.modules.productinfo.fragment

import android.widget.TextView
import com.dorsavex.modules.productinfo.R
import com.dorsavex.modules.productinfo.widget.notify.TipCallback
import com.milania.common.base.BaseDialogFragment

/**
 * Layer of an activity about to start, opened from the warm-up bar: its notify button tells the
 * callback what it says.
 */
class WarmUpDialogFragment : BaseDialogFragment() {
    private var callback: TipCallback? = null

    fun setProductWarmUpDialogCallback(callback: TipCallback) {
        this.callback = callback
    }

    override fun getLayoutId(): Int = R.layout.yit_productinfo_dialog_warm_up

    override fun initViews() {
        val notify = rootView.findViewById<TextView>(R.id.tv_warmup_notify)
        notify.setOnClickListener {
            // The label is read when the button is tapped, so the callback gets whatever text the
            // button shows at that moment.
            callback?.onMessage(notify.text.toString())
            dismiss()
        }
    }
}
