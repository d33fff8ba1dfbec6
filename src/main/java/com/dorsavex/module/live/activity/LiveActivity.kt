/*
 * Drives the live room from one room-info request. onCreate binds the player and the overlay
 * widgets, then loadRoom fetches the room, and show fills the views and starts playback only for a
 * room that is on air. The stored answer later feeds the cart sheet. Back presses go through a
 * two-step exit using askedOtherRooms and the leaving flag set by the leave view, and the player
 * follows the activity's resume, pause and destroy.
 */
package com.dorsavex.module.live.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.m.app.client.api.request.LiveVideo_OtherLivingRooms
import com.dorsavex.m.app.client.api.request.Node_liveVideo_GetLiveRoomInfo
import com.dorsavex.m.app.client.api.resp.Api_LIVEVIDEO_OtherLivingRoomsResp
import com.dorsavex.m.app.client.api.resp.Api_NodeLIVEVIDEO_LiveRoomInfo
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.module.live.widget.LiveFollowRecommendView
import com.dorsavex.module.live.widget.LiveHintView
import com.dorsavex.module.live.widget.LiveLeaveView
import com.dorsavex.module.live.widget.LivePlayerController
import com.dorsavex.module.live.widget.LiveProductView
import com.dorsavex.module.live.widget.LiveTipView
import com.dorsavex.module.live.widget.OnLeaveListener
import com.dorsavex.module.live.widget.cart.CartDialog
import com.dorsavex.module.live.widget.like.LikeView
import com.dorsavex.modules.yit_live.R
import com.milania.common.base.BaseActivity
import com.milania.common.utils.ToastUtils
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The shopping live room: the stream, the product on air, likes, the cart of the room's products,
 * the room's tip and hints, the anchor's follow card, and on leaving the other rooms on air.
 */
class LiveActivity : BaseActivity(), OnLeaveListener {
    @JvmField
    var roomNo: String? = null

