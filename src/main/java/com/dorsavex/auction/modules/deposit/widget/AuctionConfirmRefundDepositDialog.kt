/*
 * Shows a bottom sheet with a title and two throttled buttons. Each button first passes its own
 * label text to the optional callback and then dismisses the sheet. Only the left button also
 * opens jumpUrl through Navigator before dismissing.
 */
package com.dorsavex.auction.modules.deposit.widget

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionDialogConfirmDrawDepositBinding
import com.milania.common.utils.ClickThrottleListener
import com.milania.navigator.Navigator

class AuctionConfirmRefundDepositDialog(context: Context, private val jumpUrl: String?) : BottomSheetDialog(context, R.style.bottom_sheet_dialog_transparent_theme) {

    private val binding = YitAuctionDialogConfirmDrawDepositBinding.inflate(layoutInflater)
    /**
     * Set this before the sheet is shown and clicked. While it is null, the buttons still navigate
     * and dismiss, but nothing is reported.
     */
    var auctionConfirmRefundDepositDialogSACallback: RefundDepositCallback? = null

    init {
        setContentView(binding.root)
        initButtons()
    }

    private fun initButtons() {
        binding.tvTitle.paint.isFakeBoldText = true
        binding.rtvLeftBtn.paint.isFakeBoldText = true
        binding.rtvRightBtn.paint.isFakeBoldText = true
        binding.rtvLeftBtn.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // The listener gets the visible label, not an id, so it tells the two buttons
                // apart only by their text.
                auctionConfirmRefundDepositDialogSACallback?.onButtonClick(binding.rtvLeftBtn.text.toString())
                Navigator.open(context, jumpUrl)
                dismiss()
            }
        })
        binding.rtvRightBtn.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                auctionConfirmRefundDepositDialogSACallback?.onButtonClick(binding.rtvRightBtn.text.toString())
                dismiss()
            }
        })
    }
}
