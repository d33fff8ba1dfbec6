/*
 * Opens the live room through its route and checks the widgets it hosts: the player, the product
 * and tip messages, likes, the cart sheet, the follow card, and the hint and leave panels. opened
 * scripts the room call, opens the activity and waits until the title shows, so most tests start
 * from a rendered room. open alone is used when the room call fails. Lifecycle steps go through
 * the ActivityController. Timed widgets are driven by advancing the main looper's clock, through
 * Waiting.untilWithClock or the shadow looper's idle calls.
 */
package com.dorsavex.module.live.activity

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.module.live.bean.event.ProductEvent
import com.dorsavex.module.live.widget.LiveFollowRecommendView
import com.dorsavex.modules.yit_live.R
import com.milania.navigator.Navigator
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The shopping live room as its route opens it, with the widgets it hosts. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest : FromProgramStart() {
    private val roomCall = "node_liveVideo.getLiveRoomInfo"
    private val otherRooms = "liveVideo.otherLivingRooms"
    private val stream = "https://live.example/r-1.flv"

    /**
     * Two products are ranked 1 and 2, and explainingSpuId 2 puts 粉彩瓶 on air. The activities text
     * is placed into activityInfoList exactly as given.
     */
    private fun room(status: String, activities: String = "") = """{"liveRoomInfo":{"roomNo":"r-1","title":"青瓷专场","status":"$status",
        "liveStreamUrl":"$stream","notice":"欢迎来到直播间","anchor":{"userId":7,"nickname":"瓷器老王"}},
        "productList":[
          {"id":1,"productName":"青花碗","pageLink":"https://h5app.shop.example/r/product?product_id=1","rank":1,"onSale":true,"stock":3,"price":12000},
          {"id":2,"productName":"粉彩瓶","pageLink":"https://h5app.shop.example/r/product?product_id=2","rank":2,"onSale":true,"stock":1,"price":88000}],
        "activityInfoList":[$activities],"explainingSpuId":2}"""

    private fun open(): ActivityController<LiveActivity> {
        val app = RuntimeEnvironment.getApplication()
        Navigator.newRequest("https://h5app.shop.example/r/live?roomNo=r-1").navigate(app)
        // setup() runs the activity through resume, and visible() then attaches its window.
        return Robolectric.buildActivity(LiveActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
    }

    private fun LiveActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun opened(status: String = "LIVING", activities: String = ""): ActivityController<LiveActivity> {
        gateway.answer(roomCall, room(status, activities))
        val controller = open()
        // Seeing the title means the room call's answer has been rendered.
        Waiting.until { controller.get().text(R.id.tv_live_broadcast) == "青瓷专场" }
        return controller
    }

    @Test
    fun theRoomPlaysItsStreamAndShowsTheProductOnAirAndItsTip() {
        val controller = opened()
        val room = controller.get()
        assertEquals("r-1", calls(roomCall)[0].params["roomNo"])
        assertEquals(stream, room.playerController.currentPlayUrl)
        assertTrue(room.playerController.isPlaying())
        // The buy count shows the number of products, 2.
        assertEquals("2", room.text(R.id.tv_live_buy_count))
        assertEquals("粉彩瓶", room.text(R.id.tv_product_title))
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.wgt_live_msg_product).visibility)
        assertEquals("欢迎来到直播间", room.text(R.id.tv_tip_content))
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.wgt_live_msg_tip).visibility)

        // Leaving the foreground pauses the stream and takes the tip and the product card away.
        controller.pause()
        assertFalse(room.playerController.isPlaying())
        assertEquals(View.GONE, room.findViewById<View>(R.id.wgt_live_msg_tip).visibility)
        // The tip goes at once while the product card goes later, so this wait lets the clock
        // advance.
        Waiting.untilWithClock { room.findViewById<View>(R.id.wgt_live_msg_product).visibility == View.GONE }
        controller.resume()
        assertTrue(room.playerController.isPlaying())
    }

    @Test
    fun likesCountUpAndSendBubbles() {
        val room = opened().get()
        // Each bubble is added to the like view and taken off once it has floated up.
        var bubbles = 0
        // Only additions are counted, so the count shows how many bubbles were sent even after
        // they are taken off.
        room.findViewById<ViewGroup>(R.id.wgt_live_bubble).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                bubbles++
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        room.findViewById<View>(R.id.iv_live_like).performClick()
        // Each click adds exactly one bubble; the wait lets the clock advance until it is added.
        Waiting.untilWithClock { bubbles == 1 }
        room.findViewById<View>(R.id.iv_live_like).performClick()
        Waiting.untilWithClock { bubbles == 2 }
        assertEquals("2", room.text(R.id.tv_live_like_count))
    }

    private fun cart(room: LiveActivity): Dialog {
        room.findViewById<View>(R.id.iv_live_buy).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The sheet is ready at three rows for the room's two products. Row 0 holds the on-air
        // product and row 1 holds rank 01.
        Waiting.until { dialog.findViewById<RecyclerView>(R.id.rv_sheet_cart_content).childCount == 3 }
        return dialog
    }

    private fun Dialog.row(i: Int) = findViewById<RecyclerView>(R.id.rv_sheet_cart_content).getChildAt(i)

    @Test
    fun theCartListsTheRoomsProductsWithTheOneOnAirFirstAndOpensAProduct() {
        val room = opened().get()
        val dialog = cart(room)
        assertEquals("全部 2", dialog.findViewById<TextView>(R.id.tv_sheet_cart_total).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ll_sheet_cart_activity).visibility)
        val first = dialog.row(0)
        assertEquals("粉彩瓶", first.findViewById<TextView>(R.id.tv_sheet_cart_item_title).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_sheet_cart_item_living).visibility)
        // Row 1 is rank 1, 青花碗, and its price 12000 shows as ¥120.
        assertEquals("01", dialog.row(1).findViewById<TextView>(R.id.tv_sheet_cart_item_serial).text.toString())
        assertEquals("¥120", dialog.row(1).findViewById<TextView>(R.id.tv_sheet_cart_item_price).text.toString())

        dialog.row(1).performClick()
        val detail = shadowOf(room).nextStartedActivity
        assertEquals("com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity", detail.component!!.className)
        // The product page is opened with the room's stream URL as an extra, and the sheet then
        // closes.
        assertEquals(stream, detail.getStringExtra("liveStreamUrl"))
        Waiting.untilWithClock { !dialog.isShowing }
    }

    @Test
    fun theCartShowsTheRoomsActivityAndOpensItsVenue() {
        val venue = "https://h5.shop.example/apponly_auction.html?activityId=5"
        val room = opened(activities = """{"amActivityId":5,"activityName":"春季拍卖会","type":"AUCTION","venuePageLinkUrl":"$venue"}""").get()
        val dialog = cart(room)
        assertEquals("春季拍卖会", dialog.findViewById<TextView>(R.id.tv_sheet_cart_activity_name).text.toString())
        dialog.findViewById<View>(R.id.ll_sheet_cart_activity_go).performClick()
        // The venue is started from the application rather than the activity, so it is read from
        // the application's shadow.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.dorsavex.auction.modules.entrance.ui.AuctionEntranceActivity", opened.component!!.className)
    }

    @Test
    fun theCartHighlightsOnlyAProductPutOnAirInItsOwnRoom() {
        val dialog = cart(opened().get())
        // An event for another room, r-9, leaves the on-air row unchanged.
        EventBus.getDefault().post(ProductEvent("r-9", 1))
        ShadowLooper.idleMainLooper()
        assertEquals("粉彩瓶", dialog.row(0).findViewById<TextView>(R.id.tv_sheet_cart_item_title).text.toString())

        EventBus.getDefault().post(ProductEvent("r-1", 1))
        // The same product id posted for this room moves 青花碗 to the top row.
        Waiting.until { dialog.row(0).findViewById<TextView>(R.id.tv_sheet_cart_item_title).text.toString() == "青花碗" }
    }

    @Test
    fun theFollowCardComesAfterAWhileInTheForegroundAndGoesWithIt() {
        val controller = opened()
        val room = controller.get()
        val card = room.findViewById<View>(R.id.wgt_live_follow_recommend)
        // Idling to one second short of DELAY_MS leaves the card hidden, and one more second shows
        // it.
        ShadowLooper.idleMainLooper(LiveFollowRecommendView.DELAY_MS - 1000, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, card.visibility)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.VISIBLE, card.visibility)
        // The card's action text is the anchor's nickname.
        assertEquals("瓷器老王", room.text(R.id.tv_follow_recommend_action))

        controller.pause()
        // Pausing hides the card, and after resuming it takes the full DELAY_MS again.
        assertEquals(View.GONE, card.visibility)
        controller.resume()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(LiveFollowRecommendView.DELAY_MS))
        assertEquals(View.VISIBLE, card.visibility)
        room.findViewById<View>(R.id.iv_follow_recommend_close).performClick()
        assertEquals(View.GONE, card.visibility)
    }

    @Test
    fun aRoomOffAirHintsSoAndOffersTheOtherRoomsOnLeaving() {
        // Scripted before opening, so the leave panel gets one other room to list.
        gateway.answer(otherRooms, """{"roomList":[{"title":"紫砂夜场","pageLink":"https://h5app.shop.example/r/live?roomNo=r-2","anchor":{}}]}""")
        val controller = opened("END")
        val room = controller.get()
        assertFalse(room.playerController.isPlaying())
        assertEquals("直播已结束", room.text(R.id.tv_hint_title))
        val leave = room.findViewById<View>(R.id.wgt_live_leave)

        // For an ended room the hint's action opens the leave panel instead of finishing the
        // activity.
        room.findViewById<View>(R.id.tv_hint_action).performClick()
        Waiting.until { leave.visibility == View.VISIBLE }
        // The other-rooms call carries the current room's number.
        assertEquals("r-1", calls(otherRooms)[0].params["roomNo"])
        assertEquals(View.GONE, room.findViewById<View>(R.id.wgt_live_hint).visibility)
        assertFalse(room.isFinishing)
        val list = room.findViewById<RecyclerView>(R.id.rv_leave_content)
        Waiting.until { list.childCount == 1 }
        assertEquals("紫砂夜场", list.getChildAt(0).findViewById<TextView>(R.id.tv_leave_content).text.toString())

        list.getChildAt(0).performClick()
        val next = shadowOf(room).nextStartedActivity
        assertEquals(LiveActivity::class.java.name, next.component!!.className)
        assertEquals("r-2", next.getStringExtra("roomNo"))
        // Picking a room starts the live activity for r-2, finishes this one and hides the panel.
        assertTrue(room.isFinishing)
        assertEquals(View.GONE, leave.visibility)
    }

    @Test
    fun withNoOtherRoomOnAirBackLeavesAtOnceAndADestroyedRoomDropsItsHint() {
        gateway.answer(otherRooms, """{"roomList":[]}""")
        val controller = opened("END")
        val room = controller.get()
        // With an empty room list, back finishes at once and the leave panel never shows.
        room.onBackPressed()
        Waiting.until { room.isFinishing }
        assertEquals(View.GONE, room.findViewById<View>(R.id.wgt_live_leave).visibility)

        // Destroying the room also hides its hint.
        controller.pause().stop().destroy()
        assertEquals(View.GONE, room.findViewById<View>(R.id.wgt_live_hint).visibility)
    }

    @Test
    fun aRoomThatFailsToLoadSaysWhy() {
        // A failed room call with code 3001 toasts its message.
        gateway.answer(roomCall, 3001, "直播间不存在", "{}")
        val room = open().get()
        Waiting.until { ShadowToast.getLatestToast() != null }
        assertEquals("直播间不存在", (ShadowToast.getLatestToast().view as TextView).text.toString())
        room.findViewById<View>(R.id.iv_live_buy).performClick()
        // With no room loaded, the buy button opens no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
