/*
 * Jsoup Element carrying reference price text for ArticleSingleStrDelegate.
 */
package com.dorsavex.auction.modules.details.adapter

import org.jsoup.nodes.Element

class ArticleReferencePriceItem protected constructor() : Element(null, null) {
    var referencePriceDesc: String? = null
        private set
}
