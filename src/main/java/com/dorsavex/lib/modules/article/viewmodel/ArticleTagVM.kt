package com.dorsavex.lib.modules.article.viewmodel

import com.dorsavex.m.app.client.api.resp.Api_TAGBRIEF_TagBrief

/**
 * The tags of an article, shown as one row.
 */
class ArticleTagVM(val tags: List<Api_TAGBRIEF_TagBrief>)
