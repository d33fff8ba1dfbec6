/*
 * bind replaces every row on each call, so it can be called again with a new title or rule list.
 * Each row is a full-width 44dp text, and its click first hands the rule to the view model and
 * then calls onPicked.
 */
package com.dorsavex.auction.modules.entrance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.entrance.viewmodel.AuctionEntranceViewModel
import com.milania.common.utils.DensityUtils

/**
 * The sort panel of the venue's popup: one row per sort rule, the one named title in red. A tapped
 * row becomes the view model's sort rule.
 */
class VenuePopupSortLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun bind(title: String?, sortRules: List<SortRule>, model: AuctionEntranceViewModel, onPicked: () -> Unit) {
        // Clearing first keeps a repeated bind from adding the rows a second time.
        removeAllViews()
        for (rule in sortRules) {
            val row = TextView(context)
            row.text = rule.name
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(DensityUtils.dipToPx(15f), 0, DensityUtils.dipToPx(15f), 0)
            // The highlight goes by name equality: a null title, or one that matches no rule's
            // name, leaves every row dark, and two rules sharing a name both turn red.
            row.setTextColor(ContextCompat.getColor(context, if (rule.name == title) R.color.color_C13B38 else R.color.color_333333))
            row.setOnClickListener {
                // The rule is chosen before onPicked runs, so the caller already sees the new rule
                // when it closes or refreshes.
                model.selectSortRule(rule)
                onPicked()
            }
            addView(row, LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(44f))
        }
    }
}
