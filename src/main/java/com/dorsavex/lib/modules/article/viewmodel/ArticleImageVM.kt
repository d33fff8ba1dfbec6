package com.dorsavex.lib.modules.article.viewmodel

/**
 * An image of an article: its id, address and size in pixels.
 */
class ArticleImageVM(val id: Int, val url: String?, val width: Int, val height: Int)
