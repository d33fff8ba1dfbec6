/*
 * The deposit fragment for the general deposit, built on PayDepositBaseFragment and using its
 * default of checking every amount before payment. It shows what has been paid already, pre-fills
 * the suggested amount and offers a button that fills in the amount needed to reach the maximum.
 * The amount always comes from the input field.
 */
package com.dorsavex.auction.modules.deposit.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.bid.widget.DepositGuideDialog
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.NumberFormatUtils

/**
 * The general (global ladder) deposit, good for every auction: what is paid already, the amount
 * entered (filled with the suggested one; a tap fills what tops it up to the maximum), checked
 * before payment. Its guide shows the first time.
 */
class PayGeneralDepositFragment : PayDepositBaseFragment() {

    /**
     * Always the field's value, so a non-numeric entry gives -1 and pay() asks for an amount.
     */
    override fun depositAmount() = enteredAmount()

    override fun bindOrder(view: View) {
        view.findViewById<View>(R.id.tv_fix_deposit).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_already_pay_deposit_prefix).text =
            "已缴纳订金¥" + NumberFormatUtils.formatCents(order.alreadyExistDeposit)
        if (order.fillDefaultDeposit > 0) {
            etDeposit.setText(NumberFormatUtils.formatCents(order.fillDefaultDeposit))
        }
        val payAll = view.findViewById<View>(R.id.tv_pay_all_deposit)
        // The button is shown only when some amount is still missing up to the maximum.
        payAll.visibility = if (order.needPayToMaxDeposit > 0) View.VISIBLE else View.GONE
        payAll.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // Filling the field doesn't pay; the amount still goes through pay() and its
                // check.
                etDeposit.setText(NumberFormatUtils.formatCents(order.needPayToMaxDeposit))
            }
        })
        activity?.let { DepositGuideDialog(it).showIfNeeded(false) }
    }

    companion object {
        @JvmStatic
        fun newInstance(activityId: Int, skuId: Int, source: String?): PayGeneralDepositFragment {
            val fragment = PayGeneralDepositFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_ACTIVITY_ID, activityId)
                // Unlike the activity fragment, this one passes skuId, which reaches the check
                // call.
                putInt(KEY_SKU_ID, skuId)
                putString(KEY_SOURCE, source)
            }
            return fragment
        }
    }
}
