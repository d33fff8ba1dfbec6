/*
 * Runs the deposit payment flow for its subclasses, which choose only the amount, whether it is
 * checked and how the order is shown. initView takes the order from the activity-scoped
 * PayDepositViewModel, wires the buttons, and then lets the subclass bind. pay() either pays at
 * once or stores the amount in payingAmount and asks for a check. The check observer pays that
 * stored amount only if it passes, and the pay result observer opens the created order's link.
 * Both results come back through the shared view model's LiveData, observed for the view's
 * lifetime.
 */
package com.dorsavex.auction.modules.deposit.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorsavex.auction.R
import com.dorsavex.auction.deposit.DepositPrefs
import com.dorsavex.auction.deposit.model.PayDepositResult
import com.dorsavex.auction.deposit.model.ValidateDepositResultVM
import com.dorsavex.auction.modules.deposit.viewmodel.PayDepositViewModel
import com.dorsavex.auction.modules.deposit.widget.LadderDepositRuleDialog
import com.dorsavex.auction.modules.deposit.widget.PayDepositValidateTipDialog
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_DepositOrderRespV2
import com.milania.common.base.BaseFragment
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.ToastUtils
import com.milania.navigator.Navigator

/**
 * What both deposit fragments share: the rendered order from the page's view model, the amount
 * that is paid, its check before payment and the payment itself, which opens the created order's
 * link.
 */
abstract class PayDepositBaseFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the page and this fragment share the same order and results.
     */
    protected lateinit var viewModel: PayDepositViewModel
    protected lateinit var order: Api_AUCTIONCLIENT_DepositOrderRespV2
    protected lateinit var etDeposit: EditText
    protected lateinit var tvVerifyResult: TextView
    private lateinit var tipView: View
    /**
     * The latest check result, kept for the tip dialog; it is null after a failed call.
     */
    private var validated: ValidateDepositResultVM? = null
    /** The amount whose check pays it once it passes. */
    private var payingAmount = -1

    /**
     * This is 0 when no argument was given, as PayActivityDepositFragment does for skuId.
     */
    protected val activityId: Int get() = arguments?.getInt(KEY_ACTIVITY_ID) ?: 0
    protected val skuId: Int get() = arguments?.getInt(KEY_SKU_ID) ?: 0

    override fun getLayoutViewId() = R.layout.yit_auction_fragment_pay_deposit

    /** The amount to pay, in cents; -1 when none is entered. */
    protected abstract fun depositAmount(): Int

    /** Fills the views from the rendered order. */
    protected abstract fun bindOrder(view: View)

    /** Whether the entered amount is checked with the server before it is paid. */
    protected open fun checksAmount() = true

    override fun initView(view: View) {
        viewModel = ViewModelProvider(requireActivity()).get(PayDepositViewModel::class.java)
        // If the order has not loaded yet, an empty order is used, and the views and payment read
        // its defaults.
        order = viewModel.dataLD.dataLD.value ?: Api_AUCTIONCLIENT_DepositOrderRespV2()
        etDeposit = view.findViewById(R.id.et_deposit)
        tvVerifyResult = view.findViewById(R.id.tv_deposit_verify_result)
        // Its visibility follows the latest check result.
        tipView = view.findViewById(R.id.itv_validate_pay_deposit_alert)
        view.findViewById<TextView>(R.id.tv_deposit_desc).text = order.amActivityName
        view.findViewById<View>(R.id.itv_deposit_rule).setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                LadderDepositRuleDialog(requireContext()).showDescriptions(order.depositDescs ?: emptyList())
            }
        })
        tipView.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                validated?.let { PayDepositValidateTipDialog(requireContext()).showValidateResult(it.depositDesc ?: "", it).show() }
            }
        })
        view.findViewById<View>(R.id.rtv_pay_deposit_btn).setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                pay()
            }
        })
        // This runs after order and the views are assigned, because subclasses read both.
        bindOrder(view)
        viewModel.validateDepositResultLD.dataLD.observe(viewLifecycleOwner) { result ->
            val vm = result.validateDepositResultVM
            validated = vm
            // The tip shows only for a result that exists and asks for it; a failed call hides it.
            tipView.visibility = if (vm != null && vm.showIntroductionBtn) View.VISIBLE else View.GONE
            if (vm == null) {
                // A failed call drops the waiting payment, so a later passing check does not pay
                // an amount from earlier.
                payingAmount = -1
                ToastUtils.showToastMsg(context, result.simpleMsg)
            } else if (!vm.isLegalDepositAmount) {
                // An amount that is not allowed is not paid, and the reason is shown below the
                // field.
                payingAmount = -1
                tvVerifyResult.text = vm.depositDesc
            } else {
                tvVerifyResult.text = "新增出价额度¥" + NumberFormatUtils.formatCents(vm.addBidPriceQuota)
                // A passing check pays only when pay() started it, and it pays the amount that was
                // checked rather than what the field holds now.
                if (payingAmount >= 0) {
                    viewModel.payDeposit(currentPageUrl, activityId, payingAmount, order)
                    // Cleared after paying so that another passing result does not pay a second
                    // time.
                    payingAmount = -1
                }
            }
        }
        viewModel.payDepositResultLD.dataLD.observe(viewLifecycleOwner) { onPaid(it) }
    }

    private fun pay() {
        val amount = depositAmount()
        // This catches both an empty field (-1) and a zero entry.
        if (amount <= 0) {
            ToastUtils.showToast(context, "请输入订金金额")
            return
        }
        if (checksAmount()) {
            // Stored before the request, so the observer finds it when the result arrives.
            payingAmount = amount
            viewModel.validateDeposit(currentPageUrl, activityId, amount, skuId)
        } else {
            viewModel.payDeposit(currentPageUrl, activityId, amount, order)
        }
    }

    /** The amount entered, in yuan, as cents; -1 when none is entered. */
    protected fun enteredAmount(): Int {
        // Whole yuan only: "50" gives 5000 and " 12 " gives 1200, while "50.5" or an empty field
        // gives -1.
        return etDeposit.text.toString().trim().toIntOrNull()?.times(100) ?: -1
    }

    private fun onPaid(result: PayDepositResult) {
        val paid = result.payDepositVM
        if (paid == null) {
            // A missing result means the call failed, so only the server's message is shown.
            ToastUtils.showToastMsg(context, result.simpleMsg)
            return
        }
        // A finished activity cannot take a deposit, so the page closes.
        if (paid.isActivityFinished) {
            ToastUtils.showToast(context, "拍卖活动已结束")
            activity?.finish()
            return
        }
        // The bidding number page comes back to this page once the deposit is paid.
        DepositPrefs.setPayDepositPath(PAY_DEPOSIT_URL)
        DepositPrefs.setPayDepositSource(order.pageSource ?: "")
        // With an empty link nothing opens, and the page stays as it is.
        if (!paid.link.isNullOrEmpty()) {
            Navigator.newRequest(paid.link).navigate(context)
        }
    }

    companion object {
        const val KEY_ACTIVITY_ID = "activityId"
        const val KEY_SKU_ID = "skuId"
        const val KEY_SOURCE = "source"
        const val PAY_DEPOSIT_URL = "https://h5.shop.example/apponly_auction_paydeposit.html"
    }
}
