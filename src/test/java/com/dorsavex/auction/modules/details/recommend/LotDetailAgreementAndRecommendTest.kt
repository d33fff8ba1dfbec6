/*
 * Opens the lot detail page on a tall screen and checks the agreement checkbox row and the
 * recommended lots under the lot. The lot answer's isShowSimAuctionSpu flag decides whether the
 * page calls getSimAuctionSpuRec at all. When it does, each recommended lot becomes a card in the
 * same RecyclerView. Cards are told apart from other rows by having a status_tag view.
 */
package com.dorsavex.auction.modules.details.recommend

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.ui.AuctionDetailActivity
import com.dorsavex.auction.modules.details.widget.AuctionDetailAgreementLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The lot detail page's auction agreement row and the recommended lots under the lot. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LotDetailAgreementAndRecommendTest : FromProgramStart() {
    private val detail = "node_auctionClient.getAuctionDetailV3"
    private val recommend = "node_auctionClient.getSimAuctionSpuRec"
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a minimal INIT lot answer in which only the recommendation flag varies.
     */
    private fun lot(showRecommend: Boolean) = """{"auctionActivityBaseInfo":{"amActivityId":7},"isShowSimAuctionSpu":$showRecommend,
          "auctionInfo":{"lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":700},"productName":"青花瓷瓶","auctionState":"INIT"}}"""

    private fun open(): AuctionDetailActivity {
        AuctionNavigator.openLotDetail(app, 7, 70, 700)
        return Robolectric.buildActivity(AuctionDetailActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().visible().get()
    }

    /**
     * Only attached rows are scanned, so the tall screen is what keeps both cards on screen.
     */
    private fun cards(activity: AuctionDetailActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_details)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.status_tag) != null }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theAgreementIsTickedAndUntickedOnTap() {
        gateway.answer(detail, lot(false))
        val activity = open()
        val agreement = activity.findViewById<AuctionDetailAgreementLayout>(R.id.agreement_layout)
        val icon = agreement.findViewById<TextView>(R.id.tv_check_icon)
        // The icon is a text glyph, ☐ when unticked and ☑ when ticked, and each tap flips
        // isChecked along with it.
        assertEquals("☐", icon.text.toString())

        icon.performClick()
        assertTrue(agreement.isChecked)
        assertEquals("☑", icon.text.toString())

        icon.performClick()
        assertFalse(agreement.isChecked)
        assertEquals("☐", icon.text.toString())
    }

    @Test
    fun recommendedLotsShowUnderTheLot() {
        gateway.answer(detail, lot(true))
        gateway.answer(recommend, """{"simAuctionSpuList":[
          {"productName":"粉彩盘","auctionState":"BIDDING","bidCount":3,"currentPrice":260050,"startingPrice":100000,
           "activityId":8,"spuId":80,"skuId":800},
          {"productName":"玉壶","auctionState":"INIT","bidCount":0,"pv":50,"startingPrice":120000,
           "activityId":9,"spuId":90,"skuId":900}]}""")
        val activity = open()
        Waiting.until { cards(activity).size == 2 }

        // Recommendations are requested by the lot's spuId, 70.
        assertEquals("70", calls(recommend)[0].params["spuId"])
        val (bidding, waiting) = cards(activity)
        // A bidding lot shows its current price and its bid count. The price 260050 appears as RMB
        // 2,600.5, with the trailing zero dropped.
        assertEquals(listOf("粉彩盘", "竞拍中", "当前价", "RMB 2,600.5", "3次出价"),
            listOf(R.id.tv_auction_lot_pro_title, R.id.status_tag, R.id.price_label, R.id.tv_auction_lot_pro_price, R.id.bid_count_text)
                .map { bidding.text(it) })
        // A lot not yet bidding shows its starting price, 120000 as RMB 1,200, and shows its pv as
        // views in place of bids.
        assertEquals(listOf("玉壶", "预展中", "起拍价", "RMB 1,200", "50次围观"),
            listOf(R.id.tv_auction_lot_pro_title, R.id.status_tag, R.id.price_label, R.id.tv_auction_lot_pro_price, R.id.bid_count_text)
                .map { waiting.text(it) })

    }

    @Test
    fun aLotThatOffersNoRecommendationsAsksForNone() {
        gateway.answer(detail, lot(false))
        val activity = open()
        Waiting.until { activity.findViewById<RecyclerView>(R.id.rv_details).findViewById<View>(R.id.tv_lot_detail_title) != null }

        // Settling lets any late request go out before the test asserts that no calls were made.
        Waiting.settle()
        assertTrue(calls(recommend).isEmpty())
        assertFalse(cards(activity).isNotEmpty())
    }
}
