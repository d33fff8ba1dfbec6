/*
 * Drives the auction channel screen as a user would. open() starts it through the route or through
 * AuctionNavigator, checks that the started intent targets AuctionChannelActivity, and builds the
 * activity visible from that intent. Replies for the channel, the feed and the account are
 * registered on the gateway before opening, and the screen is read through the visible texts of
 * its window. waitFor pumps the main looper until a text shows, and tap clicks the nearest
 * clickable view at or above a text. Countdowns follow the main looper's clock, so time passes
 * only when a test idles it.
 */
package com.dorsavex.auction.modules.channel

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.milania.navigator.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The auction channel opened by its route: activity cards with their schedules and countdowns,
 * the lots below, the sort tabs and the loading error.
 */
@RunWith(RobolectricTestRunner::class)
class AuctionChannelTest : FromProgramStart() {

    /**
     * One feed entry in the dynamic entity form. Its currentPrice of 12300 is displayed as ¥123,
     * so prices are divided by 100.
     */
    private val lot = """{"typeName":"AuctionProduct","entityType":"Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct",
        "entity":{"amActivityId":301,"spuId":1,"skuId":11,"productName":"青花瓷瓶","currentPrice":12300,"auctionState":"BIDDING","bidCount":3}}"""
    /**
     * The first schedule counts down from 3000 ms and the second from 9000 ms, which read 00:00:03
     * and 00:00:09 before any time passes.
     */
    private val channel = """{"positionBanners":[{"resourceId":"r1","imgUrl":"https://img.example/b.png","link":"https://h5.shop.example/apponly_auction.html"}],
        "auctionActivityGroup":[{"header":{"title":"今日拍卖","subTitle":"每日精选"},"activityList":[{"amActivityId":301,"amActivityName":"秋季专场",
          "activityState":"BIDDING","liveStatusDesc":"直播预告","pv":120,"lotQuantity":8,"scheduleBriefInfoList":[
            {"scheduleName":"第一场","countdown":3000,"lotAuctionInfoBriefList":[{"spuId":1,"skuId":11}]},
            {"scheduleName":"第二场","countdown":9000,"lotAuctionInfoBriefList":[{"spuId":2,"skuId":12}]}]}]}],
        "auctionProductFeedV2":{"dynamicEntityList":[$lot]}}"""

