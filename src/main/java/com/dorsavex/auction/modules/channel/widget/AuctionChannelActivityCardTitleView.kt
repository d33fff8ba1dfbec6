/*
 * Builds a vertical title block in code. A bold 18sp title sits over a 12sp subtitle placed 5dp
 * below it, with 12dp side padding and 25dp top padding. setTexts fills both lines.
 */
package com.dorsavex.auction.modules.channel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.milania.common.tuple.AppColors
import com.milania.common.utils.DensityUtils

class AuctionChannelActivityCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle) {

    private val titleText: TextView
    private val subtitleText: TextView

    init {
        orientation = VERTICAL
        setPadding(DensityUtils.dipToPx(12f), DensityUtils.dipToPx(25f), DensityUtils.dipToPx(12f), 0)

        titleText = TextView(context).apply {
            textSize = 18f
            setTextColor(AppColors.titleText)
            // Fake bold draws thicker strokes without needing a bold typeface.
            paint.isFakeBoldText = true
        }
        addView(titleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        subtitleText = TextView(context).apply {
            textSize = 12f
            setTextColor(AppColors.subtitleText)
        }
        addView(subtitleText, MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT).apply {
            setMargins(0, DensityUtils.dipToPx(5f), 0, 0)
        })
    }

    /**
     * Both lines are overwritten on every call, and a null clears that line.
     */
    fun setTexts(title: String?, subtitle: String?) {
        titleText.text = title
        subtitleText.text = subtitle
    }
}
