/*
 * Fills one recycled auction row of the footprint list from the auction card inside a
 * FootprintItem. bind hides the row when there is no item or its product id is 0. Otherwise it
 * loads the image and shows the selection mark read from the adapter's ValueItem at the same
 * position. It then branches on the auction state to set the state badge, price label and price,
 * bid or view count, action button, and either a day count or a countdown. Last, it reports an
 * exposure and attaches click listeners that only forward to caller-supplied callbacks, any of
 * which may be null.
 */
package com.dorsavex.lib.modules.mine.footprint

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.dorsavex.lib.modules.mine.R
import com.dorsavex.lib.modules.mine.databinding.YitMineLayoutFootprinterAuctionItemBinding
import com.dorsavex.lib.modules.mine.model.ValueItem
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_AuctionProductCard
import com.milania.common.adapter.holder.RecyclerHolder
import com.milania.common.image.ImageLoader
import com.milania.common.image.TagTextHelper
import com.milania.common.tuple.AppColors
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.ImageUrlUtil
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.ViewUtils2
import com.milania.utils.DateUtil
import com.milania.utils.StringUtils

/**
 * Holds no fields; everything a row needs arrives through bind's parameters, so one instance can
 * serve every row.
 */
class AuctionFootprintBinder {

    /**
     * Receives the card's linkUrl when the row content is clicked.
     */
    interface OnLinkClickListener {
        fun onLinkClick(url: String)
    }

    /**
     * Receives the auction card's id when the delete button is clicked.
     */
    interface OnDeleteListener {
        fun onDeleteClick(id: Int)
    }

