/*
 * Holds a single paging flag, hasMore, which is false until assigned.
 */
package app.live.model

/**
 * 有无更多hasMore(bool)
 */
class PageInfo {
    var hasMore: Boolean = false
}
