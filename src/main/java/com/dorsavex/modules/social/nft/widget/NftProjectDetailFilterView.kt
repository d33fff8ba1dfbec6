/*
 * Provides a horizontal header bar for a digital-art project detail page, with rank sort, price
 * sort and search entries. The two sort toggles share one rule: each tap cycles its own state from
 * clear to up to down and back to clear, and resets the other toggle to clear, so at most one sort
 * is active. After each tap the label colours are refreshed and the listener receives a type and a
 * state string. bind supplies the project used by search and the listener. Before bind, sort taps
 * still recolour the labels but report nothing, and search taps are ignored.
 */
package com.dorsavex.modules.social.nft.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodeDIGITALART_GetDigitalArtProjectDetailPageResp
import com.dorsavex.module.social.R
import com.milania.common.base.BaseActivity
import com.milania.common.tuple.AppColors
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.SAStat
import com.milania.navigator.Navigator

/**
 * nft藏品品牌详情栏顶部
 */
class NftProjectDetailFilterView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each sort entry has a container that takes the taps and two labels whose colour shows the up
     * or down state.
     */
    private val rankLayout: LinearLayout
    private val rankUpView: TextView
    private val rankDownView: TextView
    private val priceLayout: LinearLayout
    private val priceUpView: TextView
    private val priceDownView: TextView
    private val searchLayout: LinearLayout

    /**
     * Null until bind is called. The search entry needs it for the tracking value and the project
     * id.
     */
    private var projectDetail: Api_NodeDIGITALART_GetDigitalArtProjectDetailPageResp? = null

    /**
     * Receives a pair of strings: TYPE_RANK or TYPE_PRICE, and one of the SORT_ constants.
     */
    private var filterListener: StatusCallback? = null

    /**
     * Each holds one of SORT_CLEAR, SORT_UP or SORT_DOWN, and both start cleared.
     */
    private var rankSort = SORT_CLEAR
    private var priceSort = SORT_CLEAR

    fun bind(projectDetail: Api_NodeDIGITALART_GetDigitalArtProjectDetailPageResp,
             filterListener: StatusCallback) {
        this.projectDetail = projectDetail
        this.filterListener = filterListener
    }

    init {
        // These params are used when a parent adds the view without giving params of its own.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL

        setBackgroundColor(AppColors.colorBackground)

        // Attaching to this view puts the inflated children directly inside this horizontal
        // LinearLayout.
        LayoutInflater.from(context)
                .inflate(R.layout.wgt_social_nft_project_detail_filter, this, true)

        rankLayout = findViewById(R.id.ll_nft_project_detail_filter_rank)
        rankUpView = findViewById(R.id.tv_nft_project_detail_filter_rank_up)
        rankDownView = findViewById(R.id.tv_nft_project_detail_filter_rank_down)

        priceLayout = findViewById(R.id.ll_nft_project_detail_filter_price)
        priceUpView = findViewById(R.id.tv_nft_project_detail_filter_price_up)
        priceDownView = findViewById(R.id.tv_nft_project_detail_filter_price_down)

        searchLayout = findViewById(R.id.ll_nft_project_detail_filter_search)

        /**
         * 默认->SORT_CLEAR 升序->SORT_UP 降序->SORT_DOWN
         */
        rankLayout.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // For example, starting from clear, three taps give SORT_UP, then SORT_DOWN, then
                // SORT_CLEAR again.
                rankSort = when (rankSort) {
                    SORT_CLEAR -> SORT_UP
                    SORT_UP -> SORT_DOWN
                    else -> SORT_CLEAR
                }
                // Clearing the price sort keeps only one sort active, and only the rank state is
                // reported.
                priceSort = SORT_CLEAR
                updateSortColors()
                // The third tap in the cycle reports SORT_CLEAR for TYPE_RANK.
                filterListener?.onResult(TYPE_RANK, rankSort)
            }
        })
        priceLayout.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // This mirrors the rank handler: the rank sort is cleared before the price state
                // advances.
                rankSort = SORT_CLEAR
                priceSort = when (priceSort) {
                    SORT_CLEAR -> SORT_UP
                    SORT_UP -> SORT_DOWN
                    else -> SORT_CLEAR
                }
                updateSortColors()
                filterListener?.onResult(TYPE_PRICE, priceSort)
            }
        })

        searchLayout.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // Taps before bind do nothing.
                if (projectDetail == null) return

                // The cast yields null when the view's context is not a BaseActivity.
                SAStat.trackClick(v.context as? BaseActivity, "e_68202204181610",
                        SAStat.EventMore.build().putKv("_vid", projectDetail?._vid))
                // Opens the search page with the bound project's id added as a query parameter.
                Navigator.open(v.context,
                        "https://h5app.shop.example/r/digitArt/project/search?projectId=${projectDetail?.id}")
            }
        })
    }

    /**
     * Highlights the up label or the down label for each toggle according to its state, and leaves
     * both normal when it is clear. The else branches cover SORT_DOWN.
     */
    private fun updateSortColors() {
        when (rankSort) {
            SORT_UP -> {
                rankUpView.setTextColor(AppColors.colorTextSelected)
                rankDownView.setTextColor(AppColors.colorTextNormal)
            }
            SORT_CLEAR -> {
                rankUpView.setTextColor(AppColors.colorTextNormal)
                rankDownView.setTextColor(AppColors.colorTextNormal)
            }
            else -> {
                rankUpView.setTextColor(AppColors.colorTextNormal)
                rankDownView.setTextColor(AppColors.colorTextSelected)
            }
        }
        when (priceSort) {
            SORT_UP -> {
                priceUpView.setTextColor(AppColors.colorTextSelected)
                priceDownView.setTextColor(AppColors.colorTextNormal)
            }
            SORT_CLEAR -> {
                priceUpView.setTextColor(AppColors.colorTextNormal)
                priceDownView.setTextColor(AppColors.colorTextNormal)
            }
            else -> {
                priceUpView.setTextColor(AppColors.colorTextNormal)
                priceDownView.setTextColor(AppColors.colorTextSelected)
            }
        }
    }

    /**
     * The states are plain strings, compared by equality in the when expressions.
     */
    private companion object {
        const val SORT_CLEAR = "SORT_CLEAR"
        const val SORT_UP = "SORT_UP"
        const val SORT_DOWN = "SORT_DOWN"
        const val TYPE_RANK = "TYPE_RANK"
        const val TYPE_PRICE = "TYPE_PRICE"
    }
}
