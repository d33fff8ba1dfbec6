/*
 * Binds one auction activity card in a RecyclerView: a header with title, subtitle, card colour
 * and an optional live badge, then a content column that is emptied and rebuilt on every bind. The
 * column starts with a state view. Each shown schedule that has lots then adds a countdown view
 * followed by a schedules view. The column ends with an expand/collapse toggle when there is more
 * than one schedule, or a 12dp spacer otherwise. The subscribed and expanded flags come from the
 * view model. The toggle flips the model's flag and calls bind again on the same holder, so the
 * card redraws without an adapter notify.
 */
package com.dorsavex.auction.modules.channel.adapter

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.AuctionUtils
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionLayoutChannelActivityCardBinding
import com.dorsavex.auction.modules.channel.widget.AuctionChannelActivityCardCountDownView
import com.dorsavex.auction.modules.channel.widget.AuctionChannelActivityCardExpandView
import com.dorsavex.auction.modules.channel.widget.AuctionChannelActivityCardSchedulesCallback
import com.dorsavex.auction.modules.channel.widget.AuctionChannelActivityCardSchedulesView
import com.dorsavex.auction.modules.channel.widget.AuctionChannelActivityCardStateView
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityInfo_ScheduleBriefInfoNodeV2
import com.milania.common.image.ImageLoader
import com.milania.common.tuple.AppColors
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils
import com.milania.utils.StringUtils

class AuctionChannelActivityCardVH(binding: YitAuctionLayoutChannelActivityCardBinding) : RecyclerView.ViewHolder(binding.root) {
    private val binding: YitAuctionLayoutChannelActivityCardBinding = binding
    private val context: Context

    init {
        context = binding.root.context
    }


