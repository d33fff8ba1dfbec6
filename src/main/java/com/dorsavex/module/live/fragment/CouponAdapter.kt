/*
 * Binds CouponModel rows for a live room into coupon cards and lets the user claim an unclaimed
 * coupon from its card. onBindViewHolder turns each row's mStatus into the receive button's look
 * and click handler, and greys out the text when the coupon is disabled. receiveCoupon sends the
 * claim request with the row's code and the adapter's liveId. On success the callback rewrites
 * that row's mStatus in place, redraws the list and posts a RoomCodeEvent, so the bound rows and
 * the model objects share state through that mutable field.
 */
package com.dorsavex.module.live.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.request.Node_social_ReceiveLiveVideoCoupon
import com.dorsavex.m.app.client.api.resp.Api_NodeCOUPON_LiveVideoCouponResult
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.module.live.bean.event.RoomCodeEvent
import com.dorsavex.modules.yit_live.R
import com.milania.common.adapter.RecyclerSingleAdapter
import com.milania.common.adapter.holder.RecyclerHolder
import com.milania.common.utils.ToastUtils
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.item.TextSpan
import com.milania.utils.DisplayUtils
import com.milania.utils.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * liveId is fixed for each adapter and is sent with every claim and event, so one adapter serves
 * one live room.
 */
class CouponAdapter(context: Context, private val liveId: String) :
    RecyclerSingleAdapter<CouponModel>(context) {

    private val colorAccent = Color.parseColor("#FFC13B38")
    private val colorGrey = Color.parseColor("#FF999999")
    private val colorText = Color.parseColor("#FF333333")
    private val colorSubText = Color.parseColor("#FF777777")

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val ivNew = holder.getView<ImageView>(R.id.iv_coupon_item_new)
        val tvPrice = holder.getView<TextView>(R.id.tv_coupon_item_price)
        val tvRule = holder.getView<TextView>(R.id.tv_coupon_item_rule)
        val tvReceive = holder.getView<TextView>(R.id.tv_coupon_item_receive)
        val tvTitle = holder.getView<TextView>(R.id.tv_coupon_item_title)
        val tvDate = holder.getView<TextView>(R.id.tv_coupon_item_date)
        val coupon = itemData[position]
        // Only status -2 yields a disabled card; -1 and 0 stay enabled. Each known status resets
        // the background, text and listener because recycled holders keep the previous row's
        // values.
        val enable = when (coupon.mStatus) {
            -2 -> {
                tvReceive.setBackgroundResource(R.mipmap.yit_live_coupon_out)
                tvReceive.text = ""
                tvReceive.setOnClickListener(null)
                false
            }
            -1 -> {
                tvReceive.setBackgroundResource(R.mipmap.yit_live_coupon_have)
                tvReceive.text = ""
                tvReceive.setOnClickListener(null)
                true
            }
            0 -> {
                tvReceive.setBackgroundResource(R.drawable.yit_live_bg_coupon_item_receive)
                tvReceive.text = "立即\n领取"
                // The lambda captures this row's model, so the callback updates the same object
                // that itemData holds.
                tvReceive.setOnClickListener { receiveCoupon(coupon) }
                true
            }
            else -> true
        }
        if (coupon.mIsNew) {
            ivNew.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the card layout does not
            // shift between new and old coupons.
            ivNew.visibility = View.INVISIBLE
        }
        val span = SpanBuilder()
        val color = if (enable) colorAccent else colorGrey
        // Values above 9999 get smaller text and a larger top margin: 10000 draws at 14/21 with
        // 8dp, while 9999 draws at 20/30 with 2dp. Both branches set the margin so recycled cards
        // don't keep the other branch's value.
        if (coupon.mValue > 9999) {
            span.append(TextSpan("¥", color, 14F))
            span.append(TextSpan(coupon.mValue.toString(), color, 21F))
            // The cast requires the item layout to place tvPrice inside a RelativeLayout.
            val layoutParams = tvPrice.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = DisplayUtils.dpToPx(8F)
        } else {
            span.append(TextSpan("¥", color, 20F))
            span.append(TextSpan(coupon.mValue.toString(), color, 30F))
            val layoutParams = tvPrice.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = DisplayUtils.dpToPx(2F)
        }
        tvPrice.text = span.build()
        tvRule.text = coupon.mRule
        tvRule.setTextColor(if (enable) colorText else colorGrey)
        tvTitle.text = coupon.mTitle
        tvTitle.setTextColor(if (enable) colorText else colorGrey)
        tvDate.text = "有效期：${coupon.mTime}"
        tvDate.setTextColor(if (enable) colorSubText else colorGrey)
    }

    override fun createItemView(group: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.yit_live_fragment_coupon_item, group, false)
    }

    private fun receiveCoupon(coupon: CouponModel) {
        BaseFacade.requestAsync(
                Node_social_ReceiveLiveVideoCoupon(coupon.mCode, liveId),
                object : FacadeCallback<Api_NodeCOUPON_LiveVideoCouponResult>() {
                    override fun onSuccess(result: Api_NodeCOUPON_LiveVideoCouponResult) {
                        val disableReason = result.disableReason
                        // A blank disableReason counts as success; any non-blank reason shows the
                        // failure toast and leaves mStatus untouched.
                        if (StringUtils.isBlank(disableReason)) {
                            ToastUtils.showToastApp("领取成功")
                            // Server status strings map back onto mStatus codes; any unrecognised
                            // string falls to -2, the disabled state.
                            coupon.mStatus = when (result.couponStatus) {
                                "NOTRECEIVED" -> 0
                                "RECEIVED" -> -1
                                else -> -2
                            }
                            // The whole list is redrawn, which rebinds this row with its new
                            // status.
                            notifyDataSetChanged()
                            EventBus.getDefault().post(RoomCodeEvent(liveId, result.code));
                        } else {
                            ToastUtils.showToastApp("领取失败")
                        }
                    }

                    override fun onFailed(msg: SimpleMsg?) {
                        ToastUtils.showToastApp(msg?.message)
                    }

                }
        )
    }
}