    val playerController = LivePlayerController()
    private lateinit var productView: LiveProductView
    private lateinit var tipView: LiveTipView
    private lateinit var hintView: LiveHintView
    private lateinit var followView: LiveFollowRecommendView
    private lateinit var leaveView: LiveLeaveView
    private lateinit var likeView: LikeView
    /**
     * The last room answer. It is null until the answer arrives, which makes the buy button do
     * nothing.
     */
    private var room: Api_NodeLIVEVIDEO_LiveRoomInfo? = null
    /**
     * Set before the other-rooms request is sent, so any back press during or after it closes the
     * room.
     */
    private var askedOtherRooms = false
    /**
     * Counts taps on this screen only. Nothing here sends it, and it starts at 0 with each new
     * activity.
     */
    private var likeCount = 0
    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yit_live_activity_live)
        playerController.bindVideoView(findViewById<TXCloudVideoView>(R.id.wgt_live_video), null)
        productView = findViewById(R.id.wgt_live_msg_product)
        tipView = findViewById(R.id.wgt_live_msg_tip)
        hintView = findViewById(R.id.wgt_live_hint)
        followView = findViewById(R.id.wgt_live_follow_recommend)
        leaveView = findViewById(R.id.wgt_live_leave)
        likeView = findViewById(R.id.wgt_live_bubble)
        // The leave view reports back through onLeave, which only sets leaving.
        leaveView.onLeaveListener = this
        // These overlay widgets observe the activity's lifecycle themselves, so nothing here
        // forwards start or stop events to them.
        lifecycle.addObserver(productView)
        lifecycle.addObserver(tipView)
        lifecycle.addObserver(hintView)
        lifecycle.addObserver(followView)

        findViewById<View>(R.id.iv_live_close).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.iv_live_like).setOnClickListener {
            // Each tap bumps the local count, shows it and emits one bubble.
            likeCount++
            findViewById<TextView>(R.id.tv_live_like_count).text = likeCount.toString()
            likeView.startEmitting(1)
        }
        findViewById<View>(R.id.iv_live_buy).setOnClickListener { showCart() }
        loadRoom()
    }

    private fun loadRoom() {
        BaseFacade.requestAsync(Node_liveVideo_GetLiveRoomInfo(roomNo), object : FacadeCallback<Api_NodeLIVEVIDEO_LiveRoomInfo>() {
            override fun onSuccess(result: Api_NodeLIVEVIDEO_LiveRoomInfo) {
                // An answer that arrives after finish is ignored, so a closing activity's views
                // are not filled. A failure shows the message as a toast, which may be null.
                if (!isFinishing) show(result)
            }

            override fun onFailed(msg: SimpleMsg?) {
                ToastUtils.showToastApp(msg?.message)
            }
        })
    }

    private fun show(result: Api_NodeLIVEVIDEO_LiveRoomInfo) {
        room = result
        val info = result.liveRoomInfo
        findViewById<TextView>(R.id.tv_live_broadcast).text = info?.title
        // A missing product list shows as 0.
        findViewById<TextView>(R.id.tv_live_buy_count).text = (result.productList?.size ?: 0).toString()
        tipView.show(info?.notice)
        followView.setAnchor(info?.anchor)
        // Comparing the constant with a null-safe status makes a null info or a null status false.
        // Such rooms take the ended branch.
        if (LIVING == info?.status) {
            // The player is initialised, given only the live stream URL, and started, in that
            // order.
            playerController.initPlayer(this, 0)
            playerController.setPlayUrls(null, info.liveStreamUrl, null, null)
            playerController.play()
            // The product card appears only when a listed product's id equals explainingSpuId. No
            // match or no list shows no card.
            result.productList?.firstOrNull { it.id == result.explainingSpuId }?.let {
                productView.show(it, info.liveStreamUrl, info)
            }
        } else {
            // A room not on air shows the ended hint with its title. The hint's action calls
            // onBackPressed, so it enters the same exit path as the back key.
            hintView.show("直播已结束", info?.title, "看看其他直播") { onBackPressed() }
        }
    }

    /**
     * Lists the room's products in the cart sheet, the product on air first.
     */
    private fun showCart() {
        // Nothing opens before the room has loaded.
        val room = room ?: return
        val info = room.liveRoomInfo
        // A new sheet is built on every tap, and an absent product list goes in as empty.
        val dialog = CartDialog(this)
        // The last argument is true only for a room whose status equals LIVING.
        dialog.showCart(info, room.productList ?: emptyList(), room.activityInfoList, info?.liveStreamUrl,
            room.explainingSpuId, LIVING == info?.status)
        dialog.show()
    }

    override fun onLeave() {
        leaving = true
    }

    /**
     * The first back asks for the other rooms on air and offers them; a second back, leaving from
     * that offer, or no other room closes the room.
     */
    override fun onBackPressed() {
        if (leaving || askedOtherRooms) {
            super.onBackPressed()
            return
        }
        // Set before the request, so a back press while the request runs closes the room instead
        // of asking again.
        askedOtherRooms = true
        BaseFacade.requestAsync(LiveVideo_OtherLivingRooms(roomNo), object : FacadeCallback<Api_LIVEVIDEO_OtherLivingRoomsResp>() {
            override fun onSuccess(result: Api_LIVEVIDEO_OtherLivingRoomsResp) {
                // If show returns false, the activity finishes at once, as it does when the
                // request fails. Otherwise the offer stays up, and the next back closes the room,
                // whether or not onLeave came first.
                if (!leaveView.show(result.roomList)) finish()
            }

            override fun onFailed(msg: SimpleMsg?) {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        playerController.resume()
    }

    override fun onPause() {
        super.onPause()
        playerController.pause()
    }

    override fun onDestroy() {
        // The player is stopped, then released, both before super.onDestroy runs.
        playerController.stop()
        playerController.release()
        super.onDestroy()
    }

    companion object {
        const val LIVING = "LIVING"
    }
}
