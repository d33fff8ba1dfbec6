package com.dorsavex.auction

import android.graphics.Typeface
import com.robinhood.ticker.TickerView

/**
 * Applies the DIN Medium price font from the assets, if it can be loaded.
 */
fun TickerView.setDINMediumTypeface() {
    // The typeface is created from assets on every call; nothing caches it.
    Typeface.createFromAsset(context.assets, "fonts/DIN-Medium-Price.otf")?.let { this.setTypeface(it) }
}
