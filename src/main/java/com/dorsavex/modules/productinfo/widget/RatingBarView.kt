/*
 * Text view that draws a rating as five star characters, with the filled stars first.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * A review's rating as five stars, the first [rating] of them filled.
 */
class RatingBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    fun setRating(rating: Int) {
        // Ratings outside 0 to 5 are clamped: 7 shows five filled stars, -2 shows five empty ones,
        // and 3 shows ★★★☆☆.
        val filled = rating.coerceIn(0, 5)
        text = "★".repeat(filled) + "☆".repeat(5 - filled)
    }
}
