/*
 * Pairs the current search count parameter, whose filter values preselect items and seed count
 * requests, with the filter groups to show.
 */
package com.dorsavex.modules.filter

import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHART_ArtFilter
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtTextSearchCountParam

data class SearchArtworkFilterVM(
        /**
         * 当前过滤参数
         */
        val searchCountParam: Api_SEARCHART_ClientArtTextSearchCountParam?,
        /**
         * 筛选项
         */
        val filterItems: List<Api_NodeSEARCHART_ArtFilter>?
)
