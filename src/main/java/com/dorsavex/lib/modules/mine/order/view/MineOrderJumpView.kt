/*
 * A profile-page card that shows order shortcuts with badge counts, and a flipping strip of
 * pending-delivery logistics. init inflates the layout and gives every shortcut one click
 * listener. That listener routes by view id to the order list or the after-sales page, then
 * reports a click tagged with the shortcut title. Badge counts arrive through updateBadges.
 * showDeliveryFlipper must run before any strip item is clicked, because it stores the container
 * that loadPendingReceiptLogistics later passes to the bottom sheet.
 */
package com.dorsavex.lib.modules.mine.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorsavex.lib.modules.mine.MineRouter
import com.dorsavex.lib.modules.mine.R
import com.dorsavex.lib.modules.mine.logistics.PendingReceiptLogisticsResponse
import com.dorsavex.lib.modules.mine.facade.MineFacade
import com.dorsavex.lib.modules.mine.util.MineDialogPlusUtil
import com.dorsavex.m.app.client.api.resp.Api_NodeUSER_UserCenterLogisticsInfo
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.base.BaseActivity
import com.milania.common.base.app.AppSession
import com.milania.common.image.ImageLoader
import com.milania.common.utils.SAStat
import com.milania.common.utils.ToastUtils
import com.milania.navigator.Navigator
import com.milania.utils.StringUtils
import kotlinx.android.synthetic.main.layout_mine_order_jump.view.*

class MineOrderJumpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    // Set by showDeliveryFlipper and handed to the logistics bottom sheet. It stays null until a
    // non-empty list has been shown.
    var containerView: ViewGroup? = null
    // Index order matters: 0 to 4 label the shortcut buttons and their analytics tags, and 5
    // titles the all-orders row.
    private var itemTitles = arrayOf("待付款", "待发货", "待收货", "待评价", "退换/售后","我的订单")
    // Read from string resources in the same order as itemTitles, so the icon at index n goes with
    // title n.
    private var itemIcons = arrayOf(
        context.getString(R.string.icon_wallet),
        context.getString(R.string.icon_gift),
        context.getString(R.string.icon_car),
        context.getString(R.string.icon_wait_comment),
        context.getString(R.string.icon_refunding),
        context.getString(R.string.icon_myorder)
    )

    // Declared above init because Kotlin runs initializers in textual order. If declared after
    // init, this listener would still be null when init attaches it.
    private var clickListener = View.OnClickListener {
        // Stays empty only for an id outside the five registered buttons. The branch order differs
        // from the title indexes: waitComment takes index 3 and after-sales takes index 4.
        var eTag = ""
        when (it.id) {
            R.id.btnWaitPay -> {
                MineRouter.openOrderList(context, "waitPay")
                eTag = itemTitles[0]
            }
            R.id.btnWaitSend -> {
                MineRouter.openOrderList(context, "waitSend")
                eTag = itemTitles[1]
            }
            R.id.btnWaitReceive -> {
                MineRouter.openOrderList(context, "waitConfirm")
                eTag = itemTitles[2]
            }
            R.id.btnAfterSeals -> {
                Navigator.open(context, "/exchange_service.html")
                eTag = itemTitles[4]
            }
            R.id.btnWaitComment ->{
                MineRouter.openOrderList(context, "waitEvaluate")
                eTag = itemTitles[3]
            }
        }
        SAStat.reportClick(this, "e_69202102251325",SAStat.EventMore.build("event_text_label",eTag))
    }

    init {
        // Attaching the layout to this view lets the synthetic view properties below resolve, so
        // every later view access depends on this running first.
        LayoutInflater.from(context).inflate(R.layout.layout_mine_order_jump, this, true)
        btnWaitPay.setIconAndTitle(itemIcons[0], itemTitles[0])
        btnWaitSend.setIconAndTitle(itemIcons[1], itemTitles[1])
        btnWaitReceive.setIconAndTitle(itemIcons[2], itemTitles[2])
        btnWaitComment.setIconAndTitle(itemIcons[3], itemTitles[3])
        btnAfterSeals.setIconAndTitle(itemIcons[4], itemTitles[4])
        btnWaitPay.setOnClickListener(clickListener)
        btnWaitSend.setOnClickListener(clickListener)
        btnWaitReceive.setOnClickListener(clickListener)
        btnWaitComment.setOnClickListener(clickListener)
        btnAfterSeals.setOnClickListener(clickListener)
        SAStat.reportExposure(this,"e_69202102251322")
        rl_my_order.setOnClickListener {
            SAStat.reportClick(this, "e_69202102251323")
            MineRouter.openOrderList(context, "")
        }
        wgt_all_order.setTitleAndContent(title = itemTitles[5],content = "查看全部订单")
        SAStat.reportExposure(this,"e_69202102251324")
        refreshBadges()
    }

    // Each call sets the comment-tip state in both directions, so the title is not left blank by
    // an earlier call. Example: showCommentTip true with waitComment 3 shows the tip and blanks
    // the title, while waitComment 0 hides the tip and restores the title.
    fun updateBadges(
        waitPay: Int, waitSend: Int,
        waitReceive: Int, waitComment: Int, afterSeals: Int,showCommentTip: Boolean
    ) {
        btnWaitPay.setBadgeCount(waitPay)
        btnWaitSend.setBadgeCount(waitSend)
        btnWaitReceive.setBadgeCount(waitReceive)
        if (showCommentTip&&waitComment>0) {
            tvCommentTip.visibility = View.VISIBLE
            btnWaitComment.setIconAndTitle(itemIcons[3], "")
        }else{
            tvCommentTip.visibility = View.GONE
            btnWaitComment.setIconAndTitle(itemIcons[3], itemTitles[3])
        }
        btnWaitComment.setBadgeCount(waitComment)
        btnAfterSeals.setBadgeCount(afterSeals)
    }

    /**
     * 展示待收货物流信息
     */
    fun showDeliveryFlipper(viewgroup: ViewGroup, list: List<Api_NodeUSER_UserCenterLogisticsInfo>?) {
        // When StringUtils.isEmpty reports the list empty, the whole card is hidden. Otherwise the
        // old pages are removed first, so repeated calls do not stack duplicate pages.
        if (!StringUtils.isEmpty(list)) {
            containerView = viewgroup
            delivery_flipper.removeAllViews()
            card_delivery.visibility = View.VISIBLE
            for (i in list!!.indices) {
                val annoementInfo = list[i]
                // Inflated without attaching, because the flipper adds it explicitly below.
                val adView = LayoutInflater.from(context).inflate(R.layout.item_mine_delivery_flipper, this, false) as RelativeLayout
                adView.findViewById<TextView>(R.id.tv_time).text = annoementInfo.logisticsTime
                ImageLoader.loadImageSafe(adView.findViewById(R.id.img), annoementInfo.img)
                adView.findViewById<TextView>(R.id.tv_status).text = annoementInfo.logisticsState
                adView.findViewById<TextView>(R.id.tv_desc).text = annoementInfo.logisticsText
                // A click fetches the pending-receipt logistics again and passes this page's index
                // i as the position within that response.
                adView.setOnClickListener {
                    loadPendingReceiptLogistics((context as BaseActivity),i)
                }
                delivery_flipper.addView(adView)
            }
            // A single page uses the hold animation in both directions, so a flip shows no
            // movement. Two or more pages get the delivery in and out animations.
            if (list.size <= 1) {
                delivery_flipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.hold)
                delivery_flipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.hold)
            } else {
                delivery_flipper.inAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.mine_delivery_anim_in)
                delivery_flipper.outAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.mine_delivery_anim_out)
            }
        } else {
            card_delivery.visibility = View.GONE
        }
    }

    // Acts only when logged out, zeroing all badges and hiding the comment tip. Logged-in counts
    // must come through updateBadges.
    fun refreshBadges() {
        if (!AppSession.getInstance().isLoggedIn) {
            updateBadges(0, 0, 0, 0, 0, false)
        }
    }
    /**
     * 获取待收货物流参数
     */
    private fun loadPendingReceiptLogistics(activity: BaseActivity,position: Int) {
        // onStart shows the activity's loading indicator and onFinish hides it. A response with a
        // non-empty list opens the delivery bottom sheet using containerView and position, and a
        // failure shows its message as a toast.
        MineFacade.getPendingReceiptLogistics()
            .bind(object : EmptyCallback<PendingReceiptLogisticsResponse>() {
                override fun onStart() {
                    activity.showLoading("")
                }

                override fun onSuccess(response: PendingReceiptLogisticsResponse?) {
                    if (response != null&&!StringUtils.isEmpty(response.list)) {
                        MineDialogPlusUtil.openDeliverBottomSheet(containerView,position,activity, response)
                    }
                }

                override fun onFailed(msg: SimpleMsg?) {
                    ToastUtils.showToastApp(msg!!.message)
                }

                override fun onFinish() {
                    activity.hideLoading()
                }
            })
    }
}
