/*
 * Shows the value delivered to an action callback as the row's right-hand text; the key is
 * ignored.
 */
package com.dorsavex.lib.modules.mine.setting

import com.dorsavex.lib.modules.mine.widget.BtnALayout
import com.milania.navigator.interceptor.ActionCallback

internal class ExecuteTextListener(private val layout: BtnALayout) : ActionCallback {
    override fun onResult(key: String?, value: String?) {
        layout.setRightText(value)
    }
}
