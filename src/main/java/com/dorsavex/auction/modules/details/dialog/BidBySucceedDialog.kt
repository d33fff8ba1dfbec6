/*
 * Dialog that shows a price with a success icon and a button color chosen from the auction state.
 * It is built once with a fixed width and bold title and button text. showBidSucceed then fills it
 * and wires the button, returning the dialog itself so a show call can be chained.
 */
package com.dorsavex.auction.modules.details.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dorsavex.auction.AuctionStatus
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionLayoutSetBidByAgentSucceedDialogBinding
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.setTypefaceDINMedium

class BidBySucceedDialog(context: Context) : Dialog(context, R.style.Dialog) {

    private val binding = YitAuctionLayoutSetBidByAgentSucceedDialogBinding.inflate(layoutInflater)

    init {
        // Content is fixed at 275 dp wide, converted to pixels, with the height fitting the
        // content.
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(
                DensityUtils.dipToPx(275f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        binding.tvTitle.paint.isFakeBoldText = true
        binding.tvPrice.setTypefaceDINMedium()
        binding.tvIGotIt.paint.isFakeBoldText = true
    }

    fun showBidSucceed(
        auctionState: String,
        price: Int,
        btnOnClickListener: () -> Unit
    ) : BidBySucceedDialog {

        // A state matching neither check keeps whatever icon and button color the layout or an
        // earlier call set.
        when {
            AuctionStatus.isSucceedGreen(auctionState) -> {
                binding.ivStatus.setImageResource(R.drawable.yit_auction_ic_white_bg_succeed_green)
                binding.tvIGotIt.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_58B38E
                    )
                )
            }
            AuctionStatus.isSucceedRed(auctionState) -> {
                binding.ivStatus.setImageResource(R.drawable.yit_auction_ic_white_bg_succeed_red)
                binding.tvIGotIt.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_C13B38
                    )
                )
            }
        }

        // The price is passed to NumberFormatUtils.formatCents and prefixed with the yuan sign.
        binding.tvPrice.text = "¥${NumberFormatUtils.formatCents(price)}"

        // The caller's callback runs before the dialog is dismissed.
        binding.tvIGotIt.setOnClickListener(object : ClickThrottleListener(){
            override fun onSafeClick(v: View) {
                btnOnClickListener()
                dismiss()
            }
        })

        return this
    }
}
