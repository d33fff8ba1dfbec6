/*
 * Shows a full-width popup of toggleable filter labels under an anchor view and keeps a two-stage
 * selection. setFilterList replaces the options, clears every selection and rebuilds one TextView
 * per option, tagged with its index into allFilterList. Taps edit only tempSelectList. The confirm
 * button copies that into selectFilterList, notifies confirmClickListener and dismisses, while
 * closing any other way discards the edits. showBelow reseeds the working selection from the
 * confirmed one, restyles the labels to match and sizes the popup to fill the space below the
 * anchor. labelClickListener fires after every toggle and reset, so the caller can read
 * temSelectNum.
 */
package com.dorsavex.modules.social.nft.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_ClientNftFilter_ClientNftFilterValue
import com.dorsavex.module.social.R
import com.milania.common.tuple.AppColors
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.widgets.AutoSwitchLineViewGroup
import com.milania.common.widgets.MaxHeightScrollView
import com.milania.utils.DisplayUtils

class NftFilterPopup(val mContext: Context) : PopupWindow(mContext) {

    /**
     * Called after each label toggle and after reset, when the working selection has changed but
     * is not yet confirmed.
     */
    var labelClickListener: (() -> Unit)? = null
    var confirmClickListener: (() -> Unit)? = null

    val selectFilterList = ArrayList<Api_NodeNFT_ClientNftFilter_ClientNftFilterValue>()                    //已选中的筛选项
    private val allFilterList = ArrayList<Api_NodeNFT_ClientNftFilter_ClientNftFilterValue>()               //所有筛选项
    private val tempSelectList = ArrayList<Api_NodeNFT_ClientNftFilter_ClientNftFilterValue>()              //临时选中的筛选项列表

    private lateinit var filterContainer: AutoSwitchLineViewGroup

