/*
 * Shows log lines in a CustomAlertDialog2 with one entry per line. The left button copies the same
 * text to the clipboard and confirms with a toast, and the right button only dismisses the dialog.
 */
package com.dorsavex.auction.im.refresh

import android.app.Activity
import android.view.View
import com.milania.utils.app.AppUtils
import com.milania.common.utils.ToastUtils
import com.milania.common.widgets.CustomAlertDialog2

class ImMessageDialog {

    companion object {
        /**
         * The text is built once per call, so entries added to the list afterwards appear neither
         * in the open dialog nor in the copied text.
         */
        fun showMessages(activity: Activity, imMessages: MutableList<String>) {
            val builder = StringBuilder()
            for (m in imMessages) {
                builder.append(m).append("\n")
            }
            val toastMessages = builder.toString()
            val dialog = CustomAlertDialog2.Builder(activity)
            dialog.setMessage(toastMessages)
            dialog.setLeftButtonWithDismiss("复制", View.OnClickListener {
                AppUtils.copyToClipboard(builder.toString(), activity)
                ToastUtils.showToast(activity, "复制成功")
            }, true)
            dialog.setRightButtonWithDismiss("知道了", View.OnClickListener { },true)
            dialog.create().show()
        }
    }

}
