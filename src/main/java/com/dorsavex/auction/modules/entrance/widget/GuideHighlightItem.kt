/*
 * Extends GuideItem with a highlighted item's width, height and horizontal margin, settable only
 * inside this class.
 */
package com.dorsavex.auction.modules.entrance.widget

import com.milania.common.guide.model.GuideItem

class GuideHighlightItem : GuideItem() {
    var highLightItemWidth: Int = 0
        private set
    var highLightItemHeight: Int = 0
        private set
    var highLightItemHorizontalMargin: Int = 0
        private set
}
