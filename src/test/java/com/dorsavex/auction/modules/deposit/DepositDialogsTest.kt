/*
 * Drives the deposit and bid dialogs on a bare BaseActivity under Robolectric, then checks their
 * text, colours and what their buttons trigger. Each test builds a dialog, fills it through its
 * show method and reads views by id. Prices and quotas are passed in hundredths and shown divided
 * by 100. Clicks that start pages or finish hosts need the main looper idled before their results
 * are checked.
 */
package com.dorsavex.auction.modules.deposit

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorsavex.art.FromProgramStart
import com.dorsavex.auction.R
import com.dorsavex.auction.deposit.model.ValidateDepositResultVM
import com.dorsavex.auction.modules.bid.activity.AuctionGuideActivity
import com.dorsavex.auction.modules.deposit.widget.AuctionConfirmRefundDepositDialog
import com.dorsavex.auction.modules.deposit.widget.LadderDepositRuleDialog
import com.dorsavex.auction.modules.deposit.widget.PayDepositValidateTipDialog
import com.dorsavex.auction.modules.deposit.widget.RefundDepositCallback
import com.dorsavex.auction.modules.details.dialog.BidBySucceedDialog
import com.milania.common.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Deposit and proxy-bid dialogs: what they show and what their buttons do. */
@RunWith(RobolectricTestRunner::class)
class DepositDialogsTest : FromProgramStart() {
    /**
     * Built on first use in each test, so every dialog has a created, started and resumed activity
     * to attach its window to.
     */
    private val activity by lazy { Robolectric.buildActivity(BaseActivity::class.java).setup().get() }

    /**
     * Reads a TextView's text by id, and throws a null pointer exception if the dialog's layout
     * has no view with that id.
     */
    private fun android.app.Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aProxyBidSetWhileBiddingShowsItsPriceInRed() {
        var confirmed = 0
        // The BIDDING price 1250000 is shown as ¥12500, divided by 100 with no decimals. The
        // lambda counts confirm clicks.
        val dialog = BidBySucceedDialog(activity).showBidSucceed("BIDDING", 1250000) { confirmed++ }
        dialog.show()

        assertEquals("¥12500", dialog.text(R.id.tv_price))
        assertEquals(ContextCompat.getColor(activity, R.color.color_C13B38), dialog.findViewById<TextView>(R.id.tv_i_got_it).currentTextColor)
        // A single click must both call the callback once and dismiss the dialog.
        dialog.findViewById<View>(R.id.tv_i_got_it).performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theDepositCheckShowsTheQuotasOrAnUnlimitedOne() {
        val dialog = PayDepositValidateTipDialog(activity)
        // The quotas are divided by 100, so 100000 and 250000 show as ¥1000 and ¥2500. The
        // after-pay 350000 shows as 3500 with no symbol, because its unit is a separate view.
        dialog.showValidateResult("1:10", ValidateDepositResultVM(addBidPriceQuota = 100000, remainBidPriceQuota = 250000,
            afterPayRemainQuota = 350000, afterPayQuotaPrefix = "支付后剩余额度")).show()
        assertEquals("¥1000", dialog.text(R.id.tv_add_bid_price_quota_value))
        assertEquals("¥2500", dialog.text(R.id.tv_remain_bid_price_quota_value))
        assertEquals("3500", dialog.text(R.id.tv_validate_pay_deposit_value))

        // The same dialog is filled again. With an unlimited quota the prefix text takes the
        // value's place, and the unit turns INVISIBLE but keeps its space.
        dialog.showValidateResult("1:10", ValidateDepositResultVM(afterPayUnLimitQuota = true, afterPayQuotaPrefix = "不限额度"))
        assertEquals("不限额度", dialog.text(R.id.tv_validate_pay_deposit_value))
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.tv_validate_pay_deposit_value_unit).visibility)

        val rules = LadderDepositRuleDialog(activity)
        // Each description becomes one child row of ll_deposit_descs.
        rules.showDescriptions(listOf("保证金按出价阶梯缴纳", "未得拍可全额退还"))
        assertEquals(2, rules.findViewById<android.view.ViewGroup>(R.id.ll_deposit_descs).childCount)
    }

    @Test
    fun confirmingARefundReportsTheButtonAndOpensItsPage() {
        val clicked = ArrayList<String>()
        val dialog = AuctionConfirmRefundDepositDialog(activity, "https://h5app.example/apponly_msg.html")
        dialog.auctionConfirmRefundDepositDialogSACallback = object : RefundDepositCallback {
            override fun onButtonClick(text: String) {
                clicked.add(text)
            }
        }
        dialog.show()

        dialog.findViewById<View>(R.id.rtv_left_btn)!!.performClick()
        // Idling the main looper runs any work the click posted, before the callback list, the
        // dismissal and the started page are checked.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("确认提取"), clicked)
        assertFalse(dialog.isShowing)
        assertTrue(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity != null)
    }

    @Test
    fun theDepositGuideShowsOnceAndItsHostClosesWithIt() {
        val first = Robolectric.buildActivity(AuctionGuideActivity::class.java).setup().get()
        val guide = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(guide.isShowing)
        // Confirming the guide finishes the activity that hosts it.
        guide.findViewById<View>(R.id.rtv_confirm_general_deposit_guide).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(first.isFinishing)

        // A second launch finishes at once without showing the guide, so the first confirmation is
        // remembered beyond the activity that showed it.
        val second = Robolectric.buildActivity(AuctionGuideActivity::class.java).setup().get()
        assertTrue(second.isFinishing)
    }
}