    /**
     * Each call reports an exposure to the card listener, including the re-bind triggered by the
     * expand toggle, so one card can be reported several times while it stays on screen.
     */
    fun bind(channelActivityCardVM: AuctionChannelActivityCardVM, position: Int, auctionChannelActivityCardSACallback: AuctionChannelActivityCardListener, auctionChannelActivityCardSchedulesSACallback: AuctionChannelActivityCardSchedulesCallback) {
        val info: Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3 = channelActivityCardVM.data
        val isSubscribed: Boolean = channelActivityCardVM.pulsing
        val isExpanded: Boolean = channelActivityCardVM.expand
        auctionChannelActivityCardSACallback.onCardExposed(channelActivityCardVM, position)
        // The whole card gets a fresh click listener on every bind, built with the current model,
        // position and info, so it never acts on a previously bound item.
        binding.root.setOnClickListener(ActivityCardClickListener(auctionChannelActivityCardSACallback, channelActivityCardVM, position, info))

        val isLiveAuction = AuctionUtils.isLiveAuctionWay(info.auctionWay)
        // isLiving is true only for the exact status "LIVING", while hasLiveStatus is true for any
        // non-empty status. For example, another non-empty status gives isLiving false and
        // hasLiveStatus true, which still shows the badge without the living icon.
        val isLiving: Boolean = info.liveRoomInfo?.status == "LIVING"
        val hasLiveStatus = !info.liveRoomInfo?.status.isNullOrEmpty()
        bindHeader(info, isLiveAuction, isLiving, hasLiveStatus)

        val stateView = AuctionChannelActivityCardStateView(context)
        stateView.bindData(info, isSubscribed)
        // Clearing is required because recycled holders and the toggle's re-bind reuse this
        // column; without it, views from the previous bind would stay and the new ones would stack
        // under them.
        binding.llContent.removeAllViews()
        binding.llContent.addView(stateView)

        // 场次
        val lists: List<Api_NodeAUCTIONCLIENT_AuctionActivityInfo_ScheduleBriefInfoNodeV2> = info.scheduleBriefInfoList?.toList() ?: emptyList()
        // isMore is computed from the full list, not the displayed one, so a collapsed card with 3
        // schedules shows 1 schedule and still gets the toggle.
        val isMore = lists.size > 1
        val displayList = if (!isExpanded && lists.size > 1) {
            lists.subList(0, 1)
        } else {
            lists
        }

        displayList.forEachIndexed { index, scheduleInfo ->
            val lotList = scheduleInfo.lotAuctionInfoBriefList?.toList() ?: emptyList()
            // A schedule with no lots adds neither a countdown nor a schedules view, but its index
            // still counts. If the first schedule is empty, the second schedule still gets the
            // 25dp top margin.
            if(lotList.isNotEmpty()) {
                val countDownView = AuctionChannelActivityCardCountDownView(context)
                // Only the countdown of the first displayed schedule has no top margin; each later
                // one is pushed down 25dp to separate schedules.
                countDownView.layoutParams = MarginLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)).also {
                    if(index > 0) {
                        it.setMargins(0, DensityUtils.dipToPx(25f).toInt(), 0, 0)
                    } else {
                        it.setMargins(0, 0, 0, 0)
                    }
                }
                countDownView.bindData(isLiveAuction, isSubscribed, info, scheduleInfo)
                binding.llContent.addView(countDownView)

                val schedulesView = AuctionChannelActivityCardSchedulesView(context)
                schedulesView.layoutParams = MarginLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)).also {
                    it.setMargins(0, DensityUtils.dipToPx(12f).toInt(), 0, 0)
                }
                schedulesView.bindSchedules(info.amActivityId, lotList, auctionChannelActivityCardSchedulesSACallback)
                binding.llContent.addView(schedulesView)
            }
        }

        if(isMore) {
            // 展开收起
            val expandView = AuctionChannelActivityCardExpandView(context)
            expandView.layoutParams = MarginLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            expandView.setPadding(0, DensityUtils.dipToPx(16f).toInt(), 0, DensityUtils.dipToPx(13f).toInt())
            expandView.bindExpanded(isExpanded)
            // The handler uses isExpanded as captured in this bind, so it always stores the
            // opposite of the state currently drawn.
            expandView.setOnClickListener(object: ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    auctionChannelActivityCardSACallback.onCardDetailClicked(channelActivityCardVM, position)
                    // The flag must be written before the re-bind, because bind reads
                    // channelActivityCardVM.expand to decide how many schedules to show.
                    channelActivityCardVM.expand = !isExpanded
                    bind(channelActivityCardVM, position, auctionChannelActivityCardSACallback, auctionChannelActivityCardSchedulesSACallback)
                }
            })
            binding.llContent.addView(expandView)
        } else {
            // With zero or one schedule there is nothing to expand, so a 12dp spacer takes the
            // toggle's place at the bottom of the column.
            val space = View(context)
            space.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(12f).toInt())
            binding.llContent.addView(space)
        }
    }

    /**
     * For a live auction way the badge gets a fixed text and a fixed background, whatever the live
     * status. Otherwise the badge shows liveStatusDesc and uses AppColors.LIVING_HINT_BG only
     * while living. The card colour comes from StringUtils.firstValidColor, with
     * data.horizontalColor given before "#E9EBED".
     */
    private fun bindHeader(data: Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3, isLiveAuction: Boolean, isLiving: Boolean, isLiveStatus: Boolean) {
        binding.root.setCardBackgroundColor(StringUtils.firstValidColor(data.horizontalColor, "#E9EBED"))
        binding.tvActivityTitle.paint.isFakeBoldText = true
        binding.tvActivityTitle.text = data.amActivityName
        binding.tvActivitySubtitle.text = data.description
        val livingHintText: String
        val bgColor: Int
        if (isLiveAuction) {
            bgColor = StringUtils.parseColor("#B3000000")
            livingHintText = "同步拍·直播"
        } else {
            livingHintText = data.liveStatusDesc
            bgColor = if (isLiving) {
                AppColors.LIVING_HINT_BG
            } else StringUtils.parseColor("#B358B38E")
        }
        // The badge appears for a live auction way or for any non-empty live status. The living
        // icon appears only when the room is living and the auction way is not live, so live
        // auctions never show it.
        if (isLiveAuction || isLiveStatus) {
            binding.rlLivingHint.visibility = VISIBLE
            val bottomLeftRadius: Float = DensityUtils.dipToPx(9f).toFloat()
            binding.rlLivingHint.setShapeBackground(bgColor, 0, 0, bottomLeftRadius, bottomLeftRadius, bottomLeftRadius, bottomLeftRadius)
            binding.tvLivingHint.text = livingHintText
            if (isLiving && !isLiveAuction) {
                binding.ivLivingHint.visibility = VISIBLE
                ImageLoader.loadResourceImageCircle(binding.ivLivingHint, R.drawable.ic_living_white)
            } else {
                binding.ivLivingHint.visibility = GONE
            }
        } else {
            binding.rlLivingHint.visibility = GONE
        }
    }
}
