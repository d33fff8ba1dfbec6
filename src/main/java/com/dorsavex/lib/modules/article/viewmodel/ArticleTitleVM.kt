/*
 * Pairs a content detail node with its article type; pageId is the only mutable field and starts
 * empty.
 */
package com.dorsavex.lib.modules.article.viewmodel

import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Node

/**
 * The head of an article: its title, of the article type given, on the page of pageId.
 */
class ArticleTitleVM(val detail: Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Node, val articleType: String?) {
    var pageId: String = ""
}
