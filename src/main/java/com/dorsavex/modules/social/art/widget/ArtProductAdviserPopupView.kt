/*
 * Shows a dismissible card for the product's adviser tip, with the author's avatar, verified mark,
 * name and signature. The views are inflated once in init, and bind fills them and decides from
 * the consult link whether the card shows at all. Tapping the card, throttled by
 * ClickThrottleListener, logs a click event and opens the consult page, then hides the card. The
 * close view hides the card without logging or navigating.
 */
package com.dorsavex.modules.social.art.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductDetail
import com.dorsavex.module.social.R
import com.milania.common.base.BaseActivity
import com.milania.common.image.ImageLoader
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.SAStat
import com.milania.common.widgets.RoundImageView
import com.milania.navigator.Navigator

class ArtProductAdviserPopupView : RelativeLayout {

    private lateinit var headerImage: RoundImageView
    private lateinit var verifiedIcon: ImageView
    private lateinit var nameView: TextView
    private lateinit var descView: TextView
    private lateinit var closeView: View

    /**
     * Stays null until bind runs, and the card click handler reads it to build the event and the
     * link.
     */
    private var productDetail: Api_NodeSOCIAL_ArtProductDetail? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.yit_social_art_product_adviser_popup)
        LayoutInflater.from(context).inflate(R.layout.wgt_social_art_product_adviser_popup, this, true)
        headerImage = findViewById(R.id.iv_art_product_adviser_popup_header)
        verifiedIcon = findViewById(R.id.iv_art_product_adviser_popup_v)
        nameView = findViewById(R.id.tv_art_product_adviser_popup_name)
        descView = findViewById(R.id.tv_art_product_adviser_popup_desc)
        closeView = findViewById(R.id.v_art_product_adviser_popup_close)

        // Only hides the card; a later bind shows it again when the product still has a consult
        // link.
        closeView.setOnClickListener { visibility = View.GONE }
        setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // Clicks before the first bind do nothing, so no event is logged and no page
                // opens.
                productDetail ?: return
                // Calling toString on a nullable value turns a missing spu id, author id or
                // nickname into the text "null" rather than dropping the key.
                val eventMore: SAStat.EventMore = SAStat.EventMore.build()
                                .putKv("community_spu_id", productDetail?.spuId.toString())
                                .putKv("community_spu_name", productDetail?.name)
                                .putKv("user_id", productDetail?.authorInfo?.id.toString())
                                .putKv("user_name", productDetail?.authorInfo?.nickname.toString())
                SAStat.trackClick(v.context as? BaseActivity, "e_68202107201810", eventMore)
                Navigator.open(v.context, productDetail?.consultantTips?.consultPageLink)
                // Hidden after opening the link, and it stays hidden until bind sets visibility
                // again.
                visibility = View.GONE
            }
        })
    }

    /**
     * Shows the adviser tip of the product: its author's avatar, name and signature. A product
     * without a consult page keeps the card hidden.
     */
    fun bind(productDetail: Api_NodeSOCIAL_ArtProductDetail) {
        this.productDetail = productDetail
        val author = productDetail.authorInfo
        ImageLoader.loadImageSafe(headerImage, author?.avatar)
        // The mark shows only when verifiedTitle has visible text, so a null, empty or
        // whitespace-only title hides it.
        verifiedIcon.visibility = if (author?.verifiedTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        nameView.text = author?.nickname
        descView.text = author?.signature
        // This runs last, after the views are filled, so an empty or blank link leaves a populated
        // card hidden.
        visibility = if (productDetail.consultantTips?.consultPageLink.isNullOrBlank()) View.GONE else View.VISIBLE
    }

}
