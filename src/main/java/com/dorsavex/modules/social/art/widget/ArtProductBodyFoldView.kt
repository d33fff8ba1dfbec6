/*
 * Shows a product's body texts clipped to a fixed height, with a tap target that asks the host
 * activity to expand them. bind sets the clipped height, stacks one rich-text adapter per body in
 * a vlayout DelegateAdapter and logs a view event. The list cannot scroll, so text beyond the set
 * height stays out of sight. The click handler reads the product stored by bind to log its click
 * event before calling expandBody.
 */
package com.dorsavex.modules.social.art.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductDetail
import com.dorsavex.module.social.R
import com.dorsavex.modules.social.art.adapter.ArtLineAdapter
import com.dorsavex.modules.social.art.adapter.ArtMarginAdapter
import com.dorsavex.modules.social.art.ui.ArtProductActivity
import com.milania.common.base.BaseActivity
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.SAStat
import com.milania.common.widgets.richtext.FixedRichAdapter
import com.milania.utils.DisplayUtils

/**
 * @description 创作描述折叠视图
 */
class ArtProductBodyFoldView : RelativeLayout {

    private lateinit var allLayout: LinearLayout
    private lateinit var shadowView: View
    private lateinit var contentView: RecyclerView

    /**
     * Set by bind. Before that, string templates render a missing spu id as "null" in the click
     * event.
     */
    private var productDetail: Api_NodeSOCIAL_ArtProductDetail? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.wgt_social_art_product_body_fold, this, true)
        allLayout = findViewById(R.id.ll_art_product_body_fold_all)
        shadowView = findViewById(R.id.v_art_product_body_fold_shadow)
        contentView = findViewById(R.id.rv_art_product_body_fold_content)

        // Expands only when the view sits in an ArtProductActivity; in any other context the click
        // is logged and nothing else happens.
        allLayout.setOnClickListener {
            val eventMore = SAStat.EventMore.build()
                    .putKv("community_spu_id", "${productDetail?.spuId}")
                    .putKv("community_spu_name", productDetail?.name)
            SAStat.trackClick(it.context as? BaseActivity, "e_68202109161641", eventMore)
            (context as? ArtProductActivity)?.expandBody()
        }
    }

    fun bind(productDetail: Api_NodeSOCIAL_ArtProductDetail, bodyList: List<String>, height: Int) {
        this.productDetail = productDetail
        // The visible height shrinks as the height argument grows but never drops below 100 dp.
        // For example, 500 gives 800 − 500 = 300 dp, 699 gives 101 dp, and 700 or more gives 100
        // dp.
        contentView.layoutParams.height = if (height >= 700) {
            DisplayUtils.dpToPx(100F)
        } else {
            DisplayUtils.dpToPx(800F - height)
        }

        val virtualLayoutManager = VirtualLayoutManager(context)
        val delegateAdapter = DelegateAdapter(virtualLayoutManager)
        // Both scroll directions are off and nested scrolling is turned off below, so the
        // RecyclerView shows only what fits in the height set above.
        virtualLayoutManager.setCanScrollHorizontally(false)
        virtualLayoutManager.setCanScrollVertically(false)
        val adapters = mutableListOf<DelegateAdapter.Adapter<*>>()
        val layoutHelper = LinearLayoutHelper().apply {
            setPaddingLeft(CommonDimens.pagePadding)
            setPaddingRight(CommonDimens.pagePadding)
        }
        // A margin adapter goes between bodies, never before the first. Three bodies give body,
        // margin, body, margin, body, then the closing line, for six adapters in all.
        for (body in bodyList) {
            val adapter = FixedRichAdapter(body).apply {
                setMeasureWidth(DisplayUtils.getDisplayWidth())
                setCellMarginBottom(CommonDimens.itemSpacing)
                setParentPaddingLeft(CommonDimens.pagePadding)
                setParentPaddingRight(CommonDimens.pagePadding)
            }
            if (adapters.isNotEmpty()) {
                adapters.add(ArtMarginAdapter(CommonDimens.pagePadding))
            }
            adapters.add(adapter)
        }
        // An empty bodyList leaves the adapter list empty, with no closing line.
        if (adapters.isNotEmpty()) {
            adapters.add(ArtLineAdapter(CommonDimens.pagePadding, 0, CommonDimens.pagePadding, CommonDimens.sectionSpacing))
        }
        // A new layout manager and adapter are built on every bind, replacing whatever an earlier
        // bind set.
        delegateAdapter.setAdapters(adapters)
        contentView.layoutManager = virtualLayoutManager
        contentView.adapter = delegateAdapter
        contentView.isNestedScrollingEnabled = false

        val eventMore = SAStat.EventMore.build()
                .putKv("community_spu_id", "${productDetail.spuId}")
                .putKv("community_spu_name", productDetail.name)
        // Logged on every bind call, so binding twice logs the view event twice.
        SAStat.trackView(context as? BaseActivity, "e_68202109161640", eventMore)
    }

}
