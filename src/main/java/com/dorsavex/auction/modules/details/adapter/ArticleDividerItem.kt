/*
 * Jsoup Element carrying a divider height in dp for ArticleDividerDelegate.
 */
package com.dorsavex.auction.modules.details.adapter

import org.jsoup.nodes.Element

class ArticleDividerItem protected constructor() : Element(null, null) {

    var dividerHeight: Float = 0F
        private set
}