    /**
     * Both paths must end in AuctionChannelActivity; the assertion fails otherwise, before the
     * activity is built.
     */
    private fun open(byNavigator: Boolean = false): Activity {
        val app = RuntimeEnvironment.getApplication()
        if (byNavigator) AuctionNavigator.openSaleChannel(app)
        else Navigator.newRequest("https://h5app.shop.example/r/saleAuction/channel").navigate(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AuctionChannelActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(AuctionChannelActivity::class.java, started).setup().visible().get()
    }

    /**
     * Only VISIBLE views count: an invisible or gone view hides its whole subtree, so shows()
     * reflects what is actually on screen.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.shows(text: String): Boolean = texts(window.decorView).contains(text)

    /**
     * Polls up to 1500 rounds of idling plus a 10 ms sleep, about 15 seconds. On failure the error
     * lists every visible text.
     */
    private fun Activity.waitFor(text: String) {
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shows(text)) return
            Thread.sleep(10)
        }
        throw AssertionError("\"$text\" not shown in " + texts(window.decorView))
    }

    private fun Activity.tap(text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // A second of looper time lets pending layout and posted work finish before the search. It
        // also advances every countdown by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The touch goes to the first view that takes clicks, as on a screen.
        var target: View = find(window.decorView)!!
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    @Test
    fun channelShowsActivityCardsWithCountdownsAndTheLotsBelow() {
        gateway.answer("node_auctionClient.getAuctionChannel", channel)

        val screen = open()
        screen.waitFor("秋季专场")

        // The route opens the NORMAL channel, which is sent as auctionTag.
        assertEquals("NORMAL", calls("node_auctionClient.getAuctionChannel")[0].params["auctionTag"])
        for (text in listOf("今日拍卖", "每日精选", "竞拍中", "120次围观 | 8件拍品", "前往竞价", "第一场 距结束 00:00:03",
                "展开全部场次", "青花瓷瓶", "当前价 ¥123", "竞拍中 · 3次出价")) {
            assertTrue(text, screen.shows(text))
        }
        // Collapsed, the card shows its first schedule only; expanding shows the others.
        assertTrue(!screen.shows("第二场 距结束 00:00:09"))
        screen.tap("展开全部场次")
        screen.waitFor("收起")
        // tap idled one second first, so the second schedule reads 8 or 9 seconds depending on
        // when its counter started.
        assertTrue(screen.shows("第二场 距结束 00:00:08") || screen.shows("第二场 距结束 00:00:09"))
        // The countdown runs down and the schedule turns at zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three more seconds on top of the one from tap exceed the first schedule's 3000 ms, so it
        // shows as ended.
        screen.waitFor("第一场 已结束")
    }

    @Test
    fun sortTabReloadsTheFeedInItsOrder() {
        gateway.answer("node_auctionClient.getAuctionChannel", channel)
        // The feed's lot differs from the channel's only by name, so seeing that name proves the
        // list was reloaded from the feed.
        gateway.answer("node_auctionSpuSearch.auctionFeed", """{"dynamicEntityList":[${lot.replace("青花瓷瓶", "紫砂壶")}]}""")
        val screen = open()
        screen.waitFor("青花瓷瓶")

        screen.tap("价格")
        screen.waitFor("紫砂壶")

        val param = calls("node_auctionSpuSearch.auctionFeed").last().params["param"]!!
        // The price tab asks for price order, ascending.
        assertTrue(param, param.contains("\"sortType\":\"PRICE\"") && param.contains("\"sortAsc\":true"))
    }

    @Test
    fun aChannelWithoutLotsShowsTheLotsASortFinds() {
        // An empty dynamic entity list leaves the channel without lots until a sort loads them
        // from the feed.
        gateway.answer("node_auctionClient.getAuctionChannel", channel.replace("[$lot]", "[]"))
        gateway.answer("node_auctionSpuSearch.auctionFeed", """{"dynamicEntityList":[$lot]}""")
        val screen = open()
        screen.waitFor("秋季专场")

        screen.tap("价格")
        screen.waitFor("青花瓷瓶")
    }

    @Test
    fun floatingButtonShowsTheUnpaidDotFromTheAccountAnswer() {
        // With a user signed in, the account reply's unPaidLotOrderCount of 2 turns on the unread
        // dot, while the deposit dot stays gone.
        signIn(8, "user-token")
        gateway.answer("node_auctionClient.getAuctionChannel", channel)
        gateway.answer("auctionClient.getMyAuctionAccount", "{\"unPaidLotOrderCount\":2}")
        val screen = open()
        screen.waitFor("我的拍卖")

        val button = screen.findViewById<View>(R.id.my_auction_float_btn)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cv_my_auction_unread).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cv_my_deposit_unread).visibility)
    }

    @Test
    fun failedChannelShowsTheErrorAndRetriesOnTap() {
        gateway.answer("node_auctionClient.getAuctionChannel", 4001, "拍卖频道维护中", "{}")
        // The channel as the auction pages open it.
        val screen = open(byNavigator = true)
        screen.waitFor("拍卖频道维护中")

        // Registering the channel reply again replaces the failing one, so the reload triggered by
        // tapping the error text succeeds.
        gateway.answer("node_auctionClient.getAuctionChannel", channel)
        screen.tap("拍卖频道维护中")

        screen.waitFor("秋季专场")
        // Once the channel loads, the error text is no longer visible.
        assertTrue(!screen.shows("拍卖频道维护中"))
    }
}
