/*
 * Binds one voucher row and decides, only after layout, whether its description needs an expand
 * arrow. bindData fills the texts, resets the arrow to the open icon and posts an
 * ExpandArrowUpdater to the description view. The updater measures the text and shows the arrow
 * only when it wraps past one line. The expanded flag lives on CouponExchangeVM, so a row that is
 * bound again restores the state the user left.
 */
package com.dorsavex.modules.productinfo.adapter

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.modules.productinfo.R
import com.dorsavex.modules.productinfo.databinding.YitProductinfoItemExchangeBinding

/**
 * Shows one exchangeable voucher; long descriptions can be expanded and collapsed.
 */
internal class CouponExchangeViewHolder(yitProductInfoItemExchangeBinding: YitProductinfoItemExchangeBinding) : RecyclerView.ViewHolder(yitProductInfoItemExchangeBinding.root) {
    private val binding = yitProductInfoItemExchangeBinding

    fun bindData(couponExchangeVM: CouponExchangeVM) {
        val voucherInfo = couponExchangeVM.voucherInfo
        binding.tvExchangeRule.text = voucherInfo.voucherStringRemark
        binding.tvExchaneName.text = voucherInfo.name
        binding.tvExchaneTime.text = voucherInfo.userTimeDescription
        binding.ivIconArrow.setImageResource(R.drawable.icon_spec_open)
        val voucherDescription = voucherInfo.voucherDescription ?: ""
        binding.tvExchangeDesc.text = voucherDescription
        // Posting defers the measurement until after the pending layout pass; before that the
        // measured width can still be zero and the count would be wrong.
        binding.tvExchangeDesc.post(ExpandArrowUpdater(voucherDescription, couponExchangeVM))
    }

    private fun applyExpandState(vm: CouponExchangeVM) {
        if (vm.isExpand) {
            binding.tvExchangeDesc.maxLines = Integer.MAX_VALUE
            binding.ivIconArrow.setImageResource(R.drawable.icon_spec_close)
        } else {
            binding.tvExchangeDesc.maxLines = 1
            binding.ivIconArrow.setImageResource(R.drawable.icon_spec_open)
        }
    }

    // Number of lines the text takes at the view's measured content width.
    private fun countLines(s: String, view: TextView): Int {
        val mTextPaint: TextPaint = view.paint
        // Padding is subtracted so wrapping matches the text area: a 300 px view with 16 px
        // padding on each side wraps at 268 px.
        val width: Int = view.measuredWidth - view.getPaddingLeft() - view.paddingRight

        val staticLayout = StaticLayout(s, mTextPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true)
        return staticLayout.lineCount
    }

    // Runs after layout, when the description's width is known.
    private inner class ExpandArrowUpdater internal constructor(var text: String, val vm: CouponExchangeVM) : Runnable {
        override fun run() {
            val lineCount: Int = countLines(text, binding.tvExchangeDesc)
            if (lineCount > 1) {
                binding.flIconArrow.visibility = View.VISIBLE
                applyExpandState(vm)
                binding.flIconArrow.setOnClickListener {
                    // The flag is flipped on the VM, not on the holder, so the choice survives
                    // rebinding.
                    vm.isExpand = !vm.isExpand
                    applyExpandState(vm)
                }
            } else {
                binding.flIconArrow.visibility = View.INVISIBLE
            }
        }
    }

}
