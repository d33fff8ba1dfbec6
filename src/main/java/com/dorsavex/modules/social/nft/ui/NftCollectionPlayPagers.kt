/*
 * Pager pieces for the collection-play page. One adapter makes a card for each exhibited series in
 * the result's JSON list, and another shows a single placeholder page instead. A transformer
 * scales and fades each card by its distance from the centre. A card tap opens the series detail
 * through the hosting activity's overlay.
 */
package com.dorsavex.modules.social.nft.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserNftExhibitionActivityInfoResult
import com.dorsavex.module.social.R
import com.google.gson.JsonObject
import com.milania.common.image.ImageLoader
import kotlin.math.abs

/** Text of a series field, "" when it is missing. */
internal fun JsonObject.text(key: String): String =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

/**
 * One card a series on show: its image and name; a tap opens the series' detail.
 */
class CardPagerAdapter(result: Api_NodeNFT_GetUserNftExhibitionActivityInfoResult) : PagerAdapter() {
    /**
     * A null list gives zero pages.
     */
    private val series: List<JsonObject> = result.exhibitedNftSeriesInfoList.orEmpty()

    override fun getCount(): Int = series.size

    /**
     * The page object is the view that instantiateItem returns, so pages are matched by identity.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = series[position]
        val card = LayoutInflater.from(container.context).inflate(R.layout.item_social_nft_collection_play_card, container, false)
        card.findViewById<TextView>(R.id.tv_nft_collection_play_card_name).text = item.text("seriesName")
        ImageLoader.loadImageSafe(card.findViewById<ImageView>(R.id.iv_nft_collection_play_card), item.text("imageUrl"))
        // The tap works only when the container's context is the play activity; any other context,
        // or a missing detail layout, makes it do nothing.
        card.setOnClickListener {
            (container.context as? NftCollectionPlayActivity)?.seriesDetailLayout?.show(item)
        }
        // The adapter attaches the page itself; the pager keeps only the returned object.
        container.addView(card)
        return card
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the same view that instantiateItem returned for this page.
        container.removeView(obj as View)
    }
}

/**
 * The one page shown while no series is on show.
 */
class BlankPageAdapter : PagerAdapter() {
    /**
     * Always one page, whatever the data.
     */
    override fun getCount(): Int = 1

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val blank = TextView(container.context)
        blank.gravity = Gravity.CENTER
        blank.text = "暂无展出的藏品"
        container.addView(blank, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return blank
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

/**
 * Shrinks and fades the cards beside the current one.
 */
class CardPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Position 0 is the centred page and ±1 its neighbours; past one page the effect stops
        // growing.
        val offset = abs(position).coerceAtMost(1f)
        // Example: at 0.5 the scale is 0.925 and alpha 0.8; at 1 or farther, 0.85 and 0.6.
        val scale = 1f - 0.15f * offset
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.4f * offset
    }
}
