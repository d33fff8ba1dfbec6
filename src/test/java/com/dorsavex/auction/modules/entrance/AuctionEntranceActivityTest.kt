package com.dorsavex.auction.modules.entrance

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.modules.entrance.ui.AuctionEntranceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The auction venue opened by its URL: its head and lots (the first from the venue's answer, the
 * others fetched as they show), the screen items that search the lots again, a lot that opens its
 * detail page, and a venue that fails to load.
 */
@RunWith(RobolectricTestRunner::class)
class AuctionEntranceActivityTest : FromProgramStart() {

    private val venue = """{"amActivityId":301,"amActivityName":"秋季专场","activityState":"BIDDING","auctionWay":"ONLINE",
        "lotQuantity":2,"pv":120,"bidderQuantity":9,
        "liveRoomInfos":[{"liveRoomNo":"R1","pageLink":"https://h5.shop.example/apponly_auction_live.html?roomNo=R1"}],"auctionSpu":{"activitySpuTotal":2,
          "topAuctionSpuInfoList":[{"lotBasicInfo":{"spuId":1,"skuId":11,"currentPrice":12300},"productName":"青花瓷瓶",
            "auctionState":"BIDDING","expectEndTimeCountdown":5000}],
          "allAuctionSpuInfoList":[{"spuId":1,"skuId":11,"auctionState":"BIDDING"},{"spuId":2,"skuId":12,"auctionState":"INIT"}],
          "filters":[{"name":"品类","showOut":true,"filterValues":[{"showName":"瓷器"},{"showName":"书画"}]}]}}"""
    private val secondLot = """{"lotAuctionInfoList":[{"lotBasicInfo":{"spuId":2,"skuId":12,"currentPrice":5000},
        "productName":"紫砂壶","auctionState":"INIT"}]}"""

    private fun open(): Activity {
        val app = RuntimeEnvironment.getApplication()
        AuctionNavigator.openAuction(app, 301)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AuctionEntranceActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(AuctionEntranceActivity::class.java, started).setup().visible().get()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.shows(text: String): Boolean = texts(window.decorView).contains(text)

    private fun Activity.waitFor(text: String) {
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shows(text)) return
            Thread.sleep(10)
        }
        throw AssertionError("\"$text\" not shown in " + texts(window.decorView))
    }

    /** Scrolls the venue's list to its end, as a user would to see the last lots. */
    private fun Activity.scrollToEnd() {
        fun find(view: View): RecyclerView? = view as? RecyclerView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idle()
        val list = find(window.decorView)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.tap(text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target: View = find(window.decorView)!!
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    @Test
    fun venueShowsItsHeadAndLotsAndATappedLotOpensItsDetail() {
        signIn(8, "user-token")
        gateway.answer("auctionClient.getMyAuctionAccount", "{\"unPaidLotOrderCount\":1}")
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue)
        gateway.answer("node_auctionClient.batGetLotAuctionInfo", secondLot)

        val screen = open()
        screen.waitFor("青花瓷瓶")
        screen.scrollToEnd()
        screen.waitFor("紫砂壶")

        assertEquals("301", calls("node_auctionClient.getAuctionVenueDetailsInfo")[0].params["activityId"])
        for (text in listOf("秋季专场", "120", "9", "青花瓷瓶", "当前价 ¥123", "距结束 00:00:05", "当前价 ¥50", "即将开拍", "瓷器", "书画")) {
            assertTrue(text, screen.shows(text))
        }
        // Only the lot that the venue's answer left out is fetched.
        assertEquals("[12]", calls("node_auctionClient.batGetLotAuctionInfo")[0].params["lotIds"])
        // The my-auction button floats over the venue, for this venue.
        assertEquals("301", calls("auctionClient.getMyAuctionAccount")[0].params["activityId"])

        screen.tap("青花瓷瓶")

        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val extras = detail.extras!!
        assertTrue(detail.toUri(0), extras.get("navigatorPath").toString().startsWith("https://h5.shop.example/apponly_lot_detail.html"))
        // The lot detail route: the lot's ids go with it.
        assertEquals(listOf("301", "1", "11"), listOf("activityId", "spuId", "skuId").map { extras.get(it).toString() })

        // A live room of the venue opens its page.
        screen.tap("直播间 R1")
        val room = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(room.toUri(0), room.extras!!.get("navigatorPath").toString().contains("roomNo=R1"))
    }

    @Test
    fun screenItemSearchesTheLotsAgainWithIt() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue)
        gateway.answer("node_auctionClient.batGetLotAuctionInfo", secondLot)
        gateway.answer("node_auctionSpuSearch.auctionActivitySpuSearch", """{"topAuctionSpuInfoList":[],
            "allAuctionSpuInfoList":[{"spuId":2,"skuId":12,"auctionState":"INIT"}]}""")
        val screen = open()
        screen.waitFor("青花瓷瓶")

        screen.tap("瓷器")
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!screen.shows("青花瓷瓶")) break
            Thread.sleep(10)
        }

        val param = calls("node_auctionSpuSearch.auctionActivitySpuSearch")[0].params["param"]!!
        assertTrue(param, param.contains("\"filterValues\":[\"瓷器\"]") && param.contains("\"sortType\":\"DEFAULT\""))
        screen.waitFor("紫砂壶")
        assertTrue(!screen.shows("青花瓷瓶"))
    }

    @Test
    fun sortTabSearchesTheLotsInThePickedOrder() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue)
        gateway.answer("node_auctionClient.batGetLotAuctionInfo", secondLot)
        gateway.answer("node_auctionSpuSearch.auctionActivitySpuSearch", """{"topAuctionSpuInfoList":[],
            "allAuctionSpuInfoList":[{"spuId":2,"skuId":12,"auctionState":"INIT"},{"spuId":1,"skuId":11,"auctionState":"BIDDING"}]}""")
        val screen = open()
        screen.waitFor("青花瓷瓶")
        screen.scrollToEnd()
        screen.waitFor("紫砂壶")

        screen.tap("默认排序")
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        fun find(view: View): View? = if (view is TextView && view.text.toString() == "价格从低到高") view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(menu)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        screen.waitFor("价格从低到高")

        val param = calls("node_auctionSpuSearch.auctionActivitySpuSearch")[0].params["param"]!!
        assertTrue(param, param.contains("\"sortType\":\"PRICE\"") && param.contains("\"sortAsc\":true"))
    }

    @Test
    fun failedVenueShowsTheErrorAndRetries() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", 20001, "活动不存在", "{}")
        val screen = open()
        screen.waitFor("活动不存在")

        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue)
        gateway.answer("node_auctionClient.batGetLotAuctionInfo", secondLot)
        screen.tap("活动不存在")

        screen.waitFor("青花瓷瓶")
    }
}