    /**
     * position must index footprintAdapter.itemData, and that entry must be a ValueItem, because
     * both the edit-mode branch and the delete-layout step cast it; any other type throws
     * ClassCastException. Rows are recycled, so the state branches below set visibility, text and
     * color explicitly rather than relying on layout defaults.
     */
    fun bind(item: FootprintItem?, holder: RecyclerHolder, isEditModel: Boolean,
             footprintAdapter: FootprintAdapter, position: Int,
             linkClickListener: OnLinkClickListener?, longClickListener: View.OnLongClickListener?,
             deleteLayoutClick: View.OnClickListener?,
             deleteListener: OnDeleteListener?, trackingListener: FootprintAdapter.TrackingListener?) {
        if (item == null) {	//当item为空时，隐藏item，并将点击监听置为null
            hideItem(holder)
            return
        }

        // Only an id of exactly 0 reaches hideItem here; the value FootprintItem returns for a
        // missing card is non-zero and does not.
        val itemProductId = item.itemProductId
        val auctionSpuInfo = item.data.auctionSpuInfo

        if (itemProductId == 0) {
            hideItem(holder)
            return
        }
        // Restores visibility in case this recycled view was hidden by hideItem for an earlier
        // item.
        holder.getItemView().visibility = View.VISIBLE

        // Binds to the holder's existing view hierarchy instead of inflating, so every view still
        // carries what the previous bind set on it.
        val yitMineLayoutFootprinterAuctionItemBinding = YitMineLayoutFootprinterAuctionItemBinding.bind(holder.getItemView())
        ImageLoader.loadImageWithFade(yitMineLayoutFootprinterAuctionItemBinding.ivProductImage, ImageUrlUtil.compressImage(auctionSpuInfo.imageUrl, 1.0f), R.drawable.ic_loading_default)

        //更新选择按钮
        if (isEditModel) {
            //编辑状态   显示选择类型标识
            val tvSelectAll = yitMineLayoutFootprinterAuctionItemBinding.tvSelectAll
            tvSelectAll.visibility = View.VISIBLE
            // Selection state is kept on the adapter's ValueItem, not on FootprintItem, so
            // changing it there and rebinding updates the mark.
            val tempFootprintItem = footprintAdapter.itemData[position] as ValueItem<*>
            if (tempFootprintItem.isSelect) {
                // The selected and unselected marks differ in both the character shown and its
                // color.
                tvSelectAll.text = "\uE918"
                tvSelectAll.setTextColor(StringUtils.parseColor("#AD0E11"))
            } else {
                tvSelectAll.text = "\uE92B"
                tvSelectAll.setTextColor(StringUtils.parseColor("#CCCCCC"))
            }
        } else {
            //非编辑状态   隐藏选择类型标识
            val tvSelectAll = yitMineLayoutFootprinterAuctionItemBinding.tvSelectAll
            tvSelectAll.visibility = View.GONE
        }

        val clContent = yitMineLayoutFootprinterAuctionItemBinding.clContent//内容item
        val tvAuctionProductTitle = yitMineLayoutFootprinterAuctionItemBinding.tvAuctionProductTitle//拍品item标题
        val tvAuctionProductState = yitMineLayoutFootprinterAuctionItemBinding.tvAuctionProductState//拍品item  状态
        val tvAuctionProductStateTime = yitMineLayoutFootprinterAuctionItemBinding.tvAuctionProductStateTime//拍品item状态时间
        val countdownAuction = yitMineLayoutFootprinterAuctionItemBinding.countdownAuction//拍品item倒计时
        val tvAuctionProductPriceGuess = yitMineLayoutFootprinterAuctionItemBinding.tvAuctionProductPriceGuess//拍品item 参考价格
        val tvAuctionProductPriceTag = yitMineLayoutFootprinterAuctionItemBinding.tvAuctionProductPriceTag//拍品item 价格标签
        val tvAuctionProductPrice = yitMineLayoutFootprinterAuctionItemBinding.tvAuctionProductPrice//拍品item 价格
        val tvAuctionProductCount = yitMineLayoutFootprinterAuctionItemBinding.tvAuctionProductCount//拍品item 价格统计   出价/围观
        val tvAuctionProductAction = yitMineLayoutFootprinterAuctionItemBinding.tvAuctionProductAction //拍品item 操作按钮文字
        val llAuctionProductAction = yitMineLayoutFootprinterAuctionItemBinding.llAuctionProductAction //拍品item 操作按钮
        val ivDeal = yitMineLayoutFootprinterAuctionItemBinding.ivDeal
        val llStateCountdown = yitMineLayoutFootprinterAuctionItemBinding.llStateCountdown//状态和倒计时组合
        // 设置拍品标题文字
        TagTextHelper.setTagTextWithIcon(tvAuctionProductTitle, auctionSpuInfo.title, auctionSpuInfo.hasDetailVideo)
        // 设置拍品价格文字字体
        ViewUtils2.setTypefaceDinRegular(tvAuctionProductPrice)
        // Stopping on every bind keeps a previous item's countdown from carrying over into this
        // row; INIT and BIDDING supply a new range only when less than one day remains.
        countdownAuction.showWhenEnded = true
        countdownAuction.stop()

        // Reset to visible on each bind because each state branch may hide it when there is no
        // count to show.
        tvAuctionProductCount.visibility = View.VISIBLE
        // 设置拍品状态
        when (auctionSpuInfo.auctionState) {
            "INIT" -> {
                // INIT and BIDDING set a 16dp bottom padding and FINISHED sets 9dp; each branch
                // sets it because the view is reused across states.
                clContent.setPadding(clContent.paddingLeft, clContent.paddingTop, clContent.paddingRight, DensityUtils.dipToPx(16f))
                // 拍品状态  预展中
                // 设置拍品状态
                tvAuctionProductState.visibility = View.VISIBLE
                tvAuctionProductState.text = "预展中"
                tvAuctionProductState.setBackgroundColor(Color.parseColor("#CC58B38E"))
                llStateCountdown.visibility = View.VISIBLE

                if (TextUtils.isEmpty(auctionSpuInfo.referencePriceDesc)) {
                    tvAuctionProductPriceGuess.visibility = View.GONE
                } else {
                    tvAuctionProductPriceGuess.visibility = View.VISIBLE
                    tvAuctionProductPriceGuess.text = auctionSpuInfo.referencePriceDesc
                }
                tvAuctionProductPriceTag.visibility = View.VISIBLE
                // 设置标签文字
                tvAuctionProductPriceTag.text = "起拍 RMB "
                tvAuctionProductPriceTag.setTextColor(Color.parseColor("#58B38E"))
                tvAuctionProductPrice.visibility = View.VISIBLE
                // 设置起拍价
                tvAuctionProductPrice.text = NumberFormatUtils.addThousandSeparators(
                        NumberFormatUtils.formatCents(auctionSpuInfo.startingPrice))
                tvAuctionProductPrice.setTextColor(Color.parseColor("#58B38E"))
                // 设置统计     围观次数
                if (auctionSpuInfo.pv > 0) {
                    tvAuctionProductCount.text = auctionSpuInfo.pv.toString() + "次围观"
                } else {
                    tvAuctionProductCount.visibility = View.GONE
                }
                tvAuctionProductCount.setTextColor(AppColors.textNormal)
                // 设置操作按钮为显示
                llAuctionProductAction.visibility = View.VISIBLE
                llAuctionProductAction.setBackgroundResource(com.milania.common.R.drawable.bg_shape_corner_50_soild_58b38e)
                tvAuctionProductAction.text = "前往取号"
                ivDeal.visibility = View.GONE
                // 设置倒计时或者距开拍天数
                val startTime = auctionSpuInfo.startTime
                val currentTime = DateUtil.getCurrentTime()
                // Whole days until the start: the millisecond difference divided by 86,400,000 and
                // truncated toward zero. For example, 36 hours ahead gives 129,600,000 /
                // 86,400,000 = 1 and shows the day text, while 20 hours ahead, or a start already
                // past, gives 0 or less and shows the countdown.
                val days = (startTime.time - currentTime) / (24 * 3600 * 1000)
                if (days < 1) {
                    countdownAuction.visibility = View.VISIBLE
                    tvAuctionProductStateTime.text = "距开拍"
                    countdownAuction.updateRange(auctionSpuInfo.startTime.time, auctionSpuInfo.startTime.time)
                } else {
                    countdownAuction.visibility = View.GONE
                    tvAuctionProductStateTime.text = "距开拍 ${days}天"
                }
            }
            "BIDDING" -> {
                clContent.setPadding(clContent.paddingLeft, clContent.paddingTop, clContent.paddingRight, DensityUtils.dipToPx(16f))
                // 拍品状态  拍卖中
                tvAuctionProductState.visibility = View.VISIBLE
                tvAuctionProductState.text = "竞拍中"
                tvAuctionProductState.setBackgroundColor(Color.parseColor("#CCC13B38"))
                llStateCountdown.visibility = View.VISIBLE

                if (TextUtils.isEmpty(auctionSpuInfo.referencePriceDesc)) {
                    tvAuctionProductPriceGuess.visibility = View.GONE
                } else {
                    tvAuctionProductPriceGuess.visibility = View.VISIBLE
                    tvAuctionProductPriceGuess.text = auctionSpuInfo.referencePriceDesc
                }
                tvAuctionProductPriceTag.visibility = View.VISIBLE
                // 设置标签文字
                tvAuctionProductPriceTag.text = if (auctionSpuInfo.bidCount == 0) "起拍 RMB " else "当前 RMB "
                tvAuctionProductPriceTag.setTextColor(AppColors.highlight)
                tvAuctionProductPrice.visibility = View.VISIBLE
                // 设置起拍价 或 现价
                tvAuctionProductPrice.text = if (auctionSpuInfo.bidCount == 0)
                    NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(auctionSpuInfo.startingPrice))
                else
                    NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(auctionSpuInfo.currentPrice))
                tvAuctionProductPrice.setTextColor(AppColors.highlight)
                // 设置统计     出价/围观
                if (auctionSpuInfo.bidCount >= 2) {// 出价次数不少于2次  展示出价次数，否则展示围观次数
                    // Example: bidCount 1 with pv 35 falls to the else branch and shows the view
                    // count; with pv 0 the count view is hidden instead.
                    tvAuctionProductCount.text = auctionSpuInfo.bidCount.toString() + "次出价"
                    tvAuctionProductCount.setTextColor(AppColors.highlight)
                } else {
                    if (auctionSpuInfo.pv > 0) {
                        tvAuctionProductCount.text = auctionSpuInfo.pv.toString() + "次围观"
                    } else {
                        tvAuctionProductCount.visibility = View.GONE
                    }
                    tvAuctionProductCount.setTextColor(AppColors.textNormal)
                }
                // 设置操作按钮为显示
                llAuctionProductAction.visibility = View.VISIBLE
                llAuctionProductAction.setBackgroundResource(com.milania.common.R.drawable.bg_shape_corner_50_soild_c13b38)
                tvAuctionProductAction.text = "前往竞价"
                ivDeal.visibility = View.GONE
                // 设置倒计时或者到拍卖结束时间
                val expectEndTime = auctionSpuInfo.expectEndTime
                val currentTime = DateUtil.getCurrentTime()
                // Same whole-day computation as INIT, but measured to expectEndTime, so an end
                // time under one day away or already passed switches to the countdown.
                val days = (expectEndTime.time - currentTime) / (24 * 3600 * 1000)
                if (days < 1) {
                    countdownAuction.visibility = View.VISIBLE
                    tvAuctionProductStateTime.text = "距结束"
                    countdownAuction.updateRange(auctionSpuInfo.expectEndTime.time, auctionSpuInfo.expectEndTime.time)
                } else {
                    countdownAuction.visibility = View.GONE
                    tvAuctionProductStateTime.text = "距结束 ${days}天"
                }
            }
            "FINISHED" -> {
                // Finished items hide the state badge and the state/countdown row; only the
                // result-specific price block and the count remain.
                clContent.setPadding(clContent.paddingLeft, clContent.paddingTop, clContent.paddingRight, DensityUtils.dipToPx(9f))
                // 拍品状态  已结束
                tvAuctionProductState.visibility = View.GONE
                llStateCountdown.visibility = View.GONE

                //结果状态
                when (auctionSpuInfo.auctionResultState) {
                    "PASS" -> {
                        // 流拍   隐藏标签文字、起拍价
                        tvAuctionProductPriceTag.visibility = View.GONE
                        // For a PASS result no price label or price is shown, only the reference
                        // price description when it is non-empty.
                        tvAuctionProductPrice.visibility = View.GONE
                        // 设置参考价格
                        if (TextUtils.isEmpty(auctionSpuInfo.referencePriceDesc)) {
                            tvAuctionProductPriceGuess.visibility = View.GONE
                        } else {
                            tvAuctionProductPriceGuess.visibility = View.VISIBLE
                            tvAuctionProductPriceGuess.text = auctionSpuInfo.referencePriceDesc
                        }
                        ivDeal.visibility = View.GONE
                    }
                    "SOLD" -> {
                        // 已拍卖
                        tvAuctionProductPriceGuess.visibility = View.GONE
                        tvAuctionProductPriceTag.visibility = View.VISIBLE
                        // 设置标签文字为  成交价
                        tvAuctionProductPriceTag.text = "成交价 RMB "
                        tvAuctionProductPriceTag.setTextColor(ContextCompat.getColor(tvAuctionProductPriceTag.context, R.color.color_333333))
                        tvAuctionProductPrice.visibility = View.VISIBLE
                        // 设置价格文字为  现价
                        tvAuctionProductPrice.text = NumberFormatUtils.addThousandSeparators(
                                NumberFormatUtils.formatCents(auctionSpuInfo.currentPrice))
                        tvAuctionProductPrice.setTextColor(AppColors.textNormal)
                        // ivDeal is shown only for a SOLD result; every other branch that touches
                        // it hides it.
                        ivDeal.visibility = View.VISIBLE

                    }
                }
                // 设置统计     出价/围观
                if (auctionSpuInfo.bidCount >= 2) { // 出价次数不少于2次  展示出价次数，否则展示围观次数
                    // Unlike BIDDING, the bid count here keeps the normal text color.
                    tvAuctionProductCount.text = auctionSpuInfo.bidCount.toString() + "次出价"
                    tvAuctionProductCount.setTextColor(AppColors.textNormal)
                } else if (auctionSpuInfo.pv > 0) {
                    tvAuctionProductCount.text = auctionSpuInfo.pv.toString() + "次围观"
                    tvAuctionProductCount.setTextColor(AppColors.textNormal)
                } else {
                    tvAuctionProductCount.visibility = View.GONE
                }
                // 设置操作按钮为隐藏
                llAuctionProductAction.visibility = View.GONE
            }
        }

        //统计曝光
        trackingListener?.onExpose(position, auctionSpuInfo.trackingEventMore)

        // 拍品 item 点击
        clContent.setOnClickListener(
                AuctionItemClickListener(trackingListener, position, auctionSpuInfo, linkClickListener))
        // The long-click listener is attached as given, so a null argument clears any listener
        // left from an earlier bind.
        clContent.setOnLongClickListener(longClickListener)

        val rlDeleteLayout = yitMineLayoutFootprinterAuctionItemBinding.rlDeleteLayout
        // Delete mode is read from the same adapter entry as the selection mark, with the same
        // cast.
        val valueItem = footprintAdapter.itemData[position] as ValueItem<*>
        rlDeleteLayout.visibility = if (valueItem.isDeleteMode()) View.VISIBLE else View.GONE
        // A new wrapper is created on every bind; it passes the tapped view to deleteLayoutClick
        // and does nothing when that is null.
        rlDeleteLayout.setOnClickListener(DeleteLayoutClickListener(deleteLayoutClick))
        val tvDelete = yitMineLayoutFootprinterAuctionItemBinding.tvDelete
        // The captured card supplies the id sent to onDeleteClick, so deletion targets the auction
        // card's id rather than the list position.
        tvDelete.setOnClickListener(DeleteClickListener(deleteListener, auctionSpuInfo))
    }


    /**
     * INVISIBLE rather than GONE keeps the row's space in the list; only the item view's own click
     * listener is cleared, not listeners on its children.
     */
    private fun hideItem(holder: RecyclerHolder) {
        holder.getItemView().visibility = View.INVISIBLE
        holder.getItemView().setOnClickListener(null)
    }

    /**
     * Routes clicks through ClickThrottleListener, whose onSafeClick forwards to the wrapped
     * listener when one was given.
     */
    class DeleteLayoutClickListener(private val listener: View.OnClickListener?) : ClickThrottleListener() {
        override fun onSafeClick(view: View) {
            listener?.onClick(view)
        }
    }

    /**
     * Keeps the whole card and reads card.id only when the click happens.
     */
    class DeleteClickListener(private val deleteListener: OnDeleteListener?, private val card: Api_NodeUSERREC_AuctionProductCard)
        : ClickThrottleListener() {
        override fun onSafeClick(view: View) {
            deleteListener?.onDeleteClick(card.id)
        }
    }

    // 拍品 item 点击
    class AuctionItemClickListener(private val trackingListener: FootprintAdapter.TrackingListener?,
                                   private val position: Int,
                                   private val card: Api_NodeUSERREC_AuctionProductCard,
                                   private val linkClickListener: OnLinkClickListener?) : ClickThrottleListener() {

        /**
         * Tracking is reported before the link callback, using the position captured at bind time.
         */
        override fun onSafeClick(view: View) {
            //上报点击事件
            trackingListener?.onItemClick(position, card.trackingEventMore)
            linkClickListener?.onLinkClick(card.linkUrl)
        }
    }
}
