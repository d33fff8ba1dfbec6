/*
 * Row that adds one plain TextView as its child during construction. Each bindData call sets that
 * TextView to the voucher's name.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_VoucherInfo

/**
 * A voucher given by a full-gift activity, by its name.
 */
class FullExchangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    /**
     * The TextView exists from construction onward, so repeated bindData calls reuse the same
     * child and only replace its text.
     */
    private val textView = TextView(context).also { addView(it) }

    fun bindData(gift: Api_NodePRODUCT_VoucherInfo) {
        textView.text = gift.name
    }
}