    init {
        width = DisplayUtils.getDisplayWidth()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        val dw = ColorDrawable(AppColors.popupBackground)
        setBackgroundDrawable(dw)

        val view = View.inflate(mContext, R.layout.wgt_social_nft_collection_play_select_filter, null)
        contentView = view

        view.findViewById<View>(R.id.fl_nft_collection_play_select_filter_bg)
            .setOnClickListener {
                this@NftFilterPopup.dismiss()
            }
        // Consumes clicks on the panel so they don't reach the dismissing background
        view.findViewById<View>(R.id.ll_nft_collection_play_select_filter_bg)
            .setOnClickListener { }

        view.findViewById<MaxHeightScrollView>(R.id.max_scroll_nft_collection_play_select_filter_content)
            ?.also {
                // Caps the option area at 220dp so a long list scrolls inside the panel instead of
                // growing it.
                it.setMaxHeight(DisplayUtils.dpToPx(220f))
            }
        view.findViewById<View>(R.id.tv_nft_collection_play_select_filter_reset)
            .setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    // Reset only clears the working selection and the label styles, so
                    // selectFilterList keeps its old value until confirm is pressed.
                    resetItemStyles()
                    labelClickListener?.invoke()
                }
            })
        view.findViewById<View>(R.id.tv_nft_collection_play_select_filter_confirm)
            .setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    // The commit happens before the callback, so the confirm listener already sees
                    // the new selection in selectFilterList.
                    selectFilterList.clear()
                    selectFilterList.addAll(tempSelectList)
                    confirmClickListener?.invoke()
                    this@NftFilterPopup.dismiss()
                }
            })

        filterContainer = view.findViewById(R.id.ll_nft_collection_play_select_filter_content)
        filterContainer.setLineVPadding(CommonDimens.lineVerticalSpacing)
        filterContainer.setLineHPadding(CommonDimens.lineHorizontalSpacing)
    }

    /**
     * Clears the working selection and paints the labels as unselected, leaving the confirmed
     * selection untouched.
     */
    private fun resetItemStyles() {
        tempSelectList.clear()
        for (i in 0..filterContainer.childCount) {
            (filterContainer.getChildAt(i) as? TextView)?.let {
                it.setBackgroundResource(R.drawable.bg_nft_collection_play_select_filter_item_unselect)
                it.setTextColor(AppColors.textNormal)
            }
        }
    }

    /**
     * Number of labels picked in the working selection, including edits that have not been
     * confirmed yet.
     */
    val temSelectNum get() = tempSelectList.size

    fun setFilterList(allList: List<Api_NodeNFT_ClientNftFilter_ClientNftFilterValue>) {
        // A new option list makes earlier picks meaningless, so the confirmed selection is cleared
        // along with the working one.
        selectFilterList.clear()
        allFilterList.clear()
        tempSelectList.clear()
        allFilterList.addAll(allList)
        renderItems()
    }

    private fun renderItems() {
        filterContainer.removeAllViews()
        for ((index, item) in allFilterList.withIndex()) {
            val itemView = TextView(mContext)
            itemView.text = item.showName
            itemView.setPadding(
                CommonDimens.itemHorizontalPadding,
                CommonDimens.itemVerticalPadding,
                CommonDimens.itemHorizontalPadding,
                CommonDimens.itemVerticalPadding
            )
            itemView.setBackgroundResource(R.drawable.bg_nft_collection_play_select_filter_item_unselect)
            itemView.setTextColor(AppColors.textNormal)
            itemView.textSize = 12f
            // The tag is this label's position in allFilterList, which toggleItem and showBelow
            // use to map a view back to its option.
            itemView.tag = index
            itemView.setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    (v.tag as? Int)?.let {
                        val clickView = v as TextView
                        toggleItem(clickView, it)
                    }
                }
            })
            filterContainer.addView(itemView)
        }
    }

    /**
     * 点击切换筛选：选中/未选中
     *
     * @param itemView：被点击的item控件
     * @param clickIndex：被点击的筛选项的索引
     */
    private fun toggleItem(itemView: TextView, clickIndex: Int) {
        val clickFilterItem = allFilterList[clickIndex]
        // Membership is tested by equality, so options that compare equal share one selected
        // state.
        if (tempSelectList.contains(clickFilterItem)) {
            tempSelectList.remove(clickFilterItem)
            itemView.setBackgroundResource(R.drawable.bg_nft_collection_play_select_filter_item_unselect)
            itemView.setTextColor(AppColors.textNormal)
        } else {
            tempSelectList.add(clickFilterItem)
            itemView.setBackgroundResource(R.drawable.bg_nft_collection_play_select_filter_item_select)
            itemView.setTextColor(AppColors.textSelected)
        }
        labelClickListener?.invoke()
    }

    fun showBelow(v: View) {
        // Each showing starts again from the confirmed selection, so edits left unconfirmed the
        // last time are dropped here.
        resetItemStyles()
        tempSelectList.addAll(selectFilterList)
        for (i in 0 until filterContainer.childCount) {
            val child = filterContainer.getChildAt(i) as? TextView ?: continue
            val idx = child.tag as? Int ?: continue
            if (tempSelectList.contains(allFilterList[idx])) {
                child.setBackgroundResource(R.drawable.bg_nft_collection_play_select_filter_item_select)
                child.setTextColor(AppColors.textSelected)
            }
        }

        val location = IntArray(2)
        v.getLocationInWindow(location)

        // Uses the height of the root's first child, falling back to the root's measured height
        // when the root is not a ViewGroup or has no child.
        val contentHeight = (v.rootView as? ViewGroup)?.getChildAt(0)?.run {
            height
        } ?: v.rootView.measuredHeight

        // Fills the space below the anchor: with a content height of 2000, an anchor top of 300
        // and an anchor height of 100, the popup is 1600 tall and placed at y 400.
        val popHeight = contentHeight - location[1] - v.height
        height = popHeight

        showAtLocation(v, Gravity.TOP or Gravity.START, 0, location[1] + v.height)
    }
}
