/*
 * Shows a 280dp-wide dialog that lists deposit rule texts, one text view per string.
 * showDescriptions rebuilds the list and then shows the dialog. The close button, the back key and
 * a tap outside all dismiss it.
 */
package com.dorsavex.auction.modules.deposit.widget

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionDialogLadderDepositRuleBinding
import com.milania.utils.DisplayUtils

/**
 * 缴纳保证金阶梯规则Dialog
 */
class LadderDepositRuleDialog(var mContext: Context) : Dialog(mContext, R.style.Dialog) {

    private val binding = YitAuctionDialogLadderDepositRuleBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root, ViewGroup.LayoutParams(
            DisplayUtils.dpToPx(280f), ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        binding.btnClose.setOnClickListener {
            // The guard means a second tap after dismissal does nothing.
            if (isShowing) {
                dismiss()
            }
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun showDescriptions(depositDescs: List<String>) {
        // Clearing first stops rows from piling up when the same dialog instance is shown again.
        // An empty list shows the dialog with no rows.
        binding.llDepositDescs.removeAllViews()
        depositDescs.forEach {
            binding.llDepositDescs.addView(createDescriptionView(it))
        }
        show()
    }

    /**
     * 保证金规则描述文案
     */
    private fun createDescriptionView(description: String): AppCompatTextView {
        val v = AppCompatTextView(mContext)
        v.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Every row, including the last, gets an 18dp bottom margin, which spaces the rules
            // and pads the bottom of the list.
            setMargins(0, 0, 0, DisplayUtils.dpToPx(18f))
        }
        v.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        v.textSize = 13f
        v.text = description
        return v
    }
}
