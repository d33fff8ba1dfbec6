/*
 * Drives the live auction room activity from its intent through a gateway answer for the current
 * lot, the IM login that follows and group system messages delivered to the group named in that
 * answer. Each group message makes the room fetch the lot again, so tests register the next answer
 * before delivering one. Bidding goes through the bid method, and its deposit error leads to a
 * dialog that opens my auctions. A clinched-deal message brings up the sold dialog only for the
 * signed-in winner. Every test ends by destroying the activity.
 */
package com.dorsavex.auction.modules.live

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.im.ImManager
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.mine.ui.MyAuctionActivity
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.tencent.imsdk.TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The live auction room: the lot on sale with its bids, kept up to date by the activity's IM group. */
@RunWith(RobolectricTestRunner::class)
class AuctionLiveRoomTest : FromProgramStart() {
    private val live = "node_auctionClient.getCurrentLiveAuctionInfo"
    private val bidFor = "auctionClient.bidForSku"

    @Before
    fun user() = signIn(8, "token-8")

    /**
     * Sets price as both the shown and the current price; count is derived from the records, e.g.
     * two bids split into three pieces around groupIdentifier, giving 2, and an empty string gives
     * 0.
     */
    private fun lot(price: Int, records: String) = """{"liveAuctionActivityInfo":{"amActivityId":5,"liveRoomNo":"r-5",
        "conversationGroupId":"auction-5","startedLotQuantity":3,"totalLotQuantity":20},
        "lotAuctionInfo":{"productName":"青花瓷瓶","lotBasicInfo":{"amActivityId":5,"spuId":1,"skuId":11,"lotNo":7,
          "startingPrice":100000,"relShowPrice":$price,"currentPrice":$price,"markupAmount":10000}},
        "imUserInfo":{"userId":8,"imUid":"im-8","imSig":"sig-8"},
        "auctionBidRecords":{"count":${records.split("groupIdentifier").size - 1},"bidRecordList":[$records]}}"""

    /**
     * The room renders such a record as the number, two spaces and the price divided by 100, e.g.
     * A018 at 120000 reads A018  ¥1200.
     */
    private fun bid(number: String, price: Int) =
        """{"groupIdentifier":"$number","biddingNumber":"$number","afterBiddingPrice":$price}"""

