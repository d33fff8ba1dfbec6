/*
 * Runs the live room's IM path in Robolectric. BidPresenter loads the live entity first, so the
 * room has a group, an activity and a lot to compare incoming messages with.
 * AuctionLiveIMPresenter then registers listeners and logs in to group auction-5. Group system
 * messages are pushed through TIMManager as JSON bytes while the test watches the view model's
 * LiveData, and the sold lot is then shown in AuctionBidSoldDialog. Login and listeners are shared
 * IM state, so the test quits, unregisters and waits for logout at the end.
 */
package com.dorsavex.auction.im

import android.widget.TextView
import app.im.ImManager
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.modules.live.bidding.BidPresenter
import com.dorsavex.auction.modules.live.view.AuctionBidSoldDialog
import com.dorsavex.auction.modules.live.viewmodel.AuctionLiveViewModel
import com.milania.common.base.BaseActivity
import com.tencent.imsdk.TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The auction group's IM messages in the live room: only those of the room's group, activity and
 * lot reach its view model, and a sold lot shows the sold dialog.
 */
@RunWith(RobolectricTestRunner::class)
class AuctionIMPresenterTest : FromProgramStart() {
    private val live = "node_auctionClient.getCurrentLiveAuctionInfo"

    /**
     * JsonPrimitive turns the data payload into an escaped JSON string, so the inner JSON is
     * embedded as text inside the message rather than nested as an object.
     */
    private fun message(group: String, type: String, data: String) =
        """{"businessType":"AUCTION","type":"$type","conversationGroupId":"$group","data":${com.google.gson.JsonPrimitive(data)}}"""

    @Test
    fun aSoldLotOfTheRoomsGroupShowsTheSoldDialog() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val viewModel = AuctionLiveViewModel().apply { activityId = 5 }
        // The entity names activity 5, group auction-5 and current lot sku 11, the values the
        // messages below are matched against.
        gateway.answer(live, """{"liveAuctionActivityInfo":{"amActivityId":5,"liveRoomNo":"r-5","conversationGroupId":"auction-5"},
            "lotAuctionInfo":{"lotBasicInfo":{"amActivityId":5,"spuId":1,"skuId":11}}}""")
        BidPresenter(viewModel).sendLoadEntityMessage(viewModel)
        Waiting.until { viewModel.aucLiveEntity != null }
        val im = ImManager.getInstance()
        val room = AuctionLiveIMPresenter(listOf(AuctionIMPresenter(viewModel)))
        room.registerListeners()
        room.loginIM("im-5", "sig", "auction-5", activity)
        // Login completes asynchronously; Waiting.until holds the test until the IM manager
        // reports the user.
        Waiting.until { im.loginUser == "im-5" }
        val changes = ArrayList<AuctionIMActivityInfo>()
        // observeForever needs no lifecycle owner and records every lot change that is posted.
        viewModel.lotChangeLD.dataLD.observeForever { changes.add(it) }
        // Worked example: price 260000 appears in the tip as RMB2,600, which is divided by 100
        // with a thousands separator, and commission 2.5 appears as 2.5%.
        val deal = """{"amActivityId":5,"skuId":11,"price":260000,"commission":2.5,"productName":"青花瓷瓶","orderPaymentTimeText":"请在24小时内支付"}"""

        // Another group's deal and another lot's immediate end are dropped.
        TIMManager.getInstance().deliverGroupSystemMessage("auction-5", message("auction-6", "LOT_CLINCH_DEAL", deal).toByteArray())
        TIMManager.getInstance().deliverGroupSystemMessage("auction-5", message("auction-5", "LOT_END_IMMEDIATELY", """{"amActivityId":5,"skuId":12}""").toByteArray())
        // Unlike the immediate end for sku 12, a LOT_CHANGE for sku 12 is passed on, and it is the
        // single change recorded below.
        TIMManager.getInstance().deliverGroupSystemMessage("auction-5", message("auction-5", "LOT_CHANGE", """{"amActivityId":5,"skuId":12}""").toByteArray())
        TIMManager.getInstance().deliverGroupSystemMessage("auction-5", message("auction-5", "LOT_CLINCH_DEAL", deal).toByteArray())

        // Messages are handled asynchronously, so the test waits until the deal of the room's own
        // group has reached the view model.
        Waiting.until { viewModel.lotDealLD.dataLD.value != null }
        assertEquals(listOf(AuctionIMActivityInfo(5, 12)), changes)
        assertNull(viewModel.lotEndImmediatelyLD.dataLD.value)
        val sold = viewModel.lotDealLD.dataLD.value!!
        assertEquals(260000L, sold.price)

        val dialog = AuctionBidSoldDialog(activity)
        dialog.showDialog(activity, sold, {})
        assertTrue(dialog.isShowing)
        val tip = dialog.findViewById<TextView>(com.dorsavex.auction.R.id.tv_auction_status_tip).text.toString()
        assertEquals("恭喜您，以RMB2,600拍得\n另需支付2.5%佣金", tip)
        assertEquals("青花瓷瓶", dialog.findViewById<TextView>(com.dorsavex.auction.R.id.tv_auction_status_sku_title).text.toString())
        assertEquals("请在24小时内支付", dialog.findViewById<TextView>(com.dorsavex.auction.R.id.tv_auction_status_sku_subtitle).text.toString())
        // The left button dismisses the dialog.
        dialog.findViewById<TextView>(com.dorsavex.auction.R.id.tvLeftButton).performClick()
        assertTrue(!dialog.isShowing)

        // Quit, unregister and logout run last so the shared IM manager ends signed out.
        room.quitGroupAndLogout("auction-5", activity)
        room.unregisterListeners()
        Waiting.until { im.loginUser.isNullOrEmpty() }
    }
}
