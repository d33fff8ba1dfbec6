/*
 * Element subclass carrying title text for ArticleTitleDelegate; other arguments pass straight to
 * Element.
 */
package com.dorsavex.auction.modules.details.adapter

import org.jsoup.nodes.Attributes
import org.jsoup.nodes.Element
import org.jsoup.parser.Tag

class ArticleTitleItem(
    val title: String,
    tag: Tag?,
    baseUri: String? = "",
    attributes: Attributes? = null
) : Element(tag, baseUri, attributes)
