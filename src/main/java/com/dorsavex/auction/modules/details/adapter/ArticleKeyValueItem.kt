/*
 * Element subclass carrying product attributes for ArticleKeyValueDelegate to render as rows; tag,
 * base URI and attributes pass straight to Element.
 */
package com.dorsavex.auction.modules.details.adapter

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute
import org.jsoup.nodes.Attributes
import org.jsoup.nodes.Element
import org.jsoup.parser.Tag

class ArticleKeyValueItem(
    val productAttributes: List<Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute>,
    tag: Tag?,
    baseUri: String? = "",
    attributes: Attributes? = null
) : Element(tag, baseUri, attributes)
