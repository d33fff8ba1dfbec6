/*
 * Opens the lot detail screen the way AuctionNavigator does: it takes the intent the navigator
 * started and builds AuctionDetailActivity from it. It then reads the rows of the activity's
 * RecyclerView once the gateway's canned detail answer has been bound. The tests cover the ids
 * sent with the request and how the price, countdown and bid records are formatted. They also
 * cover switching to another lot of the same activity, paging more bid records through the footer,
 * an answer without the activity header, and a refused request shown as a toast.
 */
package com.dorsavex.auction.modules.details.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The lot detail screen, opened as the auction pages open it, with the lot from the gateway. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AuctionDetailActivityTest : FromProgramStart() {
    private val detail = "node_auctionClient.getAuctionDetailV3"

    /**
     * openLotDetail only starts an activity, so the test takes that intent from the application
     * shadow and drives the activity through setup and visible itself; 7, 70 and 700 come back in
     * the first test as activityId, lotId and skuId.
     */
    private fun open(): AuctionDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        AuctionNavigator.openLotDetail(app, 7, 70, 700)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(AuctionDetailActivity::class.java, intent).setup().visible().get()
    }

    private fun AuctionDetailActivity.list() = findViewById<RecyclerView>(R.id.rv_details)

    /**
     * Reads only rows the RecyclerView has attached, which is why the class asks for a 2000dp tall
     * screen: rows that are never laid out are never bound. Rows without the given view are
     * skipped, so the size of the result counts the matching rows.
     */
    private fun AuctionDetailActivity.texts(id: Int): List<String> {
        val list = list()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun aLotShowsItsImagesPriceStateAndBidRecords() {
        gateway.answer(detail, """{"auctionActivityBaseInfo":{"amActivityId":7,"amActivityName":"春拍","auctionWay":"ASYNCHRONOUS"},
          "lotItemInfoList":[{"skuId":700},{"skuId":701}],
          "auctionInfo":{"lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":700,"relShowPrice":260000,"pricePrefix":"当前价",
              "startingPrice":100000,"markupAmount":20000,"commissionRatio":5.0},
            "productName":"青花瓷瓶","auctionState":"BIDDING","expectEndTimeCountdown":3600000,
            "imageInfo":{"banner":[{"url":"https://img.example/a.jpg"},{"url":"https://img.example/b.jpg"}]}},
          "auctionBidRecords":{"count":2,"bidRecordList":[
            {"id":2,"groupIdentifier":"u1","biddingNumber":"18","afterBiddingPrice":260000},
            {"id":1,"groupIdentifier":"u2","biddingNumber":"21","afterBiddingPrice":240000}]}}""")

        val activity = open()
        // Waiting on two record rows makes sure the whole answer has been bound, not just the
        // first rows.
        Waiting.until { activity.list() != null && activity.texts(R.id.tv_lot_detail_record).size == 2 }

        val sent = calls(detail)[0].params
        assertEquals(listOf("7", "70", "700"), listOf(sent["activityId"], sent["lotId"], sent["skuId"]))
        val images = activity.list().findViewById<LinearLayout>(R.id.ll_lot_detail_images)
        assertEquals(listOf("https://img.example/a.jpg", "https://img.example/b.jpg"),
            (0 until images.childCount).map { images.getChildAt(it).tag })
        assertEquals(listOf("青花瓷瓶"), activity.texts(R.id.tv_lot_detail_title))
        assertEquals(listOf("当前价 RMB"), activity.texts(R.id.tv_price_prefix))
        // relShowPrice 260000 shows as 2,600, so the amount is displayed divided by 100 with
        // thousands grouped; the records below follow the same rule, and 240000 gives 2,400.
        assertEquals(listOf("2,600"), activity.texts(R.id.tv_price))
        // The countdown runs from the answer's arrival, so a second may have passed.
        val status = activity.texts(R.id.tv_lot_detail_status)
        // An expectEndTimeCountdown of 3600000 ms is one hour, so the status reads 01:00:00 or a
        // few seconds under it.
        assertTrue(status.toString(), status.size == 1 && Regex("竞拍中 剩余(01:00:00|00:59:5\\d)").matches(status[0]))
        assertEquals(listOf("出价记录(2)"), activity.texts(R.id.tv_lot_detail_record_title))
        assertEquals(listOf("18 RMB2,600", "21 RMB2,400"), activity.texts(R.id.tv_lot_detail_record))
    }

    @Test
    fun pickingAnotherLotOfTheActivityLoadsThatLot() {
        val lot = """{"auctionActivityBaseInfo":{"amActivityId":7,"amActivityName":"春拍"},
          "lotItemInfoList":[{"skuId":700},{"skuId":701}],
          "auctionInfo":{"lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":700},"auctionState":"INIT"}}"""
        gateway.answer(detail, lot)
        val activity = open()
        // The lot tabs are built from lotItemInfoList; tab 0 stands for skuId 700, the lot that
        // was opened, so it starts selected.
        Waiting.until { activity.list() != null && activity.list().findViewById<View>(R.id.ll_lot_detail_lots) != null }

        val tabs = activity.list().findViewById<LinearLayout>(R.id.ll_lot_detail_lots)
        assertEquals(true, tabs.getChildAt(0).isSelected)
        // Clicking the second tab must send a second detail request, this time for skuId 701.
        tabs.getChildAt(1).performClick()

        Waiting.until { calls(detail).size == 2 }
        assertEquals("701", calls(detail)[1].params["skuId"])
    }

    @Test
    fun moreBidsThanShownOfferTheRestAfterTheLastRecord() {
        gateway.answer(detail, """{"auctionActivityBaseInfo":{"amActivityId":7,"amActivityName":"春拍"},
          "auctionInfo":{"lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":700},"auctionState":"BIDDING"},
          "auctionBidRecords":{"count":3,"bidRecordList":[
            {"id":9,"groupIdentifier":"u1","biddingNumber":"18","afterBiddingPrice":260000}]}}""")
        // A count of 3 against the one record listed is what makes the footer offer the rest; this
        // answer supplies the two remaining records.
        gateway.answer("node_auctionClient.queryAuctionBidRecords", """{"count":3,"bidRecordList":[
            {"id":8,"groupIdentifier":"u2","biddingNumber":"21","afterBiddingPrice":240000},
            {"id":7,"groupIdentifier":"u1","biddingNumber":"18","afterBiddingPrice":220000}]}""")
        val activity = open()
        Waiting.until { activity.texts(R.id.tv_lot_detail_record_footer).isNotEmpty() }
        assertEquals(listOf("查看全部3条出价记录"), activity.texts(R.id.tv_lot_detail_record_footer))

        activity.list().findViewById<View>(R.id.tv_lot_detail_record_footer).performClick()

        Waiting.until { activity.texts(R.id.tv_lot_detail_record).size == 3 }
        val sent = calls("node_auctionClient.queryAuctionBidRecords")[0].params
        // The footer asks for the records after the last one shown, so lastRecordId carries 9, the
        // id of the only record the detail answer listed.
        assertEquals("9", sent["lastRecordId"])
        assertEquals(listOf("18 RMB2,600", "21 RMB2,400", "18 RMB2,200"), activity.texts(R.id.tv_lot_detail_record))
        // All records are shown now, so the footer is gone.
        assertEquals(emptyList<String>(), activity.texts(R.id.tv_lot_detail_record_footer))
    }

    @Test
    fun aLotWithoutItsActivityHeaderStillShows() {
        // The answer has neither auctionActivityBaseInfo nor lotItemInfoList, yet the title must
        // still bind.
        gateway.answer(detail, """{"auctionInfo":{"lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":700},
          "productName":"青花瓷瓶","auctionState":"BIDDING"}}""")
        val activity = open()
        Waiting.until { activity.list() != null && activity.texts(R.id.tv_lot_detail_title).isNotEmpty() }
        assertEquals(listOf("青花瓷瓶"), activity.texts(R.id.tv_lot_detail_title))
    }

    @Test
    fun aRefusedLotShowsTheGatewaysReason() {
        // The refused answer's message is what the toast must show.
        gateway.answer(detail, 30001, "拍品不存在", "{}")
        open()
        Waiting.until { ShadowToast.getLatestToast() != null }
        assertEquals("拍品不存在", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }
}
