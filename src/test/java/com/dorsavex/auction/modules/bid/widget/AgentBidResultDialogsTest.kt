/*
 * Opens the lot detail page through AuctionNavigator with the detail reply registered first, then
 * inspects the dialog Robolectric recorded as latest. open() waits until the bottom bar's first
 * button has text, which marks the page as filled from the reply. The h2000dp qualifier makes the
 * screen 2000dp tall. The told-once flag holds across activities, so each test uses its own sku
 * and clears ShadowDialog between openings.
 */
package com.dorsavex.auction.modules.bid.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.ui.AuctionDetailActivity
import com.dorsavex.auction.widget.DetailsBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The lot detail page tells (each test on its own lot, as the shown flag is kept by lot) a proxy bidder, once per lot, that the proxy bid has ended. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AgentBidResultDialogsTest : FromProgramStart() {
    private val detail = "node_auctionClient.getAuctionDetailV3"

    /**
     * Builds a detail reply with proxy bidding enabled. ahead says whether this user leads, and
     * the state and result pick which notice, if any, is shown.
     */
    private fun lot(state: String, result: String, ahead: Boolean, sku: Int) = """{"auctionActivityBaseInfo":{"amActivityId":7},
          "auctionInfo":{"lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":$sku},"auctionState":"$state","auctionResultState":"$result"},
          "lotDetailWithUserInfo":{"proxyBidState":"ENABLED","aheadUser":$ahead}}"""

    private fun open(sku: Int): AuctionDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        AuctionNavigator.openLotDetail(app, 7, 70, sku)
        // The intent the navigator started is handed to buildActivity, so the page gets exactly
        // the extras the navigator put in.
        val activity = Robolectric.buildActivity(AuctionDetailActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().visible().get()
        Waiting.until {
            val bar = activity.findViewById<DetailsBottomBar>(R.id.bottom_bar)
            (bar.operationBtn.getChildAt(0) as TextView).text.isNotEmpty()
        }
        return activity
    }

    /**
     * Collects every TextView's text under a view, depth first, so a dialog's window can be
     * searched for a message.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anOutbidProxyBidderIsToldOnce() {
        gateway.answer(detail, lot("BIDDING", "", false, 701))
        open(701)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, texts(dialog.window!!.decorView).contains("当前价已超出您的代理价，您已出局"))
        dialog.dismiss()
        // reset clears the latest dialog, so the null check below passes only if the second
        // opening showed nothing.
        ShadowDialog.reset()

        open(701)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aPassedLotTellsTheProxyBidderItWasNotWonAndALeadingBidderHearsNothing() {
        gateway.answer(detail, lot("BIDDING", "", true, 702))
        open(702)
        assertNull(ShadowDialog.getLatestDialog())

        // The earlier opening of sku 702 showed no dialog. A lot ended as PASS with the user not
        // ahead therefore still shows its notice.
        gateway.answer(detail, lot("FINISHED", "PASS", false, 702))
        open(702)
        assertEquals(true, texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("当前拍品已截拍，您的代理出价未得拍"))
    }
}
