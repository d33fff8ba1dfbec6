/*
 * Opens the lot detail screen through the real navigator with a set detail response, clicks the
 * bottom bar and checks what the lot's state leads to. A bidding lot asks for confirmation and
 * then sends a bid, an unpaid deposit opens the deposit page, a lot not yet started does nothing,
 * and the follow icon sets a reminder through the gateway. Every test signs in first and loads the
 * page with open(), then reads the outcome from toasts, dialogs, started activities and the
 * requests the gateway recorded.
 */
package com.dorsavex.auction.widget

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.deposit.ui.PayDepositActivity
import com.dorsavex.auction.modules.details.ui.AuctionDetailActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The lot detail page's bottom bar: its button follows the lot's state and bids, pays the deposit or reminds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DetailsBottomBarTest : FromProgramStart() {
    private val detail = "node_auctionClient.getAuctionDetailV3"
    private val bid = "auctionClient.bidForSku"

    @Before
    fun user() = signIn(8, "token-8")

    /**
     * Builds the detail response for one lot. deposit is spliced in raw after auctionInfo, so a
     * caller passes a leading comma and a whole JSON member, as the deposit test does. The price
     * 260000 and markup 20000 are what the bid test expects back as currentPrice and
     * markupMultiplePrice.
     */
    private fun lot(state: String, deposit: String = "") = """{"auctionActivityBaseInfo":{"amActivityId":7,"amActivityName":"春拍"},
          "auctionInfo":{"lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":700,"relShowPrice":260000,"pricePrefix":"当前价",
              "markupAmount":20000},"productName":"青花瓷瓶","auctionState":"$state"}$deposit}"""

    private fun open(): AuctionDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        // The intent comes from the navigator rather than being built here, so the route to the
        // detail activity is covered as well.
        AuctionNavigator.openLotDetail(app, 7, 70, 700)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(AuctionDetailActivity::class.java, intent).setup().visible().get()
        // The detail loads asynchronously. Waiting for both the request and a non-empty button
        // label means the bar is bound to the lot before any test clicks it.
        Waiting.until { calls(detail).isNotEmpty() && button(activity).text.isNotEmpty() }
        return activity
    }

    private fun bar(activity: AuctionDetailActivity) = activity.findViewById<DetailsBottomBar>(R.id.bottom_bar)

    /**
     * The label the tests read is the first child of operationBtn.
     */
    private fun button(activity: AuctionDetailActivity) = bar(activity).operationBtn.getChildAt(0) as TextView

    /**
     * The app's toasts carry their own TextView, so the text is read from that view.
     */
    private fun toast() = (ShadowToast.getLatestToast().view as TextView).text.toString()

    /**
     * Collects every text in a view tree depth-first, so a dialog's content can be searched
     * without knowing its layout.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aLotOnSaleIsBidOneMarkupAboveItsPriceOnceConfirmed() {
        gateway.answer(detail, lot("BIDDING"))
        gateway.answer(bid, """{"value":true}""")
        val activity = open()
        assertEquals("出价", button(activity).text.toString())

        bar(activity).operationBtn.performClick()
        val confirm: Dialog = ShadowDialog.getLatestDialog()
        // One markup above the current price: 260000 + 20000 = 280000, which the dialog shows as
        // RMB 2,800, one hundredth of it.
        assertEquals(true, texts(confirm.window!!.decorView).contains("出价 RMB 2,800"))
        // tvRightButton is the confirming button of the common dialog, and clicking it sends the
        // bid.
        confirm.findViewById<View>(com.milania.common.R.id.tvRightButton).performClick()

        Waiting.until { ShadowToast.getLatestToast() != null }
        assertEquals("出价成功", toast())
        val request = JsonParser.parseString(calls(bid)[0].params["request"]).asJsonObject
        // The request names the lot by activity, spuId and skuId and carries one markup of 20000
        // over the current price of 260000.
        assertEquals(listOf(7, 70, 700, 1, 20000, 260000), listOf("amActivityId", "spuId", "skuId", "markupMultiple",
            "markupMultiplePrice", "currentPrice").map { request[it].asInt })
        // The lot is loaded again to show the new price.
        Waiting.until { calls(detail).size == 2 }
    }

    @Test
    fun aRefusedBidShowsTheGatewaysReason() {
        gateway.answer(detail, lot("BIDDING"))
        // The gateway refuses the bid with an error, and its message is expected as the toast.
        gateway.answer(bid, 52210001, "当前价格已变化", "{}")
        val activity = open()

        bar(activity).operationBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.milania.common.R.id.tvRightButton).performClick()

        Waiting.until { ShadowToast.getLatestToast() != null }
        assertEquals("当前价格已变化", toast())
        // There is still only one detail load: unlike an accepted bid, a refused one doesn't
        // reload the lot.
        assertEquals(1, calls(detail).size)
    }

    @Test
    fun aLotWhoseDepositIsUnpaidOpensTheDepositPage() {
        // With canPayDeposit true, the button sends the user to PayDepositActivity instead of
        // bidding.
        gateway.answer(detail, lot("BIDDING", ""","depositPayingInfo":{"canPayDeposit":true,"auctionDepositType":"FIX"}"""))
        val activity = open()

        bar(activity).operationBtn.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PayDepositActivity::class.java.name, started.component!!.className)
        assertEquals(0, calls(bid).size)
    }

    @Test
    fun aLotNotYetOnSaleWaitsAndItsButtonBidsNothing() {
        gateway.answer(detail, lot("INIT"))
        val activity = open()
        assertEquals("等待出价", button(activity).text.toString())

        bar(activity).operationBtn.performClick()

        // For an INIT lot the click shows no confirmation dialog and starts no activity.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theReminderIsSetThroughTheGatewayAndTheIconFollows() {
        gateway.answer(detail, lot("INIT"))
        // The gateway's notifyDesc is expected as the toast once the reminder is set.
        gateway.answer("auctionClient.addOrCancelNotify", """{"success":true,"notifyDesc":"开拍前提醒您"}""")
        val activity = open()
        val follow = bar(activity).followOperationIcon
        assertEquals("关注", follow.getTitleStr())

        follow.performClick()

        // The icon's title changes only after the gateway answers, so the test waits for it rather
        // than checking right after the click.
        Waiting.until { follow.getTitleStr() == "已关注" }
        val request = JsonParser.parseString(calls("auctionClient.addOrCancelNotify")[0].params["request"]).asJsonObject
        // The request names the lot by activity and sku; addNotify is true because the lot started
        // out unfollowed.
        assertEquals(listOf(7, 700), listOf(request["amActivityId"].asInt, request["skuId"].asInt))
        assertEquals(true, request["addNotify"].asBoolean)
        assertEquals("开拍前提醒您", toast())
    }
}
