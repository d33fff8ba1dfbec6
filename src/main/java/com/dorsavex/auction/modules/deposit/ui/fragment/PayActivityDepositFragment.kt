/*
 * The deposit fragment for one activity's deposit, built on PayDepositBaseFragment, which supplies
 * the order, the field and the pay flow. The deposit type of the order decides everything here. A
 * ladder deposit shows the input field, takes the entered amount and has it checked first. A fixed
 * deposit shows the amount as text, hides the input and is paid directly.
 */
package com.dorsavex.auction.modules.deposit.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R
import com.dorsavex.auction.deposit.PayDepositTypeChecker
import com.milania.common.utils.NumberFormatUtils

/**
 * The deposit of one auction activity: a fixed amount, or with a ladder deposit the amount the
 * user enters (checked before payment, the ladder's rules a tap away).
 */
class PayActivityDepositFragment : PayDepositBaseFragment() {

    /**
     * A getter, so it reads the order's type each time and follows the order set in initView.
     */
    private val isLadder get() = PayDepositTypeChecker.isLadderPayDeposit(order.auctionDepositType)

    /**
     * Only a ladder amount is checked with the server; a fixed amount goes straight to payDeposit.
     */
    override fun checksAmount() = isLadder

    /**
     * A fixed deposit always pays the order's amount, whatever is in the hidden field.
     */
    override fun depositAmount() = if (isLadder) enteredAmount() else order.depositAmount

    override fun bindOrder(view: View) {
        val fixed = view.findViewById<TextView>(R.id.tv_fix_deposit)
        view.findViewById<View>(R.id.tv_already_pay_deposit_prefix).visibility = View.GONE
        view.findViewById<View>(R.id.tv_pay_all_deposit).visibility = View.GONE
        if (isLadder) {
            fixed.visibility = View.GONE
            // A suggested amount is filled in only when it is above zero; otherwise the field
            // stays empty and pay() asks for an amount.
            if (order.fillDefaultDeposit > 0) {
                etDeposit.setText(NumberFormatUtils.formatCents(order.fillDefaultDeposit))
            }
        } else {
            fixed.text = "¥" + NumberFormatUtils.formatCents(order.depositAmount)
            // With a fixed amount there is nothing to type, so the input row is hidden.
            view.findViewById<View>(R.id.ll_tv_deposit).visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activityId: Int): PayActivityDepositFragment {
            val fragment = PayActivityDepositFragment()
            // Only the activity id is passed, so skuId reads 0 here.
            fragment.arguments = Bundle().apply { putInt(KEY_ACTIVITY_ID, activityId) }
            return fragment
        }
    }
}
