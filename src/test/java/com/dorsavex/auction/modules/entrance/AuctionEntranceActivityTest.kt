/*
 * Drives the auction venue screen opened through AuctionNavigator.openAuction, with canned gateway
 * answers for the venue, for the lots it leaves out and for the searches sent by the sort,
 * category and filter controls. The helpers work on the drawn view tree. texts collects every
 * visible TextView, shows and waitFor poll that list while idling the main looper, and tap climbs
 * from a matching text to the nearest clickable parent, as a finger would. Each test opens the
 * screen and waits for the first lot. It then acts and checks both the request parameters the
 * gateway recorded and what the screen displays afterwards.
 */
package com.dorsavex.auction.modules.entrance

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.modules.entrance.ui.AuctionEntranceActivity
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
import java.time.Duration

/**
 * The auction venue opened by its URL: its head and lots (the first from the venue's answer, the
 * others fetched as they show), the screen items that search the lots again, a lot that opens its
 * detail page, and a venue that fails to load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AuctionEntranceActivityTest : FromProgramStart() {

    /**
     * Only lot 1 has full data, under topAuctionSpuInfoList, while allAuctionSpuInfoList names
     * both lots, so lot 2 has to be fetched on its own and secondLot answers that fetch. The
     * single filter group is marked showOut, and its two values are expected on screen.
     */
    private val venue = """{"amActivityId":301,"amActivityName":"秋季专场","activityState":"BIDDING","auctionWay":"ONLINE",
        "lotQuantity":2,"pv":120,"bidderQuantity":9,
        "liveRoomInfos":[{"liveRoomNo":"R1","pageLink":"https://h5.shop.example/apponly_auction_live.html?roomNo=R1"}],"auctionSpu":{"activitySpuTotal":2,
          "topAuctionSpuInfoList":[{"lotBasicInfo":{"spuId":1,"skuId":11,"currentPrice":12300},"productName":"青花瓷瓶",
            "auctionState":"BIDDING","expectEndTimeCountdown":5000}],
          "allAuctionSpuInfoList":[{"spuId":1,"skuId":11,"auctionState":"BIDDING"},{"spuId":2,"skuId":12,"auctionState":"INIT"}],
          "filters":[{"name":"品类","showOut":true,"filterValues":[{"showName":"瓷器"},{"showName":"书画"}]}]}}"""
    private val secondLot = """{"lotAuctionInfoList":[{"lotBasicInfo":{"spuId":2,"skuId":12,"currentPrice":5000},
        "productName":"紫砂壶","auctionState":"INIT"}]}"""

    /**
     * Asserts that openAuction started AuctionEntranceActivity before building the activity from
     * that same intent.
     */
    private fun open(): Activity {
        val app = RuntimeEnvironment.getApplication()
        AuctionNavigator.openAuction(app, 301)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AuctionEntranceActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(AuctionEntranceActivity::class.java, started).setup().visible().get()
    }

    /**
     * An invisible view cuts off its whole subtree, so text inside a hidden container never counts
     * as shown.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.shows(text: String): Boolean = texts(window.decorView).contains(text)

    /**
     * Polls up to 1500 times with 10 ms sleeps, about 15 seconds, idling the main looper each
     * round so that posted callbacks and UI updates run; on timeout the error lists everything
     * shown.
     */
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
        // Takes the first RecyclerView found in a depth-first walk of the window and uses it as
        // the venue list.
        fun find(view: View): RecyclerView? = view as? RecyclerView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idle()
        val list = find(window.decorView)!!
        // Idling before the scroll lets the list lay out, and idling after it binds the last rows,
        // which is what makes the screen ask for the lots missing from the venue answer.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.tap(text: String) = tap(window.decorView, text)

    private fun tap(root: View, text: String) {
        fun find(view: View): View? = if (view.visibility != View.VISIBLE) null
            else if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target: View = find(root) ?: throw AssertionError("\"$text\" not in " + texts(root))
        // Climbs parents until one has a click listener, so the tapped text must sit inside
        // something clickable.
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
        // Prices are given in hundredths: currentPrice 12300 shows as ¥123 and 5000 as ¥50. An
        // expectEndTimeCountdown of 5000 ms shows as 00:00:05, and the INIT lot shows 即将开拍.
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
        // The tapped lot starts an activity whose navigatorPath extra is the lot detail page.
        assertTrue(detail.toUri(0), extras.get("navigatorPath").toString().startsWith("https://h5.shop.example/apponly_lot_detail.html"))
        // The lot detail route: the lot's ids go with it.
        assertEquals(listOf("301", "1", "11"), listOf("activityId", "spuId", "skuId").map { extras.get(it).toString() })

        // A live room of the venue opens its page.
        screen.tap("直播间 R1")
        // The room's page is the pageLink from liveRoomInfos, recognised here by its roomNo query.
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

        // This loop waits up to about 15 seconds for the old first lot to leave but never fails;
        // the assertions below decide the outcome.
        screen.tap("瓷器")
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!screen.shows("青花瓷瓶")) break
            Thread.sleep(10)
        }

        val param = calls("node_auctionSpuSearch.auctionActivitySpuSearch")[0].params["param"]!!
        // The search param is JSON text, so the check looks for the picked value inside
        // filterValues together with the default sortType.
        assertTrue(param, param.contains("\"filterValues\":[\"瓷器\"]") && param.contains("\"sortType\":\"DEFAULT\""))
        screen.waitFor("紫砂壶")
        // The search answer lists only lot 2, so lot 1 must be gone once the new results are
        // bound.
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

        // The sort tab opens a PopupWindow. The local find has no visibility check because it
        // searches the popup's own content, which is outside the activity window.
        screen.tap("默认排序")
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        fun find(view: View): View? = if (view is TextView && view.text.toString() == "价格从低到高") view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(popup.contentView)!!.performClick()
        // Picking an order must close the popup and put the order's name on the tab.
        assertTrue(!popup.isShowing)
        screen.waitFor("价格从低到高")
        Waiting.until { calls("node_auctionSpuSearch.auctionActivitySpuSearch").isNotEmpty() }

        val param = calls("node_auctionSpuSearch.auctionActivitySpuSearch")[0].params["param"]!!
        // 价格从低到高 is sent as sortType PRICE with sortAsc true.
        assertTrue(param, param.contains("\"sortType\":\"PRICE\"") && param.contains("\"sortAsc\":true"))
    }

    @Test
    fun failedVenueShowsTheErrorAndRetries() {
        // The refusal's message is shown and is also the text to tap to load again; the answers
        // registered before that tap make the second load succeed.
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", 20001, "活动不存在", "{}")
        val screen = open()
        screen.waitFor("活动不存在")

        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue)
        gateway.answer("node_auctionClient.batGetLotAuctionInfo", secondLot)
        screen.tap("活动不存在")

        screen.waitFor("青花瓷瓶")
    }

    /** The venue with a screen group that the popup offers beside the bar's. */
    private val venueWithScreens = venue.replace("""{"name":"品类","showOut":true""",
        """{"name":"价格","showInPop":true,"filterValues":[{"showName":"千元以下"},{"showName":"千元以上"}]},{"name":"品类","showOut":true""")

    private val secondLotOnly = """{"topAuctionSpuInfoList":[],"allAuctionSpuInfoList":[{"spuId":2,"skuId":12,"auctionState":"INIT"}]}"""

    /**
     * Always returns the latest popup the app showed, so it follows whichever tab was opened last.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /**
     * Same polling as waitFor, but over the popup's content, whose views are not in the activity
     * window.
     */
    private fun waitInPopup(text: String) {
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (texts(popup().contentView).contains(text)) return
            Thread.sleep(10)
        }
        throw AssertionError("\"$text\" not shown in " + texts(popup().contentView))
    }

    @Test
    fun categoryTabFiltersTheLotsWithThePickedCategories() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue)
        gateway.answer("node_auctionClient.batGetLotAuctionInfo", secondLot)
        gateway.answer("auctionProductSearch.auctionActivityProductFilters",
            """{"filters":[{"name":"材质","filterValues":[{"showName":"瓷","value":"C1"},{"showName":"玉","value":"C2"}]}]}""")
        gateway.answer("auctionSpuSearch.auctionActivitySpuSearchCount", """{"value":1}""")
        gateway.answer("node_auctionSpuSearch.auctionActivitySpuSearch", secondLotOnly)
        val screen = open()
        screen.waitFor("青花瓷瓶")

        // The category tab loads its values from auctionActivityProductFilters with this venue's
        // activityId; each value carries a code, and 瓷 is sent as C1.
        screen.tap("分类")
        waitInPopup("瓷")
        assertTrue(calls("auctionProductSearch.auctionActivityProductFilters")[0].params["param"]!!.contains("\"activityId\":301"))
        tap(popup().contentView, "瓷")
        // The lots that the picked category leaves are counted.
        Waiting.until { calls("auctionSpuSearch.auctionActivitySpuSearchCount").any { it.params["param"]!!.contains("\"catFilterValues\":[\"C1\"]") } }
        waitInPopup("查看1件拍品")

        tap(popup().contentView, "查看1件拍品")
        // Confirming closes the popup, searches with C1, and puts the number of picked categories
        // on the tab.
        assertTrue(!popup().isShowing)
        Waiting.until { !screen.shows("青花瓷瓶") }
        screen.waitFor("紫砂壶")
        val param = calls("node_auctionSpuSearch.auctionActivitySpuSearch")[0].params["param"]!!
        assertTrue(param, param.contains("\"catFilterValues\":[\"C1\"]"))
        assertEquals("1", screen.findViewById<TextView>(R.id.tv_selected_category_count).text.toString())
    }

    @Test
    fun screenTabSearchesTheLotsWithTheTickedItemsAndResetClearsThem() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venueWithScreens)
        gateway.answer("node_auctionClient.batGetLotAuctionInfo", secondLot)
        gateway.answer("node_auctionSpuSearch.auctionActivitySpuSearch", secondLotOnly)
        val screen = open()
        screen.waitFor("青花瓷瓶")

        screen.tap("筛选")
        waitInPopup("千元以下")
        tap(popup().contentView, "千元以下")
        // The count on the filter tab changes as soon as a value is ticked, before 确定 sends the
        // search.
        assertEquals("1", screen.findViewById<TextView>(R.id.tv_selected_screen_count).text.toString())
        tap(popup().contentView, "确定")
        Waiting.until { !screen.shows("青花瓷瓶") }
        screen.waitFor("紫砂壶")
        val param = calls("node_auctionSpuSearch.auctionActivitySpuSearch")[0].params["param"]!!
        assertTrue(param, param.contains("\"filterValues\":[\"千元以下\"]"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.tap("筛选")
        // Reset must hide the tab's count.
        tap(popup().contentView, "重置")
        assertEquals(View.GONE, screen.findViewById<TextView>(R.id.tv_selected_screen_count).visibility)
    }

    @Test
    fun failedCategoryLoadIsToldAndTheMaskClosesThePopup() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue)
        gateway.answer("node_auctionClient.batGetLotAuctionInfo", secondLot)
        gateway.answer("auctionProductSearch.auctionActivityProductFilters", 30001, "筛选项加载失败", "{}")
        val screen = open()
        screen.waitFor("青花瓷瓶")

        screen.tap("分类")
        // Keeps the view two levels above the sort bar, so that after the mask closes the popup
        // the test can check that this view is enabled.
        val list = screen.findViewById<View>(R.id.cl_venue_sort).parent.parent as View
        // Waits up to about 15 seconds for a toast without failing; the message is checked below.
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getLatestToast() != null) break
            Thread.sleep(10)
        }
        assertEquals("筛选项加载失败", (ShadowToast.getLatestToast().view as TextView).text.toString())
        // A failed load leaves the popup open, so the mask is the only way to close it.
        assertTrue(popup().isShowing)

        var mask: View? = null
        fun findMask(view: View) {
            // The mask is the last visible view whose class is exactly View and which has a click
            // listener, in a depth-first walk; each later match overwrites the earlier one.
            if (view.visibility == View.VISIBLE && view.hasOnClickListeners() && view !is TextView && view.javaClass == View::class.java) mask = view
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { findMask(g.getChildAt(it)) } }
        }
        findMask(screen.window.decorView)
        mask!!.performClick()
        // Clicking the mask closes the popup and hides the mask itself.
        assertTrue(!popup().isShowing)
        assertEquals(View.GONE, mask!!.visibility)
        assertTrue(list.isEnabled)
    }
}
