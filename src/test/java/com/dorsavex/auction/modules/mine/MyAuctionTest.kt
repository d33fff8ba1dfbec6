/*
 * Opens my auctions through AuctionNavigator's route, then feeds the records method one answer per
 * tab and reads the rendered texts. Each tab click makes a new records call whose request names
 * the tab, read back by call index. Every wait lays the window out at a fixed size before looking
 * for a text. The second test answers with an error first and then retries through the state view.
 */
package com.dorsavex.auction.modules.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.mine.ui.MyAuctionActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** My auctions opened by its route: the lots of each tab and a failed load. */
@RunWith(RobolectricTestRunner::class)
class MyAuctionTest : FromProgramStart() {
    private val records = "auctionClient.getMyAuctionLotRecords"

    @Before
    fun user() = signIn(8, "token-8")

    private fun lot(name: String, state: String, result: String = "") =
        """{"amActivityId":5,"spuId":1,"skuId":11,"productName":"$name","lotNo":7,"currentPrice":260000,
            "auctionState":"$state","auctionResultState":"$result"}"""

    /**
     * Wraps the lot under auctionLotCardInfo and appends extra record fields such as ahead, desc
     * or payingState.
     */
    private fun record(lot: String, extra: String) = """{"auctionLotCardInfo":{"lotAuctionInfo":$lot},$extra}"""

    private fun open(): Activity {
        val app = RuntimeEnvironment.getApplication()
        AuctionNavigator.openMineAuctions(app)
        // The route only records a started intent here; the activity is built from that same
        // intent so its extras reach it.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MyAuctionActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(MyAuctionActivity::class.java, started).setup().visible().get()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.shows(text: String) = texts(window.decorView).contains(text)

    private fun Activity.layOut() {
        // Measures and lays out at 1080×1920 so list rows are bound before texts are read.
        window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.decorView.layout(0, 0, 1080, 1920)
    }

    /**
     * Lays out again on every poll, since rows from a new answer arrive after the first layout.
     */
    private fun Activity.waitFor(text: String) = Waiting.until { layOut(); shows(text) }

    /**
     * call is the index of the records call: 0 for the first load, 1 and 2 for the tab clicks.
     */
    private fun tab(call: Int) = JsonParser.parseString(calls(records)[call].params["request"]).asJsonObject["auctionRecordTab"].asString

    @Test
    fun theTabsListTheLotsBidOnWonAndLost() {
        gateway.answer(records, """{"biddingLotCount":1,"auctionLotRecords":[${record(lot("青花瓷瓶", "BIDDING"),
            """"ahead":false,"desc":"您的出价已被超越"""")}]}""")
        val screen = open()
        screen.waitFor("青花瓷瓶")
        assertEquals("BIDDING_LOT", tab(0))
        assertTrue(screen.shows("当前价"))
        // currentPrice 260000 is shown as 2,600.
        assertTrue(screen.shows("2,600"))
        // ahead false gives the 出局 label and the 继续出价 button.
        assertTrue(screen.shows("出局"))
        assertTrue(screen.shows("您的出价已被超越"))
        assertTrue(screen.shows("继续出价"))
        // no proxy bid on this lot: no proxy price line
        assertFalse(screen.shows("委托价 "))

        gateway.answer(records, """{"auctionLotRecords":[${record(lot("白玉摆件", "FINISHED", "SOLD"),
            """"payingState":"PAID","desc":"","orderDetailUrl":"https://h5app.example/web_default.html?order=3"""")}]}""")
        screen.findViewById<View>(R.id.tv_tab_purchased).performClick()
        screen.waitFor("白玉摆件")
        assertEquals("PURCHASED_LOT", tab(1))
        assertTrue(screen.shows("成交价"))
        assertTrue(screen.shows("竞拍成功"))
        // Switching tab replaces the list, so the first tab's lot is gone.
        assertFalse(screen.shows("青花瓷瓶"))

        gateway.answer(records, """{"auctionLotRecords":[${record(lot("紫砂壶", "FINISHED", "PASS"),
            """"desc":"未拍中"""")}]}""")
        screen.findViewById<View>(R.id.tv_tab_not_purchased).performClick()
        screen.waitFor("紫砂壶")
        assertEquals("NOT_PURCHASED_LOT", tab(2))
        // A passed lot shows no price, only that it was passed.
        assertTrue(screen.shows("流拍"))
        assertFalse(screen.shows("2,600"))
        assertTrue(screen.shows("去看看"))
    }

    @Test
    fun aFailedLoadShowsWhyAndATapLoadsAgain() {
        gateway.answer(records, 1001, "请先登录", "{}")
        val screen = open()
        screen.waitFor("请先登录")

        gateway.answer(records, """{"auctionLotRecords":[]}""")
        // Runs main-looper work due within one second before the retry tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The state view's second child is the retry target.
        screen.findViewById<ViewGroup>(R.id.state_view).getChildAt(1).performClick()
        screen.waitFor("暂无拍品")
        // One call for the failed load and one for the retry.
        assertEquals(2, calls(records).size)
    }
}
