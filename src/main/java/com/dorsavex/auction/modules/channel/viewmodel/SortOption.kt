package com.dorsavex.auction.modules.channel.viewmodel

/**
 * A feed sort: its type (DEFAULT, ENDING, PRICE, BID_COUNT) and order ("_SORT_ASC", "_SORT_DESC"
 * or "" when the type has none).
 */
data class SortOption(val sortType: String, val sortAscStr: String)