    private fun texts(view: View): List<String> = when {
        // Hidden views are skipped, so shows() checks only what the user could see.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.shows(text: String) = texts(window.decorView).contains(text)

    /**
     * Takes the most recently shown dialog still on screen that contains the text, or null if none
     * does.
     */
    private fun dialogWith(text: String) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).contains(text) }

    private fun tap(dialog: android.app.Dialog, text: String) {
        // Depth-first search for the first TextView whose text matches exactly; the !! below fails
        // the test when no such view exists.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(dialog.window!!.decorView)!!.performClick()
    }

    /**
     * JsonPrimitive turns the inner JSON into a quoted string, so data arrives as an escaped
     * string field rather than a nested object.
     */
    private fun deal(userId: Long) = TIMManager.getInstance().deliverGroupSystemMessage("auction-5", ("""{"businessType":"AUCTION",
        "type":"LOT_CLINCH_DEAL","conversationGroupId":"auction-5","data":${JsonPrimitive("""{"amActivityId":5,"skuId":11,
        "bidderUserId":$userId,"price":150000,"productName":"青花瓷瓶"}""")}}""").toByteArray())

    private fun open() = Robolectric.buildActivity(AuctionLiveActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AuctionLiveActivity::class.java).putExtra("activityId", "5")).setup().visible()

    @Test
    fun theRoomShowsTheLotAndABidThatArrivesThroughItsGroup() {
        gateway.answer(live, lot(120000, bid("A018", 120000)))

        val controller = open()
        val room = controller.get()
        // 120000 is shown as RMB1,200: the price divided by 100, with a thousands separator.
        Waiting.until { room.shows("当前价 RMB1,200") }
        assertTrue(room.shows("青花瓷瓶"))
        assertTrue(room.shows("3/20"))
        assertTrue(room.shows("A018  ¥1200"))
        // Waits for the IM login, which uses the answer's imUserInfo, before any group message is
        // delivered.
        Waiting.until { ImManager.getInstance().loginUser == "im-8" }

        // Registered before the message, since the message makes the room reload the lot and this
        // is the answer it gets.
        gateway.answer(live, lot(130000, bid("B002", 130000) + "," + bid("A018", 120000)))
        val data = JsonPrimitive("""{"amActivityId":5,"skuId":11}""")
        val message = """{"businessType":"AUCTION","type":"LOT_BID_PRICE_INVALID","conversationGroupId":"auction-5","data":$data}"""
        TIMManager.getInstance().deliverGroupSystemMessage("auction-5", message.toByteArray())

        Waiting.until { room.shows("当前价 RMB1,300") }
        assertTrue(room.shows("出价记录(2)"))
        // The newest bid is the first row of the records list.
        assertEquals("B002  ¥1300", room.findViewById<ViewGroup>(R.id.ll_auc_live_bid_records)
            .let { (it.getChildAt(0) as TextView).text.toString() })
        assertEquals("5", calls(live)[0].params["amActivityId"])
        controller.pause().stop().destroy()
    }

    @Test
    fun aRoomThatFailsToLoadShowsWhyAndLoadsAgainOnATap() {
        gateway.answer(live, 2001, "直播拍卖未开始", "{}")
        val controller = open()
        val room = controller.get()
        Waiting.until { room.shows("直播拍卖未开始") }

        gateway.answer(live, lot(120000, bid("A018", 120000)))
        // The state view's second child is the retry target; the new answer is already registered,
        // so the retry succeeds.
        room.findViewById<ViewGroup>(R.id.state_view).getChildAt(1).performClick()
        Waiting.until { room.shows("当前价 RMB1,200") }
        assertEquals(View.GONE, room.findViewById<View>(R.id.state_view).visibility)
        // A room left follows its group no more.
        controller.pause().stop().destroy()
    }

    @Test
    fun aViewerBidsInTheRoomAndWithNoDepositIsSentToPay() {
        gateway.answer(live, lot(120000, bid("A018", 120000)))
        gateway.answer(bidFor, """{"value":true}""")
        val controller = open()
        val room = controller.get()
        Waiting.until { room.shows("当前价 RMB1,200") }

        room.findViewById<View>(R.id.tv_auc_live_bid_btn).performClick()
        Waiting.until { calls(bidFor).size == 1 }
        val request = JsonParser.parseString(calls(bidFor)[0].params["request"]).asJsonObject
        // One markup by default: markupMultiplePrice is 1 × markupAmount 10000, and currentPrice
        // is the answer's 120000.
        assertEquals(listOf(5, 11, 1, 10000, 120000), listOf("amActivityId", "skuId", "markupMultiple",
            "markupMultiplePrice", "currentPrice").map { request[it].asInt })

        gateway.answer(bidFor, 52210006, "请先缴纳保证金", "{}")
        room.findViewById<View>(R.id.tv_auc_live_bid_btn).performClick()
        Waiting.until { dialogWith("请先缴纳保证金") != null }
        tap(dialogWith("请先缴纳保证金")!!, "前往支付")
        assertEquals(MyAuctionActivity::class.java.name, shadowOf(room).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun aSoldLotShowsOnlyItsWinnerTheDialogWhoseOrderOpensMyAuctions() {
        gateway.answer(live, lot(120000, bid("A018", 120000)))
        val controller = open()
        val room = controller.get()
        Waiting.until { ImManager.getInstance().loginUser == "im-8" }

        deal(9)
        // A deal for user 9 still makes the room reload, giving a second live call, but the sold
        // dialog appears only for user 8, who is signed in.
        Waiting.until { calls(live).size == 2 }
        assertEquals(null, dialogWith("查看订单"))

        deal(8)
        Waiting.until { dialogWith("查看订单") != null }
        val sold = dialogWith("查看订单")!!
        // The deal's price 150000 reads RMB1,500.
        assertTrue(texts(sold.window!!.decorView).contains("恭喜您，以RMB1,500拍得"))
        tap(sold, "查看订单")
        assertEquals(MyAuctionActivity::class.java.name, shadowOf(room).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }
}
