/*
 * Shows a 280dp-wide dialog with deposit quota figures from a ValidateDepositResultVM.
 * showValidateResult fills in the texts and returns the dialog without showing it, so the caller
 * must call show(). A throttled tap anywhere on the content dismisses it.
 */
package com.dorsavex.auction.modules.deposit.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionLayoutPayDepositValidateTipDialogBinding
import com.dorsavex.auction.deposit.model.ValidateDepositResultVM
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.NumberFormatUtils

class PayDepositValidateTipDialog(context: Context) : Dialog(context, R.style.Dialog) {

    private val binding: YitAuctionLayoutPayDepositValidateTipDialogBinding = YitAuctionLayoutPayDepositValidateTipDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root, ViewGroup.LayoutParams(DensityUtils.dipToPx(280f), ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.tvTitle.paint.isFakeBoldText = true
        binding.tvConfirm.paint.isFakeBoldText = true
        binding.tvValidatePayDepositDesc.paint.isFakeBoldText = true
        binding.tvValidatePayDepositValue.paint.isFakeBoldText = true
        binding.tvValidatePayDepositValueUnit.paint.isFakeBoldText = true
        binding.root.setOnClickListener(object : ClickThrottleListener(){
            override fun onSafeClick(v: View) {
                dismiss()
            }
        })
    }

    fun showValidateResult(factorDesc: String, validateDepositResultVM: ValidateDepositResultVM): Dialog {
        binding.tvFactorDesc.text = factorDesc
        // Both amounts go through NumberFormatUtils.formatCents and get a ¥ prefix; the after-pay
        // figure below gets no prefix.
        binding.tvAddBidPriceQuotaValue.text = "¥${NumberFormatUtils.formatCents(validateDepositResultVM.addBidPriceQuota)}"

        binding.tvRemainBidPriceQuotaValue.text = "¥${NumberFormatUtils.formatCents(validateDepositResultVM.remainBidPriceQuota)}"
        binding.tvValidatePayDepositDesc.paint.isFakeBoldText = true
        // With afterPayUnLimitQuota set, the value field shows the prefix text at 16sp and the
        // description and unit are hidden. INVISIBLE keeps their space, so the layout does not
        // shift. Otherwise the prefix goes into the description, the formatted number into the
        // value at 17sp, and the unit shows. Both branches set visibility and text size, so a
        // reused dialog keeps no leftover state from an earlier result.
        if (validateDepositResultVM.afterPayUnLimitQuota) {
            binding.tvValidatePayDepositDesc.visibility = View.INVISIBLE
            binding.tvValidatePayDepositValueUnit.visibility = View.INVISIBLE
            binding.tvValidatePayDepositValue.textSize = 16f
            binding.tvValidatePayDepositValue.text = validateDepositResultVM.afterPayQuotaPrefix
        } else {
            binding.tvValidatePayDepositDesc.visibility = View.VISIBLE
            binding.tvValidatePayDepositValueUnit.visibility = View.VISIBLE
            binding.tvValidatePayDepositDesc.text = validateDepositResultVM.afterPayQuotaPrefix
            binding.tvValidatePayDepositValue.textSize = 17f
            binding.tvValidatePayDepositValue.text = NumberFormatUtils.formatCents(validateDepositResultVM.afterPayRemainQuota)
        }
        // Returning the dialog lets callers chain show().
        return this
    }
}
