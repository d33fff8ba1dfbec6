/*
 * Runnable, posted after the filter view is created, that sets the view's top padding to 20dp
 * while keeping its other paddings. It also gives the view zero height and weight 1, so it fills
 * whatever space remains in its vertical LinearLayout.
 */
package com.dorsavex.modules.v3.widget

import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorsavex.modules.filter.ArtworkFilterView
import com.milania.utils.DisplayUtils

class FilterLayoutFixer(private val artworkFilterView: ArtworkFilterView) : Runnable {
    override fun run() {
        artworkFilterView.setPadding(artworkFilterView.paddingLeft, DisplayUtils.dpToPx(20f), artworkFilterView.paddingRight, artworkFilterView.paddingBottom)
        artworkFilterView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
            weight = 1f
        }
    }
}
