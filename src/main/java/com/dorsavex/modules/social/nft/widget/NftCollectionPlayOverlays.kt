/*
 * A base overlay inflates its layout into itself, starts hidden, and closes on its close view or
 * on a tap outside its content; subclasses fill its title and body texts. The series detail shows
 * a series' own fields, and the addition view formats the bonus percent. The rule view is not an
 * overlay and shows its text in a confirm dialog instead.
 */
package com.dorsavex.modules.social.nft.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_SelfEmployedInfo
import com.dorsavex.module.social.R
import com.google.gson.JsonObject

/**
 * Base of the collection-play overlays: hidden until show, closed by its close view or a tap
 * on the dimmed ground.
 */
abstract class NftCollectionPlayOverlay(context: Context, attrs: AttributeSet?, layout: Int) : FrameLayout(context, attrs) {
    init {
        // Hidden until show; only visibility changes between the two states.
        visibility = View.GONE
        // Inflated straight into this frame. Every layout passed in must contain the content,
        // close, title and rule ids, because they are looked up without null checks.
        LayoutInflater.from(context).inflate(layout, this, true)
        // A tap that reaches the frame itself, outside the content, closes the overlay.
        setOnClickListener { hide() }
        // The empty listener makes the content clickable, so taps inside it stop there instead of
        // closing the overlay.
        findViewById<View>(R.id.ll_nft_collection_play_overlay_content).setOnClickListener { }
        findViewById<View>(R.id.iv_close).setOnClickListener { hide() }
    }

    open fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * A null value empties the matching text view.
     */
    protected fun setTexts(title: CharSequence?, body: CharSequence?) {
        findViewById<TextView>(R.id.tv_series_title).text = title
        findViewById<TextView>(R.id.tv_pledge_series_rule).text = body
    }
}

/**
 * A series on show: its name and what pledging a collection to it earns.
 */
class NftCollectionPlaySeriesDetailLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NftCollectionPlayOverlay(context, attrs, R.layout.wgt_social_nft_collection_play_overlay) {

    fun show(series: JsonObject) {
        // Missing or non-text fields show as empty texts.
        val name = series.get("seriesName")?.takeIf { it.isJsonPrimitive }?.asString
        val rule = series.get("pledgeRule")?.takeIf { it.isJsonPrimitive }?.asString
        setTexts(name, rule)
        // The base show runs only after the texts are set.
        show()
    }
}

/**
 * The energy bonus that the user's self-operated purchases give.
 */
class NftCollectionPlayAdditionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NftCollectionPlayOverlay(context, attrs, R.layout.wgt_social_nft_collection_play_overlay) {

    @SuppressLint("SetTextI18n")
    fun setData(info: Api_NodeNFT_SelfEmployedInfo) {
        // Example: percents 15 gives a body ending in "+15%"; a missing bonus or percent gives
        // "+0%".
        setTexts("自营加成", "能量加成 +${info.premiumPassNftAdditionInfo?.percents ?: 0}%")
    }
}

/**
 * How a bonus is earned, for a user who has none yet: shown in the confirm dialog's rule form.
 */
class NftCollectionPlaySelfEmployedRuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var info: Api_NodeNFT_SelfEmployedInfo? = null

    init {
        visibility = View.GONE
    }

    fun setData(info: Api_NodeNFT_SelfEmployedInfo) {
        this.info = info
    }

    fun show() {
        // Each show builds a new dialog, and its one button only dismisses it.
        NftCollectionPlayConfirmDialog(context).showWithRule("自营加成", "购买自营藏品后，展出能量可获得加成", "知道了") {
            it.dismiss()
        }.show()
    }
}
